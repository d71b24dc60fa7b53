/*
 * Groups unrelated static helpers. They pack two floats into one long, build a text Paragraph from
 * a default-argument mask, and create the three extended report fields. They also scan stack
 * traces for frames whose class starts with com.instabug, compute per-use-case camera crop rects,
 * and wrap coroutine, media-metadata and ViewModel lookups. The only shared state is the static
 * cache, which getInstance creates lazily under the class lock and then reuses for every request.
 */
package app.encoders;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Rational;
import android.util.Size;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.lanvalin.LanvaLin;
import app.core3.LocaleUtils;
import app.coroutines.launch.ComponentFactory;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.migration.FrameAccessor;
import app.migration.FrameReader;
import app.migration.FrameSetter;
import app.migration.FrameState;
import androidx.compose.runtime.MonotonicFrameClock;
import app.ordering.options.MonotonicFrameClockKey;
import app.regex.StringUtils;
import app.render.ValueHelpers;
import app.reports.ChoiceItem;
import app.userattrs.AppUtils;

import com.instabug.bug.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import androidx.camera.core.UseCase;
import checks.Preconditions;
import collections.ArrayUtils;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import monitoring.DiagnosticsFrameFilter;
import effects.Effects;
import effects.EffectsConfig;
import effects.EffectsHolder;
import fonts.FontFamilyResolver;
import input.CoroutineScope;
import logging.Logger2;
import androidx.compose.ui.unit.Density;
import paragraph.Paragraph;
import androidx.compose.ui.text.TextStyle;
import policy.PolicyDecision;
import sequences.ElementFilter;
import sequences.ElementIterator;
import sequences.ElementList;
import sequences.ElementSequence;
import sequences.Sequences;
import settings.RefUtils;
import textlayout.ParagraphIntrinsics;
import time.TimeConstants;

public abstract class ReportUtils {
    /**
     * Lazily created by getInstance under the ReportUtils class lock, then reused.
     */
    public static ComponentFactory cache;

    /**
     * Puts x's raw float bits in the high 32 bits and y's in the low 32. The mask matters for y. A
     * negative float such as -1.0f has bits 0xBF800000, which widen to 0xFFFFFFFFBF800000 as a
     * signed long, and without the mask those upper ones would overwrite x's half.
     */
    public static final long packFloatPair(float x, float y) {
        return (((long) Float.floatToIntBits(x)) << 32) | (((long) Float.floatToIntBits(y)) & 4294967295L);
    }

    /**
     * Each set bit in mask replaces one argument with its default. Bit 32 swaps spanStyles for the
     * empty list and bit 128 lifts maxLines to Integer.MAX_VALUE. Bit 64 selects the empty list
     * for placeholders, while a clear bit 64 leaves placeholders null. For mask 160 (32 + 128) the
     * paragraph gets no spans, null placeholders and unlimited lines.
     */
    public static Paragraph createParagraph$default(String text, TextStyle textStyle, long constraints, Density density, FontFamilyResolver fontFamilyResolver, EmptyList spanStyles, int maxLines, int mask) {
        EmptyList empty = EmptyList.INSTANCE;
        EmptyList spans = (mask & 32) != 0 ? empty : spanStyles;
        EmptyList placeholders = (mask & 64) == 0 ? null : empty;
        int lines = (mask & 128) != 0 ? Integer.MAX_VALUE : maxLines;
        return new Paragraph(new ParagraphIntrinsics(textStyle, fontFamilyResolver, density, text, spans, placeholders), lines, false, constraints);
    }

