/*
 * Collects stateless static helpers: attaching draw and modal nodes with a fixed flag of 1,
 * building Compose weight modifiers, string concatenation, a hash seed, and fetching
 * ReportSettings after touching BugReportManager. Each result comes only from the arguments or
 * from the singletons the helper calls.
 */
package annotation.ui;

import android.graphics.RectF;

import androidx.compose.foundation.layout.LayoutWeightElement;

import runtime.BindOptions;
import runtime.IconLoadTarget;
import com.instabug.bug.BugReportManager;
import settings.ReportSettings;

import ibg.state.KeyValuePair;

import java.util.ArrayList;
import java.util.HashMap;

import composing.Binder;
import android.util.Log;
import androidx.compose.ui.Modifier;
import drawing.DrawHandler;
import nodes.ModalHolder;
import nodes.AttachTarget;
import tasks.ContinuationListener;
import app.reactive.NullChecks;

public abstract class AnnotationUtils {
    public static void attachDrawModifier(AttachTarget object, DrawHandler task) {
        object.attachDraw(task, 1);
    }

    public static void attachModifier(AttachTarget object, ModalHolder modal) {
        object.attachModal(modal, 1);
    }

    public static Modifier defaultWeightModifier(Modifier modifier) {
        NullChecks.checkParameterNotNull("<this>", modifier);
        // Same strictly-positive rule as createWeightElement, applied to the fixed weight 1.0, so
        // this check never throws.
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        // The weight element is chained after the given modifier, with fill set to true.
        return modifier.then(new LayoutWeightElement(1.0F, true));
    }

    public static Modifier createWeightElement(float weight) {
        // Zero, negative and NaN weights are rejected, because !(w > 0) is true for each; for
        // example weight 0 throws "invalid weight 0.0; must be greater than zero".
        if (!(weight > 0.0)) {
            throw new IllegalArgumentException(
                    ("invalid weight " + weight + "; must be greater than zero").toString());
        }
        return new LayoutWeightElement(weight, true);
    }

    /**
     * The caller's builder is changed in place as well as converted; for example a builder holding
     * "a=" with 3 and ";" returns "a=3;".
     */
    public static String appendIntAndString(StringBuilder builder, int head, String last) {
        builder.append(head);
        builder.append(last);
        return builder.toString();
    }

    public static void bindAndApply(int bindFlags, Binder binder, BindOptions options, IconLoadTarget target, int applyValue) {
        // Binding runs first, so apply acts on the target after the bind.
        binder.bind(options, target, bindFlags);
        target.apply(applyValue);
    }

    public static float scaledHeight(RectF rect, float scale, float offset) {
        // Height is scaled before offset is added: a 40-high rect with scale 0.5 and offset 10
        // gives 30.
        return rect.height() * scale + offset;
    }

    // Always fails; the argument is never of the expected type.
    public static void castOrThrow(Object value) {
        throw new ClassCastException();
    }

    public static void logFormatted(String tag, int num, String message) {
        // Log.w takes the tag first, so message becomes the log tag and tag plus num form the
        // logged text; tag "count=" with 5 logs "count=5".
        Log.w(message, new StringBuilder(tag).append(num).toString());
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatMixed(String a, int len, String c, int prefix, String d) {
        return new StringBuilder(a).append(len).append(c).append(prefix).append(d).toString();
    }

    public static void checkNotNullCast(ContinuationListener listener) {
        // Throws for any non-null listener and does nothing for null.
        if (listener != null) {
            throw new ClassCastException();
        }
    }

    public static int hashSeed(String text, int len, int multiplier) {
        // Int arithmetic wraps on overflow, so a large hash code or multiplier can give a negative
        // seed.
        return (text.hashCode() + len) * multiplier;
    }

    public static ReportSettings obtainInstance() {
        // The BugReportManager instance is obtained before ReportSettings is read; getClass only
        // discards it.
        BugReportManager.getInstance().getClass();
        return ReportSettings.getInstance();
    }

    public static KeyValuePair addAndCreate(ArrayList list, KeyValuePair idx) {
        list.add(idx);
        // Returns a new KeyValuePair, not the one just added to the list.
        return new KeyValuePair();
    }

    public static void putPair(int keyCode, HashMap map, String keyA, int valueB, String keyB) {
        // If keyA equals keyB, the second put replaces the first, leaving valueB.
        map.put(keyA, keyCode);
        map.put(keyB, valueB);
    }

    public static StringBuilder newBuilder(String keyA, String keyB) {
        return new StringBuilder().append(keyA).append(keyB);
    }

    /** Appends the last int and the closing text, and returns the whole string (appendIntAndString). */
    public static String appendLast(StringBuilder builder, int last, String tail) {
        return appendIntAndString(builder, last, tail);
    }
}
