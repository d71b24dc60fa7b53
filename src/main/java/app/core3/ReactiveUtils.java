/*
 * Static helpers for reactive code, covering scheduler creation and reporting errors that no
 * consumer can receive, plus device-name lookup. getDeviceName is the most involved. It
 * title-cases Build.MODEL and finds the current Application through reflection. It then looks for
 * a cached JSON entry in the "device_names" preferences under a device:model key. On a miss it
 * queries DeviceDatabase and writes any hit back to that cache. Finally it returns the market name
 * if one is known, otherwise the title-cased model.
 */
package app.core3;

import adapters.FunctionAdapter;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import app.reactive.ExceptionWrapper;
import checks.NullGuard;
import delivery.UndeliverableError;
import devicedb.DeviceDatabase;
import kotlin.jvm.functions.Function2;
import network.DeviceInfo;
import rxerrors.CompositeFailure;
import rxerrors.NoHandlerException;
import supply.SchedulerSupplier;
import tasks.Task;
import tasks.TaskScheduler2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReactiveUtils {
    public static Task identity(Task task) {
        return task;
    }

    public static TaskScheduler2 callSafely(SchedulerSupplier supplier) {
        try {
            TaskScheduler2 scheduler = supplier.call();
            // If this check throws on a null scheduler, the catch below wraps it the same way as
            // any failure from supplier.call().
            NullGuard.requireNonNull("Scheduler Callable result can't be null", scheduler);
            return scheduler;
        } catch (Throwable th) {
            throw ExceptionWrapper.wrap(th);
        }
    }

    public static void reportUnhandled(Throwable error) {
        // A null error is replaced by a NullPointerException carrying an explanatory message, so
        // the handler never receives null.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof NoHandlerException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeFailure)) {
            error = new UndeliverableError("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " + error, error);
        }
        // The stack trace is printed before the handler runs, so it reaches the log even if the
        // handler ends the thread or process.
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // When no handler is set, getUncaughtExceptionHandler returns the thread's ThreadGroup, so
        // a live thread always gets a handler here.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    public static String getDeviceName() {
        Application application;
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String displayModel;
        // TextUtils.isEmpty is true for null or "", and such a model skips title-casing and is
        // used as is.
        if (TextUtils.isEmpty(model)) {
            displayModel = model;
        } else {
            // Capitalize the first letter of each word.
            StringBuilder sb = new StringBuilder();
            char[] chars = model.toCharArray();
            int length = chars.length;
            boolean capitalizeNext = true;
            int index = 0;
            while (index < length) {
                char c = chars[index];
                // Only the first letter after whitespace, or at the start, is upper-cased, and
                // later letters keep their case. A digit leaves capitalizeNext set, so "pixel 7a
                // pro" becomes "Pixel 7A Pro".
                if (capitalizeNext && Character.isLetter(c)) {
                    sb.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                } else {
                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true;
                    }
                    sb.append(c);
                }
                index++;
            }
            displayModel = sb.toString();
        }
        try {
            // Reflection reaches the current Application without a Context argument.
            // ActivityThread.currentApplication is tried first and
            // AppGlobals.getInitialApplication second.
            application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke((Object) null, new Object[0]);
        } catch (Exception unused) {
            try {
                application = (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication", new Class[0]).invoke((Object) null, new Object[0]);
            } catch (Exception unused2) {
                // If neither reflective lookup works, the method throws instead of returning a
                // name.
                throw new RuntimeException("DeviceName must be initialized before usage.");
            }
        }
        SharedPreferences sharedPreferences = application.getSharedPreferences("device_names", Context.MODE_PRIVATE);
        // The cache key joins the raw DEVICE and MODEL values, e.g. device "foo" and model "Bar 1"
        // give "foo:Bar 1".
        String format = String.format("%s:%s", new Object[]{device, model});
        String string = sharedPreferences.getString(format, (String) null);
        DeviceInfo deviceInfo = null;
        // A cached string that is not valid JSON is printed and ignored, so the database lookup
        // runs as if nothing had been cached.
        if (string != null) {
            try {
                deviceInfo = new DeviceInfo(new JSONObject(string));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (deviceInfo == null) {
            try {
                DeviceDatabase database = new DeviceDatabase(application);
                DeviceInfo found;
                // The database is closed on both paths. On failure, any error from close is
                // attached as suppressed to the original error, which is then rethrown to the
                // outer catch.
                try {
                    found = database.findDevice(device, model);
                    if (found != null) {
                        // A database hit is stored as JSON under the same key so later calls can
                        // skip the database; apply() writes the preferences asynchronously.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("manufacturer", found.manufacturer);
                        jSONObject.put("codename", found.codename);
                        jSONObject.put("model", found.model);
                        jSONObject.put("market_name", found.marketName);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString(format, jSONObject.toString());
                        edit.apply();
                    }
                } catch (Throwable th) {
                    try {
                        database.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
                database.close();
                deviceInfo = found;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When neither the cache nor the database has an entry, a DeviceInfo is built from
            // Build values. It is never cached, so the next call queries the database again.
            if (deviceInfo == null) {
                if (device.equals(Build.DEVICE) && Build.MODEL.equals(model)) {
                    deviceInfo = new DeviceInfo(Build.MANUFACTURER, device, device, model);
                } else {
                    deviceInfo = new DeviceInfo((String) null, (String) null, device, model);
                }
            }
        }
        // Returns the market name if there is one, otherwise the title-cased model, e.g. "Pixel 7A
        // Pro" when no market name is known.
        String marketName = deviceInfo.marketName;
        if (marketName != null) {
            return marketName;
        }
        return displayModel;
    }

    public static FunctionAdapter wrapSubscriber(Function2 function) {
        return new FunctionAdapter(4, function);
    }

    /**
     * A lazy sequence whose items the block yields (the block receives the sequence's scope and
     * its continuation, as a Kotlin sequence builder does).
     */
    public static kotlin.sequences.Sequence sequence(kotlin.jvm.functions.Function2 block) {
        return kotlin.sequences.SequencesKt.sequence(block);
    }
}
