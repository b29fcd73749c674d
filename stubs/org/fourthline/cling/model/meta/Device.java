// Stands in for cling's Device (a UPnP device found on the network).
package org.fourthline.cling.model.meta;

/** A UPnP device. */
public class Device {
}
