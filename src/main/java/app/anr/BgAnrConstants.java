package app.anr;

import app.lang.FeatureFlag;

public abstract class BgAnrConstants {
	public static final FeatureFlag BG_ANR_AVAILABILITY;

	static {
		// Remote availability preference. It reads true until a features response stores a value.
		BG_ANR_AVAILABILITY = new FeatureFlag("bg_anr_availability", Boolean.TRUE);
	}
}
