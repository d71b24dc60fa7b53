package results;

import network.DeviceInfo;

/** Holds the device a request was made for; null until known. */
public class DeviceHolder {
    public DeviceInfo device;
}
