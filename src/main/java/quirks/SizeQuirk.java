package quirks;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;
import androidx.camera.core.impl.utils.CompareSizesByArea;

import java.util.Comparator;

/**
 * The repeating-stream size constraint: on affected devices the repeating surface must not be
 * smaller in area than MIN_SIZE. quirk is null on devices without the constraint.
 */
public final class SizeQuirk {
    public static final Size MIN_SIZE = new Size(320, 240);
    public static final Comparator<Size> AREA_COMPARATOR = new CompareSizesByArea();
    public final RepeatingStreamConstraintForVideoRecordingQuirk quirk = DeviceQuirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
}
