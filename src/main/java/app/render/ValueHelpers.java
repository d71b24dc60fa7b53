/*
 * Static helpers with no shared state, covering several areas. One group reads CameraX Config
 * options, either through a ReadableConfig's wrapped config or with fixed keys and defaults, and
 * mergeConfigs layers one Config over another. Another group converts Compose text and size units
 * against a ScreenDensity and chooses between foreground styles. measureViewSize turns a View's
 * layout params, current size and padding into width and height constraints through
 * createSizeConstraint. The rest build strings, add encoded varint sizes to other counts, or throw
 * ClassCastException for any non-null value.
 */
package app.render;

import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.zzlc;
import com.google.android.gms.internal.measurement.zzkl;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn;
import com.instabug.library.networkv2.RequestResponse;

import app.reactive.NullChecks;

import androidx.camera.core.internal.TargetConfig;
import dimension.SizeDimension;
import kotlin.jvm.functions.Function0;
import geometry.PackedSize;
import graphics.LanguageTagParser;
import logging.Logger2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import sizes.DpSizes;
import sizing.SizeFactory;
import androidx.compose.runtime.SnapshotStateKt;
import textstyle.BrushStyle;
import textstyle.ForegroundStyle;
import textstyle.ForegroundStyleSupplier;
import textstyle.ReceiptsFragment;
import unit.PackedDpSize;
import unit.PackedTextUnit;
import unit.ReceiptsLoadCallback;
import unit.ScreenDensity;
import viewsize.PixelSize;
import viewsize.TaskResult;
import viewsize.UndefinedDimension;
import viewsize.ViewSizeResolver;

import java.util.Iterator;
import java.util.Set;

public abstract class ValueHelpers {

    public static String getStringOption(UseCaseConfig options, String defaultValue) {
        // Returns defaultValue when no target name is set.
        return options.retrieveOption(TargetConfig.OPTION_TARGET_NAME, defaultValue);
    }

    public static Object insertOption(ReadableConfig encoder, Config.Option option, Config.OptionPriority value) {
        // Returns the option's value stored at the given priority in the wrapped config.
        return encoder.getConfig().retrieveOptionWithPriority(option, value);
    }

    public static Object getOptionObject(ReadableConfig encoder, Config.Option option) {
        return encoder.getConfig().retrieveOption(option);
    }

    public static Config.OptionPriority getOptionValue(ReadableConfig encoder, Config.Option option) {
        return encoder.getConfig().getOptionPriority(option);
    }

    public static Object setOptionObject(ReadableConfig encoder, Config.Option option, Object value) {
        // Returns value when the option is absent.
        return encoder.getConfig().retrieveOption(option, value);
    }

