package app.settings2;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import app.invocation.InvocationType;
import app.repro.config.ReproConfigurations;
import invocationoptions.InvocationOptions;
import logging.Logger2;

/**
 * What the app gave the SDK to be built with: the application and its token, the invocation
 * events, options and button offset, the configurations to register and the repro settings, and
 * the deprecated APIs it called (reported while building). The build itself runs in the
 * background (ActionTask kind 25) and reports back through finishBuild and notifyBuilt.
 */
public final class SdkBuilder {
    public final Application application;
    public final Context appContext;
    public final String token;
    /** Codes of the deprecated APIs the app called before building. */
    public final ArrayList<Integer> deprecatedApis = new ArrayList<>();
    /** The configurations object registered with the features' registry; may be null. */
    public Object configurations;
    public ReproConfigurations reproConfigurations = new ReproConfigurations();
    /** Null keeps the default invocation options. */
    public InvocationOptions invocationOptions;
    public InvocationType[] invocationEvents = new InvocationType[]{InvocationType.NONE};
    /** The floating button's offset in pixels; -1 keeps its default place. */
    public int customOffset = -1;
    /** True once the build ran to its end. */
    public volatile boolean finished;
    /** Whether the build left the SDK enabled; read once finished. */
    public volatile boolean enabled;

    public SdkBuilder(Application application, String token) {
        this.application = application;
        this.appContext = application == null ? null : application.getApplicationContext();
        this.token = token;
    }

    /**
     * The build's settings have been applied: the application context is kept for code that runs
     * without one, and the deprecated APIs (already reported) are dropped.
     */
    public static void finishBuild(SdkBuilder builder) {
        AppContextHolder.setContext(builder.appContext);
        builder.deprecatedApis.clear();
        builder.finished = true;
    }

    /** Records and logs the state the build left the SDK in. */
    public static void notifyBuilt(SdkBuilder builder, boolean enabled) {
        builder.enabled = enabled;
        Logger2.debug("IBG-Core", "SDK built, state: " + (enabled ? SdkState.ENABLED : SdkState.DISABLED));
    }
}