    /**
     * Builds three free-text fields in fixed order, keyed repro_steps, actual_result and
     * expected_result. Each title is resolved twice from the same string resource: once with the
     * locale obtained from the context and once with Locale.ENGLISH. Every item shares the given
     * required flag and takes its edit-text description as the note.
     */
    public static ArrayList createExtendedReportFields(Context context, boolean required) {
        ArrayList arrayList = new ArrayList();
        RefUtils.get().getClass();
        LanvaLin.init();
        ChoiceItem choiceItem = new ChoiceItem(LocaleUtils.getLocalizedString(R.string.instabug_str_steps_to_reproduce, context, com.bumptech.glide.d_2.q(context), null), LocaleUtils.getLocalizedString(R.string.instabug_str_steps_to_reproduce, context, Locale.ENGLISH, null), required, "repro_steps");
        choiceItem.note = context.getString(R.string.ibg_extended_report_steps_to_reproduce_edit_text_description);
        arrayList.add(choiceItem);
        RefUtils.get().getClass();
        LanvaLin.init();
        ChoiceItem choiceItem2 = new ChoiceItem(LocaleUtils.getLocalizedString(R.string.instabug_str_actual_results, context, com.bumptech.glide.d_2.q(context), null), LocaleUtils.getLocalizedString(R.string.instabug_str_actual_results, context, Locale.ENGLISH, null), required, "actual_result");
        choiceItem2.note = context.getString(R.string.ibg_extended_report_actual_results_edit_text_description);
        arrayList.add(choiceItem2);
        RefUtils.get().getClass();
        LanvaLin.init();
        ChoiceItem choiceItem3 = new ChoiceItem(LocaleUtils.getLocalizedString(R.string.instabug_str_expected_results, context, com.bumptech.glide.d_2.q(context), null), LocaleUtils.getLocalizedString(R.string.instabug_str_expected_results, context, Locale.ENGLISH, null), required, "expected_result");
        choiceItem3.note = context.getString(R.string.ibg_extended_report_expected_results_edit_text_description);
        arrayList.add(choiceItem3);
        return arrayList;
    }

    /**
     * Returns true at the first frame that passes ElementFilter and has a class name starting with
     * com.instabug. A null or empty array, or no matching frame, gives false. Every filtered frame
     * may be checked, unlike hasInstabugFrameInSequence.
     */
    public static final boolean hasInstabugFrame(StackTraceElement[] elements) {
        StackTraceElement stackTraceElement = null;
        if (elements != null) {
            if (elements.length == 0) {
                elements = null;
            }
            if (elements != null) {
                ElementSequence sequence = Sequences.filter(ArrayUtils.asList(elements), ElementFilter.INSTANCE);
                ElementIterator elementIterator = new ElementIterator(sequence);
                while (elementIterator.hasNext()) {
                    Object next = elementIterator.next();
                    String className = ((StackTraceElement) next).getClassName();
                    if (StringUtils.startsWith(className, "com.instabug", false)) {
                        stackTraceElement = (StackTraceElement) next;
                        break;
                    }
                }
            }
        }
        return stackTraceElement != null;
    }