    public static int getIntOptionOrMinusOne(ImageOutputConfig config) {
        // -1 means no app target rotation was set.
        return config.retrieveOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, -1);
    }
 
    public static void requireOwner(androidx.lifecycle.LifecycleOwner owner) {
        NullChecks.checkParameterNotNull("owner", owner);
    }
 
    public static boolean getBooleanOption(UseCaseConfig options) {
        // An absent option reads as false.
        return options.retrieveOption(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, Boolean.FALSE);
    }

    // Two brush styles merge into one keeping the end brush; otherwise the end style wins or falls back to the start one
    public static ForegroundStyle lerpValue(ForegroundStyle start, ForegroundStyle end) {
        if (!(end instanceof BrushStyle) || !(start instanceof BrushStyle)) {
            // By case: if end is a brush and start is not, end is returned. If start is a brush
            // and end is not, start is returned. If neither is a brush, end.takeOrElse is called
            // with a supplier built from start.
            return (!(end instanceof BrushStyle) || (start instanceof BrushStyle)) ? (end instanceof BrushStyle || !(start instanceof BrushStyle)) ? end.takeOrElse(new ForegroundStyleSupplier(start, 1)) : start : end;
        }
        BrushStyle range = (BrushStyle) end;
        float fraction = end.getAlpha();
        // A NaN alpha on end is replaced by start's alpha, and if both are NaN the result stays
        // NaN.
        if (Float.isNaN(fraction)) {
            fraction = Float.valueOf(start.getAlpha()).floatValue();
        }
        return new BrushStyle(range.brush, fraction);
    }

    public static boolean containsOption(ReadableConfig encoder, Config.Option option) {
        return encoder.getConfig().containsOption(option);
    }

    public static void addListener(ReadableConfig encoder, Config.OptionMatcher listener) {
        // Passes the options found under the capture request id stem to listener.
        encoder.getConfig().findOptions(androidx.camera.camera2.impl.Camera2ImplConfig.CAPTURE_REQUEST_ID_STEM, listener);
    }

    public static int getIntOptionOrZero(UseCaseConfig options) {
        // Returns 0 when no surface occupancy priority is set.
        return options.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, 0);
    }

    public static Set getOptionKeys(ReadableConfig encoder) {
        return encoder.getConfig().listOptions();
    }

    /**
     * Two null configs give the empty bundle. Otherwise second forms the base and every option of
     * first is inserted with its own priority, so the bundle's priority rules decide any clash.
     */
    public static OptionsBundle mergeConfigs(Config first, Config second) {
        if (first == null && second == null) {
            return OptionsBundle.emptyBundle();
        }
        MutableOptionsBundle builder = second != null ? MutableOptionsBundle.from(second) : MutableOptionsBundle.create();
        if (first != null) {
            Iterator it = first.listOptions().iterator();
            while (it.hasNext()) {
                Config.Option option = (Config.Option) it.next();
                builder.insertOption(option, first.getOptionPriority(option), first.retrieveOption(option));
            }
        }
        return OptionsBundle.from(builder);
    }

    public static MutableState createTransformedLong(long value, SnapshotMutationPolicy transform) {
        // value is wrapped in a LanguageTagParser and held in a snapshot state governed by the
        // given policy.
        return SnapshotStateKt.mutableStateOf(new LanguageTagParser(value), transform);
    }

    public static int getIntOptionZero(ImageOutputConfig config) {
        return config.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION, 0);
    }

    public static Set getOptionSet(ReadableConfig encoder, Config.Option option) {
        return encoder.getConfig().getPriorities(option);
    }

    public static StringBuilder logResponseCode(
            RequestResponse response, StringBuilder builder, String label, String rawResponse) {
        // The caller's builder keeps the appended code, is logged under label, and is then set
        // aside for a new builder seeded with rawResponse.
        builder.append(response.getResponseCode());
        Logger2.d(label, builder.toString());
        return new StringBuilder(rawResponse);
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        // StringBuilder(String) throws NullPointerException for a null first, while the later
        // appends write "null".
        return new StringBuilder(first).append(second).append(third);
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatIntString(int value, String suffix) {
        // The int is rendered in decimal, and a null suffix is appended as "null".
        return value + suffix;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatStringLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String joinStrings(String prefix, String version) {
        return new StringBuilder(prefix).append(version).toString();
    }

    public static float spToPx(long value, ScreenDensity density) {
        // 4294967296L is the Sp unit type
        if (!ReceiptsLoadCallback.isSameType(PackedTextUnit.getType(value), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        // For example, 14sp at density 2 with font scale 1.5 gives 2 * (1.5 * 14) = 42 px.
        return density.getDensity() * (density.getFontScale() * PackedTextUnit.getValue(value));
    }

    public static void requireValidKeys(int publicKeyId, int ownerId, int requiredId, int requiredOwnerId, int excludedId) {
        // Each Key result is discarded, and the calls only construct keys from the given ids.
        androidx.compose.ui.input.key.Key_androidKt.Key(publicKeyId);
        androidx.compose.ui.input.key.Key_androidKt.Key(ownerId);
        androidx.compose.ui.input.key.Key_androidKt.Key(requiredId);
        androidx.compose.ui.input.key.Key_androidKt.Key(requiredOwnerId);
        androidx.compose.ui.input.key.Key_androidKt.Key(excludedId);
    }

    public static TaskResult measureViewSize(ViewSizeResolver measure) {
        View view = measure.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing layout params give -1, which createSizeConstraint treats like any other
        // non-positive size and so falls back to the view's current width.
        int width = layoutParams != null ? layoutParams.width : -1;
        View innerView = measure.view;
        // Padding is subtracted only when the resolver asks for it, so the constraint then
        // describes the content area.
        int horizontalPadding = measure.subtractPadding ? innerView.getPaddingRight() + innerView.getPaddingLeft() : 0;
        SizeDimension widthConstraint = createSizeConstraint(width, innerView.getWidth(), horizontalPadding);
        // Width is resolved first, and if it cannot be resolved the height is never read.
        if (widthConstraint == null) {
            return null;
        }
        ViewGroup.LayoutParams alignLayoutParams = view.getLayoutParams();
        int height = alignLayoutParams != null ? alignLayoutParams.height : -1;
        int verticalPadding = measure.subtractPadding ? view.getPaddingBottom() + view.getPaddingTop() : 0;
        SizeDimension heightConstraint = createSizeConstraint(height, view.getHeight(), verticalPadding);
        if (heightConstraint == null) {
            return null;
        }
        return new TaskResult(widthConstraint, heightConstraint);
    }

    /**
     * -2 (WRAP_CONTENT) gives an undefined dimension. Otherwise the layout size minus padding is
     * used if positive, then the current view size minus padding, and else null. With MATCH_PARENT
     * (-1), width 300 and padding 20, -21 fails and 280 px is used. A fixed 100 with padding 20
     * gives 80.
     */
    public static SizeDimension createSizeConstraint(int layoutParam, int viewValue, int padding) {
        if (layoutParam == -2) {
            return UndefinedDimension.INSTANCE;
        }
        int layoutSize = layoutParam - padding;
        if (layoutSize > 0) {
            return new PixelSize(layoutSize);
        }
        int viewSize = viewValue - padding;
        if (viewSize > 0) {
            return new PixelSize(viewSize);
        }
        return null;
    }

    /**
     * Computes end + (value - start) * fraction. Callers pass the same number as start and end to
     * move from it toward value, so lerp(1, 0, 0.25, 0) = 0.25.
     */
    public static float lerp(float value, float start, float fraction, float end) {
        return ((value - start) * fraction) + end;
    }

    public static ForegroundStyle orElseLazy(ForegroundStyle primary, Function0 fallback) {
        // fallback is invoked only when primary equals NONE, so its work is skipped otherwise.
        return NullChecks.areEqual(primary, ReceiptsFragment.NONE) ? (ForegroundStyle) fallback.invoke() : primary;
    }

    public static int toPixelInt(float value, ScreenDensity density) {
        float px = density.toPx(value);
        // Both positive and negative infinity map to Integer.MAX_VALUE, and finite values are
        // rounded to the nearest int.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return kotlin.math.MathKt.roundToInt(px);
    }

    public static long toPxSize(long value, ScreenDensity density) {
        // The unspecified sentinel maps straight to the other unit's sentinel instead of being
        // unpacked.
        if (value == PackedSize.UNSPECIFIED) {
            return PackedDpSize.UNSPECIFIED;
        }
        // Width and height are unpacked, each goes through density.toDp, and the results are
        // packed again.
        return DpSizes.pack(density.toDp(PackedSize.getWidth(value)), density.toDp(PackedSize.getHeight(value)));
    }

    public static long toPxOffset(long value, ScreenDensity density) {
        if (value == PackedDpSize.UNSPECIFIED) {
            return PackedSize.UNSPECIFIED;
        }
        // Each packed dp component goes through density.toPx before the two are packed into a
        // size.
        return SizeFactory.createSize(
                density.toPx(PackedDpSize.getWidth(value)),
                density.toPx(PackedDpSize.getHeight(value))
        );
    }

    public static int sumThree(int first, int second, int third) {
        return zzdn.zzA(first) + second + third;
    }

    public static int sumPadded(int first, int second, int third, int fourth) {
        return zzdn.zzA(first) + second + third + fourth;
    }

    public static int sumSizes(int first, int second, int third, int fourth) {
        return zzkl.zzj(first) + second + third + fourth;
    }

    public static void ensureNullCast(zzlc.zzd value) {
        // Null returns normally, and any other value throws ClassCastException.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static int sumWithSizes(int first, int second, int third, int fourth) {
        // computeUInt32SizeNoTag gives the varint byte count of first. 300 needs 2 bytes, so
        // sumWithSizes(300, 1, 2, 3) returns 8.
        return CodedOutputStream.computeUInt32SizeNoTag(first) + second + third + fourth;
    }

    public static void ensureNullObject(Object value) {
        // Null returns normally and any non-null object throws, and unsupported relies on this.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static androidx.fragment.app.FragmentTransaction createTransaction(FragmentManager parentFragmentManager, FragmentManager fragment) {
        // getClass() throws NullPointerException when parentFragmentManager is null. The
        // transaction itself comes from the second manager.
        parentFragmentManager.getClass();
        return fragment.beginTransaction();
    }

    /** A value of a type the caller can't handle: any non-null value throws ClassCastException (see ensureNullObject). */
    public static void unsupported(Object value) {
        ensureNullObject(value);
    }
}
