// Stand-in for the device-names database (a library's SQLite list of devices and their market
// names, shipped as an asset that this build does not bundle): it knows no device, so a lookup
// finds nothing and callers fall back to the model from Build.
package devicedb;

import android.content.Context;

import network.DeviceInfo;

public final class DeviceDatabase {
    public DeviceDatabase(Context context) {
    }

    /** The device with this codename and model; none is known. */
    public DeviceInfo findDevice(String codename, String model) {
        return null;
    }

    public void close() {
    }
}
