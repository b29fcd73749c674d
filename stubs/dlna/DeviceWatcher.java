// Stands in for android-cast-dlna's device registry (tells a listener of devices found).
package dlna;

import org.fourthline.cling.model.meta.Device;

/** Watches the network for DLNA devices and tells its listener of each one found. */
public class DeviceWatcher {
    public interface Listener {
        void onDeviceFound(Device device);
    }

    public Listener listener;
}
