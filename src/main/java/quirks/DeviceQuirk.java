package quirks;

import androidx.camera.core.impl.Quirk;

/** A camera quirk of the device the app runs on. */
public interface DeviceQuirk extends Quirk {
}
