package quirks;

import androidx.camera.core.impl.Quirks;

/** The camera quirks that apply to this device, as CameraX's camera2 layer loads them. */
public final class QuirkRegistry {
    public static final Quirks instance = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll();

    private QuirkRegistry() {
    }
}