    /**
     * Applies ElementFilter and then DiagnosticsFrameFilter, and keeps only the first frame that
     * survives both, so only that frame is tested for the prefix. For frames [java.lang.Thread,
     * com.instabug.Foo] that both pass the filters, this returns false, while hasInstabugFrame
     * returns true.
     */
    public static final boolean hasInstabugFrameInSequence(StackTraceElement[] elements) {
        StackTraceElement stackTraceElement = null;
        if (elements != null) {
            if (elements.length == 0) {
                elements = null;
            }
            if (elements != null) {
                ElementList list = Sequences.take(Sequences.filterWith(Sequences.filter(ArrayUtils.asList(elements), ElementFilter.INSTANCE), DiagnosticsFrameFilter.INSTANCE), 1);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        String className = ((StackTraceElement) next).getClassName();
                        if (StringUtils.startsWith(className, "com.instabug", false)) {
                            stackTraceElement = (StackTraceElement) next;
                            break;
                        }
                    }
                }
            }
        }
        return stackTraceElement != null;
    }

    /**
     * Fits each use case's output size into the sensor rect and intersects the results into one
     * crop. It then trims that crop to the aspect ratio and maps it back into each use case's
     * pixels. Example: sensor 4000x3000, one 1920x1080 output, ratio 1/1, rotation 0, scale type
     * 1, not mirrored. The scale is 4000/1920 ≈ 2.083 and the mapped output is (0, 375, 4000,
     * 2625). The centered square is (875, 375, 3125, 2625), and mapping back gives (420, 0, 1500,
     * 1080).
     */
    public static HashMap computeViewportCropRects(Rect sensorRect, boolean flipped, Rational aspectRatio, int rotation, int scaleType, int direction, HashMap sizes) {
        int width = sensorRect.width();
        Preconditions.check("Cannot compute viewport crop rects zero sized sensor rect.", width > 0 && sensorRect.height() > 0);
        RectF sensorRectF = new RectF(sensorRect);
        HashMap matrices = new HashMap();
        RectF cropRect = new RectF(sensorRect);
        // Each matrix scales the output size uniformly to fit centered in the sensor. cropRect
        // starts as the whole sensor and shrinks to the area every use case covers.
        for (Map.Entry entry : (Set<Map.Entry>) sizes.entrySet()) {
            Matrix matrix = new Matrix();
            RectF sizeRect = new RectF(0.0f, 0.0f, (float) ((Size) entry.getValue()).getWidth(), (float) ((Size) entry.getValue()).getHeight());
            matrix.setRectToRect(sizeRect, sensorRectF, Matrix.ScaleToFit.CENTER);
            matrices.put((UseCase) entry.getKey(), matrix);
            RectF mappedRect = new RectF();
            matrix.mapRect(mappedRect, sizeRect);
            cropRect.intersect(mappedRect);
        }
        // At 90 or 270 degrees the ratio is inverted, so 4/3 becomes 3/4, to match the rotated
        // frame; other rotations use a copy.
        if (rotation == 90 || rotation == 270) {
            aspectRatio = aspectRatio == null ? aspectRatio : new Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator());
        } else {
            aspectRatio = new Rational(aspectRatio.getNumerator(), aspectRatio.getDenominator());
        }
        // Scale type 3 keeps the intersected crop unchanged. Types 0, 1 and 2 select START, CENTER
        // and END, and any other value throws.
        if (scaleType != 3) {
            Matrix ratioMatrix = new Matrix();
            RectF ratioRect = new RectF(0.0f, 0.0f, (float) aspectRatio.getNumerator(), (float) aspectRatio.getDenominator());
            Matrix.ScaleToFit scaleToFit = scaleType != 0 ? scaleType != 1 ? scaleType != 2 ? null : Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER : Matrix.ScaleToFit.START;
            if (scaleToFit != null) {
                ratioMatrix.setRectToRect(ratioRect, cropRect, scaleToFit);
                RectF fittedRect = new RectF();
                ratioMatrix.mapRect(fittedRect, ratioRect);
                // mirrored is direction == 1 toggled by flipped, so a flipped direction-1 input
                // counts as not mirrored. Together with rotation it selects one of four
                // reflections of the fitted rect about the crop center; a rotation other than 0,
                // 90, 180 or 270 throws.
                boolean mirrored = (direction == 1) ^ flipped;
                if ((rotation == 0 && !mirrored) || (rotation == 90 && mirrored)) {
                    cropRect = fittedRect;
                } else if ((rotation == 0 && mirrored) || (rotation == 270 && !mirrored)) {
                    // Flip horizontally around the crop rect's center.
                    float centerX = cropRect.centerX();
                    // Reflects x as new left = 2·centerX − right. With centerX 2000, an END-fitted
                    // square (1750, …, 4000) becomes (0, …, 2250).
                    cropRect = new RectF((centerX + centerX) - fittedRect.right, fittedRect.top, (centerX + centerX) - fittedRect.left, fittedRect.bottom);
                } else if ((rotation == 90 && !mirrored) || (rotation == 180 && mirrored)) {
                    // Flip vertically around the crop rect's center.
                    float centerY = cropRect.centerY();
                    cropRect = new RectF(fittedRect.left, (centerY + centerY) - fittedRect.bottom, fittedRect.right, (centerY + centerY) - fittedRect.top);
                } else if ((rotation == 180 && !mirrored) || (rotation == 270 && mirrored)) {
                    // Flip vertically, then horizontally.
                    float centerY2 = cropRect.centerY();
                    float f = centerY2 + centerY2;
                    RectF verticalFlip = new RectF(fittedRect.left, f - fittedRect.bottom, fittedRect.right, f - fittedRect.top);
                    float centerX2 = cropRect.centerX();
                    cropRect = new RectF((centerX2 + centerX2) - verticalFlip.right, verticalFlip.top, (centerX2 + centerX2) - verticalFlip.left, verticalFlip.bottom);
                } else {
                    throw new IllegalArgumentException("Invalid argument: mirrored " + mirrored + " rotation " + rotation);
                }
            } else {
                throw new IllegalStateException(com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.u("Unexpected scale type: ", scaleType));
            }
        }
        HashMap cropRects = new HashMap();
        // mappedCrop and inverse are reused because invert and mapRect overwrite them on each
        // pass. Only the Rect stored per use case must be new.
        RectF mappedCrop = new RectF();
        Matrix inverse = new Matrix();
        for (Map.Entry entry2 : (Set<Map.Entry>) matrices.entrySet()) {
            ((Matrix) entry2.getValue()).invert(inverse);
            inverse.mapRect(mappedCrop, cropRect);
            Rect rect2 = new Rect();
            mappedCrop.round(rect2);
            cropRects.put((UseCase) entry2.getKey(), rect2);
        }
        return cropRects;
    }

    /**
     * Owners that provide a default factory supply their own creation extras; any other owner gets
     * the shared empty extras.
     */
    public static final CreationExtras getCreationExtras(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    /**
     * Wires four accessors over the same frameState into an EffectsConfig and runs it through
     * AppUtils.executeWithContext with the caller's continuation. A COROUTINE_SUSPENDED result is
     * passed back so the caller suspends; any other result is replaced by Unit.
     */
    public static final Object awaitFrame(CoroutineScope coroutineScope, FrameState frameState, Continuation continuation) {
        FrameAccessor frameAccessor = new FrameAccessor(frameState, 0);
        FrameSetter frameSetter = new FrameSetter(frameState, 0);
        FrameSetter frameSetter2 = new FrameSetter(frameState, 1);
        FrameReader frameReader = new FrameReader(frameState, 0);
        Effects effects = EffectsHolder.INSTANCE;
        Object executeWithContext = AppUtils.executeWithContext(coroutineScope, new EffectsConfig(null, frameSetter, frameSetter2, frameAccessor, frameReader), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (executeWithContext != coroutineSingletons) {
            executeWithContext = unit;
        }
        return executeWithContext == coroutineSingletons ? executeWithContext : unit;
    }

    /**
     * Returns the parsed duration, or -1 when the metadata value is empty or missing. Any
     * exception while opening the source or parsing, such as a NumberFormatException, is logged
     * and also leaves -1. release in finally runs on both paths.
     */
    public static long extractVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = -1;
        try {
            retriever.setDataSource(path);
            String extractMetadata = retriever.extractMetadata(9);
            if (!TextUtils.isEmpty(extractMetadata)) {
                duration = Long.parseLong(extractMetadata);
            }
        } catch (Exception e2) {
            Logger2.d("IBG-Core", "Error while extracting video duration" + e2);
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                StringBuilder sb = new StringBuilder("Error while releasing mediaMetadataRetriever");
                sb.append(e);
                Logger2.d("IBG-Core", sb.toString());
            }
        }
        return duration;
    }

    /**
     * An empty list yields PolicyDecision.ALLOW.
     */
    public static PolicyDecision evaluatePolicy(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            ValueHelpers.ensureNullObject(iterator.next());
            throw null;
        }
        return PolicyDecision.ALLOW;
    }

    /**
     * Looks up the clock under MonotonicFrameClockKey; a context without one throws instead of
     * returning null.
     */
    public static final MonotonicFrameClock requireMonotonicFrameClock(CoroutineContext coroutineContext) {
        MonotonicFrameClock clock = (MonotonicFrameClock) coroutineContext.get(MonotonicFrameClockKey.INSTANCE);
        if (clock != null) {
            return clock;
        }
        throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.".toString());
    }

    /**
     * Only the TimeConstants.INVALID sentinel is rejected; no range check is made.
     */
    public static final boolean isValidTimestamp(long value) {
        return value != TimeConstants.INVALID;
    }

    /**
     * The method already holds the ReportUtils.class monitor, and the inner block takes it again;
     * Java monitors are reentrant, so this does not block. Holding the lock makes the null check
     * and the creation of cache atomic, so concurrent first calls share one ComponentFactory.
     */
    public static synchronized ReportProvider getInstance(ReportRequest reportRequest) {
        ReportProvider reportProvider;
        synchronized (ReportUtils.class) {
            if (cache == null) {
                cache = new ComponentFactory(2);
            }
            reportProvider = (ReportProvider) cache.get(reportRequest);
        }
        return reportProvider;
    }
}
