package compat;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

/** Device checks for camera quirks. */
public final class DeviceQuirks {
    private DeviceQuirks() {
    }

    /** Whether this device has the repeating-stream size constraint (Huawei Mate 9). */
    public static boolean isAffected() {
        return RepeatingStreamConstraintForVideoRecordingQuirk.isHuaweiMate9();
    }
}
