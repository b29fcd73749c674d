// Stands in for the cast event the cast panel is refreshed on.
package castevents;

/** An event of the cast session (device list or state changed). */
public class CastEvent {
}
