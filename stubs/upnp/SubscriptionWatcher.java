// Stands in for android-cast-dlna's subscription callback.
package upnp;

/** Watches a UPnP subscription and passes its events to the listener. */
public class SubscriptionWatcher {
    public SubscriptionListener listener;
}
