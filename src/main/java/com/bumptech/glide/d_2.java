package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import android.view.View;

import app.settings2.ColorTheme;
import app.store.SdkSettings;

import app.settings2.FeatureState;
import app.settings2.SessionManager;

/**
 * The SDK core's static entry points (locale, feature states, settings) under the name the
 * shrinker gave them. Members are added as their callers need them.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * The locale the SDK shows its screens in: the context's first configured locale, or the
     * default locale when the configuration has none.
     */
    public static Locale q(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.getLocales().isEmpty()) {
            return Locale.getDefault();
        }
        return configuration.getLocales().get(0);
    }

    /**
     * The state of the SDK feature with that key ("INSTABUG", "REPRO_STEPS"...).
     */
    public static FeatureState o(String feature) {
        return SessionManager.getInstance().getFeatureState(feature);
    }

    /**
     * Whether the SDK feature with that key is on.
     */
    public static boolean isFeatureEnabled(String feature) {
        return o(feature) == FeatureState.ENABLED;
    }

    /**
     * Whether the SDK feature with that key is available to this app at all (the features cache
     * says so), whatever its on/off state.
     */
    public static boolean G(String feature) {
        return SessionManager.getInstance().isFeatureAvailable(feature);
    }

    /**
     * The SDK's primary colour (the tint of its buttons, selections and icons).
     */
    public static int v() {
        return SdkSettings.getInstance().primaryColor;
    }

    /**
     * The colour theme the SDK's screens use.
     */
    public static ColorTheme A() {
        return SdkSettings.getInstance().colorTheme;
    }

    /**
     * Shows the "powered by" footer of an SDK screen, or hides it when the app is white-labelled
     * (feature "WHITE_LABELING" enabled).
     */
    public static void updatePoweredByFooter(View footer) {
        if (footer == null) {
            return;
        }
        footer.setVisibility(isFeatureEnabled("WHITE_LABELING") ? View.GONE : View.VISIBLE);
    }

    /**
     * Whether the SDK is busy in the foreground: one of its own screens (reporting, chats,
     * surveys...) is the activity the user sees, so nothing else of the SDK should pop up.
     */
    public static boolean I() {
        return lifecycle.ActivityTracker.INSTANCE.getCurrentActivity() instanceof settings.ExcludedActivity;
    }

    /**
     * The app's own text for key when it set one (StringKey.customTexts), otherwise fallback.
     */
    public static String customTextOr(app.settings2.StringKey key, String fallback) {
        String custom = key == null ? null : app.settings2.StringKey.customTexts.get(key);
        return custom != null && !custom.isEmpty() ? custom : fallback;
    }

    /**
     * Colours the "powered by" footer's texts and icons for the SDK's theme: the colour resource
     * darkRes on the dark theme, lightRes on the light one.
     */
    public static void tintPoweredByFooter(android.view.ViewGroup footer, int darkRes, int lightRes) {
        if (footer == null) {
            return;
        }
        int color = footer.getContext().getColor(A() == ColorTheme.InstabugColorThemeLight ? lightRes : darkRes);
        for (int i = 0; i < footer.getChildCount(); i++) {
            View child = footer.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                ((android.widget.TextView) child).setTextColor(color);
            } else if (child instanceof android.widget.ImageView) {
                ((android.widget.ImageView) child).setColorFilter(color);
            }
        }
    }

    /**
     * When the current user was last seen (the last_seen of their row in the user table), in
     * milliseconds; 0 when the user has no row yet.
     */
    public static long userLastSeen() {
        app.dispatch3.EventRecord record = usercache.EventStore.getUser(user.UserIdentity.getUuid());
        return record != null ? record.lastSeen : 0L;
    }

    /** Whether a non-empty file stands at path (a zip that was written). */
    public static boolean isNonEmptyFile(String path) {
        java.io.File file = new java.io.File(path);
        return file.isFile() && file.length() > 0;
    }

    /** Encrypts the attachment at path in place. */
    public static void encryptFile(String path) {
        attachments.FileEncryptor.encrypt(path);
    }

    /**
     * The app's own text for key when it set one, otherwise the string resource resId in the SDK's
     * locale (see q and customTextOr).
     */
    public static String localizedText(Context context, app.settings2.StringKey key, int resId) {
        return customTextOr(key, app.core3.LocaleUtils.getLocalizedString(resId, context, q(context), (Object[]) null));
    }

    /** How many of the app's activities are started now (between onStart and onStop). */
    public static int startedActivityCount() {
        return app.instabug.core.ActivityTimestampProvider.INSTANCE.foregroundTracker.startedCount;
    }

    /**
     * The files the app attached to its reports (Instabug.addFileAttachment): uri to file name,
     * in the order they were added.
     */
    public static java.util.LinkedHashMap fileAttachments() {
        return SdkSettings.getInstance().cache;
    }

    /** The user data the app gave the SDK (Instabug.setUserData), or null. */
    public static String w() {
        return app.store.SessionProvider.getInstance().getUserData();
    }

    /**
     * The SDK session running now (sessionv3.V3SessionTracker), seen by its id; null while no
     * session runs.
     */
    public static session.Session currentSession() {
        session.model.InMemorySession current = sessionv3.V3SessionTracker.currentSession;
        if (current == null) {
            return null;
        }
        final String id = current.sessionId;
        return () -> id;
    }

    /**
     * The screen the user is on, as reports name it: the foreground activity's simple class name,
     * followed by "-" and the resumed fragment's when there is one; "NA" with no activity.
     */
    public static String currentScreenName() {
        lifecycle.ActivityTracker tracker = lifecycle.ActivityTracker.INSTANCE;
        android.app.Activity activity = tracker.getCurrentActivity();
        if (activity == null) {
            return "NA";
        }
        java.lang.ref.WeakReference fragmentRef = tracker.fragmentRef;
        Object fragment = fragmentRef == null ? null : fragmentRef.get();
        String name = activity.getClass().getSimpleName();
        return fragment == null ? name : name + "-" + fragment.getClass().getSimpleName();
    }
}
