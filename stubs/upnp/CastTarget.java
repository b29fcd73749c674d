// Stands in for the cast receiver of android-cast-dlna (what a cast event is delivered to).
package upnp;

/** Receives cast events. */
public interface CastTarget {
}
