package quirks;

import androidx.camera.core.impl.Quirks;

/** The camera quirks of the current device, as CameraX's camera2 layer loads them. */
public final class DeviceQuirks {
    public static final Quirks current = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll();

    private DeviceQuirks() {
    }
}
