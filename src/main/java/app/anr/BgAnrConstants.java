/*
 * Holds the preference key for the stored background ANR flag, paired with Boolean.TRUE.
 */
package app.anr;

import kotlin.Pair;

public abstract class BgAnrConstants {
	public static final Pair BG_ANR_AVAILABILITY;

	static {
		BG_ANR_AVAILABILITY = new Pair("bg_anr_availability", Boolean.TRUE);
	}
}
