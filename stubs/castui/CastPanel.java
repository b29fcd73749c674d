// Stands in for the cast panel (the device picker of the cast feature).
package castui;

import upnp.CastTarget;

/** Cast device picker: a status line and the device list, refreshed on each cast event. */
public class CastPanel implements CastTarget {
    public static class StatusView {
        public void reset() {
        }
    }

    public static class DeviceAdapter {
        public void refresh() {
        }
    }

    public final StatusView statusView = new StatusView();
    public final DeviceAdapter deviceAdapter = new DeviceAdapter();

    public void updateState() {
    }
}
