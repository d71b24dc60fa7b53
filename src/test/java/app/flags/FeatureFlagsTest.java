package app.flags;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsStore;

/** The APM feature switches read from the stored settings and the remote config. */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {

    @Test
    public void uiTrackingStoredOnIsEnabledBeforeRemoteConfigArrives() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("instabug_apm", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("UI_TRACE_ENABLED", true).putBoolean("IS_APM_FEATURE_AVAILABLE", true).commit();
        FeatureFlags flags = new FeatureFlags();
        flags.settings = new SettingsStore(prefs);

        // No remote config yet (remoteConfig null): it counts as allowed, as in isWarmAppLaunchEnabled.
        assertTrue(flags.isUiTrackingEnabled());
    }
}
