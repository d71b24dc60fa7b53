/*
 * Reads the background ANR flag from a features response and stores it in the availability object.
 * Only a "bg_anr" key inside the "crashes" object is acted on; a null string or a missing object
 * or key leaves the stored flag untouched. Parse errors are caught, then reported and logged
 * rather than thrown.
 */
package app.anr;

import checks.Preconditions;

import org.json.JSONObject;

import app.common.ResultUtils;
import app.repro.config.ConfigurationsListener;
import app.core3.ErrorLogger;
import kotlin.Unit;
import logging.Logger2;

public final class FeatureConfigListener implements ConfigurationsListener {
	public final AvailabilityProvider provider;

	public FeatureConfigListener(final AvailabilityProvider availabilityProvider) {
		this.provider = availabilityProvider;
	}

	@Override
	public void onConfigurationsCleared() {
	}

	@Override
	public void onConfigurationsReceived(final String str) {
		Object instance = null;
		if (str != null) {
			try {
				JSONObject optJSONObject = new JSONObject(str).optJSONObject("crashes");
				if (optJSONObject != null) {
					if (!optJSONObject.has("bg_anr")) {
						optJSONObject = null;
					}
					if (optJSONObject != null) {
						((BgAnrAvailability) this.provider).setAvailable(optJSONObject.optBoolean("bg_anr"));
						instance = Unit.INSTANCE;
					}
				}
			}
			catch (Throwable t) {
				instance = ResultUtils.createFailure(t);
			}
		}

		final Throwable exceptionOrNull = ResultUtils.exceptionOrNull(instance);
		if (exceptionOrNull != null) {
			final String message = Preconditions.formatError("Something went wrong while parsing BG ANRs configurations from features response",
				exceptionOrNull);
			ErrorLogger.report(0, message, exceptionOrNull);
			Logger2.error("IBG-CR", message, exceptionOrNull);
		}
	}
}
