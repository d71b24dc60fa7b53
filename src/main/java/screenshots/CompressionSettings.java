package screenshots;

import kotlin.reflect.KProperty;

import norlavo.NorlaVoKeys;
import prefs.ConfigWriter;

/**
 * The replay configurations with the screenshots compression setting
 * (delegatedProperties[8]): the JPEG quality, as a fraction, that each replay screenshot is
 * written with.
 */
public class CompressionSettings extends CaptureConfigurations {
    public final QualityDelegate qualityDelegate = new QualityDelegate(preference(NorlaVoKeys.screenshotsCompression));

    /** Reads the compression setting for the configurations it belongs to. */
    public static final class QualityDelegate {
        private final ConfigWriter preference;

        QualityDelegate(ConfigWriter preference) {
            this.preference = preference;
        }

        public Object read(Object thisRef, KProperty property) {
            return preference.getValue(thisRef, property);
        }
    }
}
