package quirks;

import androidx.camera.core.impl.Quirk;

/** A camera quirk that changes how still captures are taken on this device. */
public interface CaptureQuirk extends Quirk {
}
