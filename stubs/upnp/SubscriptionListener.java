// Stands in for android-cast-dlna's subscription listener.
package upnp;

/** Told when a UPnP subscription sends an event. */
public interface SubscriptionListener {
    void onSubscriptionEvent();
}
