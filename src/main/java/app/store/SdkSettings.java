package app.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import app.obfuscated.holder.ObjectHolder;
import app.onboarding.ReleaseStage;
import app.settings2.ColorTheme;
import app.settings2.ReportingMode;
import app.settings2.ValueMap;

public final class SdkSettings {

    public static SdkSettings instance;

    public final int priority = -2;
    public boolean inAppEnabled = false;
    public boolean screenshotsEnabled = false;

    public boolean chatEnabled = false;

    public boolean crashReportingEnabled = false;
    public boolean videoEnabled = false;

    public boolean lanvaLinEnabled = false;
    public final ReportingMode reportingMode = ReportingMode.DISABLED;

    /**
     * Listeners are held weakly, so an entry disappears once nothing else references that
     * listener.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    /**
     * The views the app marked private: screenshots mask them. Held weakly, so a marked view that
     * goes away leaves the set.
     */
    public final Set privateViews = Collections.newSetFromMap(new WeakHashMap());

    public long timestamp;

    public final boolean cacheable = true;

    public String token = null;

    public final int sessionLimit = 2;

    public boolean debugEnabled = false;

    public int primaryColor = 0xFF0D7AFF;

    public final ColorTheme colorTheme = ColorTheme.InstabugColorThemeLight;

    public ReleaseStage environment = ReleaseStage.LIVE;

    public boolean featureEnabled = true;

    public ValueMap container;

    public final int sampleRate = 1;

    public boolean logsEnabled = false;

    public float fontScale = 1.0f;
    public int sessionCount = -1;
    public boolean enabled;

    public final ArrayList pendingItems = new ArrayList();
    /**
     * 3 is only the initial capacity, not a size limit; insertion order is kept.
     */
    public final LinkedHashMap cache = new LinkedHashMap(3);

    public Locale locale;
    public Locale fallbackLocale;
    public ObjectHolder themeSettings;

    public SdkSettings() {
    }

    /**
     * Creates the shared instance on first call; synchronized so concurrent first callers get the
     * same object.
     */
    public static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }


    /** A screen recording is running now (cleared before the recording's callback is sent). */
    public boolean m;
    /** The app is in the middle of another capture, so an automatic recording must not start. */
    public boolean n;
    /** Automatic screen recording is enabled. */
    public boolean p;
    /** The user refused the screen recording permission; it is not asked again on resume. */
    public boolean r;

    /**
     * Set when the app's UI went to the background (ActivityLifecycleTracker.onTrimMemory); the
     * next start then checks the free storage before the SDK goes on (DispatchTask kind 8).
     */
    public boolean k;

    /** The repro-steps configuration the SDK was built with (per report type), or null before the build. */
    public app.repro.config.ReproConfigurations reproConfigurations;
}
