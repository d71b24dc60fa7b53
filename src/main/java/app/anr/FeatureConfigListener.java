package app.anr;

import com.instabug.library.util.extenstions.GenericExtKt;

import org.json.JSONObject;

import app.common.ResultUtils;
import app.repro.config.ConfigurationsListener;
import app.functions.SdkLog;
import app.lang.Outcome;
import app.lang.VoidValue;

/**
 * Reads crashes.bg_anr from the features JSON.
 */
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
					// A missing string, crashes object or bg_anr key leaves the stored
					// availability untouched.
					if (!optJSONObject.has("bg_anr")) {
						optJSONObject = null;
					}
					if (optJSONObject != null) {
						((BgAnrAvailability) this.provider).setAvailable(optJSONObject.optBoolean("bg_anr"));
						instance = VoidValue.INSTANCE;
					}
				}
			}
			catch (Throwable t) {
				instance = ResultUtils.createFailure(t);
			}
		}

		// Parse errors are logged and reported, never rethrown.
		final Throwable exceptionOrNull = Outcome.exceptionOrNull(instance);
		if (exceptionOrNull != null) {
			final String message = GenericExtKt.constructErrorMessage("Something went wrong while parsing BG ANRs configurations from features response",
				exceptionOrNull);
			com.bumptech.glide.d_2.M(message, exceptionOrNull);
			SdkLog.error("IBG-CR", message, exceptionOrNull);
		}
	}
}
