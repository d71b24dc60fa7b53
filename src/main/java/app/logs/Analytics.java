package app.logs;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * The app's event log and small shared helpers: screen/modal/login events are logged and kept
 * locally (no outside analytics service), failures are wrapped as Kotlin Result failures, and
 * click handlers are guarded against double taps.
 */
public final class Analytics {
    private static final String TAG = "Analytics";
    /** Clicks on the same view closer together than this are dropped. */
    private static final long SAFE_CLICK_INTERVAL_MS = 1000L;

    /** One logged event: its name, its properties and when it was logged. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;
        public final long timestamp;

        Event(String name, Map<String, Object> properties, long timestamp) {
            this.name = name;
            this.properties = properties;
            this.timestamp = timestamp;
        }
    }

    private static final List<Event> events = new ArrayList<>();

    private Analytics() {
    }

    /** Logs an event with its (possibly null) properties and keeps it in the local event list. */
    public static void logEvent(String name, Map<String, ?> properties) {
        Map<String, Object> copy = new HashMap<>();
        if (properties != null) {
            copy.putAll(properties);
        }
        synchronized (events) {
            events.add(new Event(name, Collections.unmodifiableMap(copy), System.currentTimeMillis()));
        }
        Log.d(TAG, "event " + name + " " + copy);
    }

    /** Same as {@link #logEvent}. */
    public static void trackEvent(String name, Map<String, ?> properties) {
        logEvent(name, properties);
    }

    /** Logs the "Login" of a user on this device and platform. */
    public static void trackLogin(String userId, int platformId, String androidId, String platformTitle) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("user_id", userId);
        properties.put("platform_id", platformId);
        properties.put("device_id", androidId);
        properties.put("platform_title", platformTitle);
        logEvent("Login", properties);
    }

    /** The events logged so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Logs an error that the caller handles by going on. */
    public static void logError(Throwable error) {
        Log.e(TAG, "error: " + error.getMessage(), error);
    }

    /** The error as a Kotlin Result failure value. */
    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** Same as {@link #createFailure}. */
    public static Object failure(Throwable error) {
        return createFailure(error);
    }

    /** Same as {@link #createFailure}. */
    public static Object wrapFailure(Throwable error) {
        return createFailure(error);
    }

    /** Same as {@link #createFailure}. */
    public static Object toFailure(Throwable error) {
        return createFailure(error);
    }

    /** Same as {@link #createFailure}. */
    public static Object record(Throwable error) {
        return createFailure(error);
    }

    /** Writes the bitmap to the stream; returns whether it was written. */
    public static boolean compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality, OutputStream stream) {
        return bitmap.compress(format, quality, stream);
    }

    /** Runs the action on click, ignoring repeated clicks within a second. */
    public static void setOnSafeClickListener(View view, final Function0<?> action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick < SAFE_CLICK_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                action.invoke();
            }
        });
    }

    /** Same as {@link #setOnSafeClickListener}. */
    public static void onClick(View view, Function0<?> action) {
        setOnSafeClickListener(view, action);
    }

    /** Same as {@link #setOnSafeClickListener}. */
    public static void trackClick(View view, Function0<?> action) {
        setOnSafeClickListener(view, action);
    }

    /**
     * The network logs kept in the SDK database (network_logs, oldest first) as a JSON array with
     * one object per request, keyed by column name. Callers hold the Analytics lock, as writers do.
     */
    public static String getNetworkLogs() throws org.json.JSONException {
        return ResponseUtils.tableAsJson("network_logs");
    }
}
