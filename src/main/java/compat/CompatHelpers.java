/*
 * Static helpers with no instance state; the only shared state is two caches, ResolverHolder's
 * ImageLoader and ThemeCompat's reflected rebase method, each guarded by its own lock. The image
 * composable fills defaulted parameters, finds or lazily builds an ImageLoader, and hands
 * everything to SdkUtils.loadImage. The index and range checks build messages with d and throw.
 * Other helpers guard ImageWriter and theme rebasing by API level, find character-cluster
 * boundaries with EmojiCompat or BreakIterator, and handle insets, layout direction, lifecycle
 * owner tags and dp conversion for views.
 */
package compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.emoji2.text.EmojiCompat;
import network.FixedTokenProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.good2go.app.R;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import com.google.android.material.internal.ViewUtils;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.layout.ContentScale;

import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.BreakIterator;
import java.util.WeakHashMap;


import app.coroutines.launch.SurveyUtils;

import app.core3.SdkUtils;

import kotlin.jvm.functions.Function1;

import checks.Preconditions;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import coil.ImageLoader;
import coil.compose.AsyncImagePainter;
import coil.compose.LocalImageLoaderKt;
import imageloading.ResolverHolder;

import imagecompose.ButtonClickListener;

import network.RequestBuilder;




import androidx.compose.ui.graphics.ColorFilter;

import themes.ThemeCompat;

import androidx.core.view.ViewCompat;

public abstract class CompatHelpers {
    /**
     * Composable that must run inside a composition. It opens a restart group, resolves its
     * arguments and draws through SdkUtils.loadImage. When endRestartGroup returns a scope, it
     * registers a ButtonClickListener holding the resolved arguments plus the original i2 and i3,
     * so a restart repeats the same call.
     */
    public static final void a(Object obj, String str, Modifier filterClickListener, Function1 callback, Function1 secondCallback, Alignment taskCompletionSource, ContentScale receiptsLoadCallback, float f10, ColorFilter localeManagerHelper, int i, Composer composer, int i2, int i3) {
        ComposerImpl iconLoadTarget = (ComposerImpl) composer;
        iconLoadTarget.startRestartGroup(-941517612);
        // Bits of i3 select default values for omitted parameters.
        Modifier filterClickListenerNO_OP = (i3 & 4) != 0 ? Modifier.Companion : filterClickListener;
        Function1 taskSuccessListenerNONE;
        int i4;
        if ((i3 & 8) != 0) {
            taskSuccessListenerNONE = AsyncImagePainter.Companion.getDefaultTransform();
            // -7169 is ~7168, so bits 10 to 12 of the flag word are cleared when the default
            // transform is substituted.
            i4 = i2 & -7169;
        } else {
            taskSuccessListenerNONE = callback;
            i4 = i2;
        }
        if ((i3 & 16) != 0) {
            secondCallback = null;
        }
        Alignment taskCompletionSource2 = (i3 & 32) != 0 ? Alignment.Companion.getCenter() : taskCompletionSource;
        ContentScale receiptsLoadCallbackDEFAULT = (i3 & 64) != 0 ? ContentScale.Companion.getFit() : receiptsLoadCallback;
        float f11 = (i3 & 128) != 0 ? 1.0f : f10;
        ColorFilter localeManagerHelper2 = (i3 & 256) != 0 ? null : localeManagerHelper;
        if ((i3 & 512) != 0) {
            i = 1;
            // 0x8fffffff clears bits 28 to 30 when i falls back to 1; those are the bits later
            // moved into the second flag word.
            i4 &= 0x8fffffff;
        }
        // A loader from the LocalImageLoader composition local wins; ResolverHolder is consulted
        // only when it is null.
        ImageLoader imageResolver = (ImageLoader) iconLoadTarget.consume(LocalImageLoaderKt.getLocalImageLoader());
        if (imageResolver == null) {
            Context context = (Context) iconLoadTarget.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Double-checked locking: the unlocked read skips the lock once the cache is set, and
            // the re-read under ResolverHolder.lock stops two threads from each building a loader.
            imageResolver = ResolverHolder.instance;
            if (imageResolver == null) {
                synchronized (ResolverHolder.lock) {
                    ImageLoader shared = ResolverHolder.instance;
                    if (shared != null) {
                        imageResolver = shared;
                    } else {
                        context.getApplicationContext();
                        ImageLoader created = SurveyUtils.buildDependencies(context);
                        imageResolver = created;
                        ResolverHolder.instance = created;
                    }
                }
            }
        }
        // Flag remapping: bits 4 to 6 are kept, 520 sets bits 3 and 9, and each three-bit group
        // from bits 7 to 27 moves up three bits. For example, bits 7 to 9 (0x380) become bits 10
        // to 12 (0x1C00). Bits 28 to 30 go to the second word as bits 1 to 3 via (i4 >> 27) & 14.
        SdkUtils.loadImage(obj, str, imageResolver, filterClickListenerNO_OP, taskSuccessListenerNONE, secondCallback, taskCompletionSource2, receiptsLoadCallbackDEFAULT, f11, localeManagerHelper2, i, iconLoadTarget, i4 & 112 | 520 | ((i4 << 3) & 7168) | ((i4 << 3) & 57344) | ((i4 << 3) & 458752) | ((i4 << 3) & 3670016) | ((i4 << 3) & 29360128) | ((i4 << 3) & 234881024) | ((i4 << 3) & 1879048192), (i4 >> 27) & 14, 0);
        ScopeUpdateScope recomposeScope = iconLoadTarget.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ButtonClickListener(obj, str, filterClickListenerNO_OP, taskSuccessListenerNONE, secondCallback, taskCompletionSource2, receiptsLoadCallbackDEFAULT, f11, localeManagerHelper2, i, i2, i3));
        }
    }

    /**
     * Left and top come from the packed offset, right and bottom add the packed size; offset (10,
     * 20) with size (30, 40) gives Rect(10, 20, 40, 60).
     */
    public static final androidx.compose.ui.geometry.Rect createRect(long j6, long j10) {
        return new androidx.compose.ui.geometry.Rect(geometry.Offset.x(j6), geometry.Offset.y(j6), geometry.PackedSize.getWidth(j10) + geometry.Offset.x(j6), geometry.PackedSize.getHeight(j10) + geometry.Offset.y(j6));
    }

    /**
     * Any Throwable from close is logged under the IBG-Core tag with the writer's class name
     * instead of being thrown to the caller.
     */
    public static void c(OutputStreamWriter outputStreamWriter) {
        try {
            outputStreamWriter.close();
        } catch (Throwable th2) {
            logging.Logger2.error("IBG-Core", "Failed to close " + outputStreamWriter.getClass().getSimpleName(), th2);
        }
    }

    /**
     * Builds the message for an index that already failed a bound check, labelled by str. A
     * negative index is reported first; otherwise d(5, 3, "index") describes index 5 against size
     * 3. A negative size with a non-negative index throws IllegalArgumentException instead.
     */
    public static String d(int i, int i2, String str) {
        if (i < 0) {
            return session.capture.CapturePreconditions.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return session.capture.CapturePreconditions.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(i2).toString());
    }

    /**
     * When z7 is false, throws IllegalArgumentException with str as the template for j6; when
     * true, nothing is formatted.
     */
    public static void e(long j6, String str, boolean z7) {
        if (!z7) {
            throw new IllegalArgumentException(session.capture.CapturePreconditions.format(str, Long.valueOf(j6)));
        }
    }

    /**
     * Passes only for 0 <= i < i2, so f(3, 3) throws IndexOutOfBoundsException. A negative size is
     * reported, as IllegalArgumentException, only when the index is non-negative.
     */
    public static void f(int i, int i2) {
        if (i < 0 || i >= i2) {
            String strFormat;
            if (i < 0) {
                strFormat = session.capture.CapturePreconditions.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(i2).toString());
            } else {
                strFormat = session.capture.CapturePreconditions.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(strFormat);
        }
    }

    /**
     * Unlike f, i equal to the size passes: g(3, 3) passes, g(4, 3) throws.
     */
    public static void g(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(d(i, i2, "index"));
        }
    }

    /**
     * Requires 0 <= i <= i2 <= i4. The message blames the start first, then the end, and only when
     * both lie in [0, i4] the order; h(2, 1, 5) reports end 1 below start 2.
     */
    public static void h(int i, int i2, int i4) {
        if (i < 0 || i2 < i || i2 > i4) {
            throw new IndexOutOfBoundsException((i >= 0 && i <= i4) ? (i2 >= 0 && i2 <= i4) ? session.capture.CapturePreconditions.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)) : d(i2, i4, "end index") : d(i, i4, "start index"));
        }
    }

    /**
     * The padding is captured once, so each insets dispatch gets a new RelativePadding built from
     * that original value, not from padding the listener may have changed.
     */
    public static void i(View view, ViewUtils.OnApplyWindowInsetsListener sessionDirectory) {
        ViewUtils.RelativePadding insets = new ViewUtils.RelativePadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> sessionDirectory.onApplyWindowInsets(v, windowInsets, new ViewUtils.RelativePadding(insets)));
        // An unattached view gets a one-shot attach listener that removes itself and then requests
        // insets.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() { public void onViewAttachedToWindow(View v) { v.removeOnAttachStateChangeListener(this); ViewCompat.requestApplyInsets(v); } public void onViewDetachedFromWindow(View v) { } });
        }
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 8 on a density-2.0 screen gives 16.0 pixels.
     */
    public static float dpToPx(int i, Context context) {
        return TypedValue.applyDimension(1, i, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the end of the character cluster after offset i. EmojiCompat is used only when
     * configured and loaded; a -1 from getEmojiEnd means i is not inside an emoji, and
     * BreakIterator.following(i) answers instead.
     */
    public static final int k(int i, String str) {
        BreakIterator characterInstance;
        boolean loaded = true;
        Integer num = null;
        EmojiCompat emojiCompatBuild;
        // Load state 1 is EmojiCompat.LOAD_STATE_SUCCEEDED; any other state, or no configuration,
        // skips emoji handling.
        if (!EmojiCompat.isConfigured() || (emojiCompatBuild = EmojiCompat.get()).getLoadState() != 1) {
            emojiCompatBuild = null;
        }
        if (emojiCompatBuild != null) {
            if (emojiCompatBuild.getLoadState() != 1) {
                loaded = false;
            }
            Preconditions.checkState("Not initialized yet", loaded);
            Integer numValueOf = emojiCompatBuild.getEmojiEnd(str, i);
            if (numValueOf.intValue() != -1) {
                num = numValueOf;
            }
        }
        if (num != null) {
            return num.intValue();
        }
        characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        return characterInstance.following(i);
    }

    /**
     * Backward counterpart of k: the start of the cluster before i, from EmojiCompat or else
     * BreakIterator.preceding(i).
     */
    public static final int l(int i, String str) {
        BreakIterator characterInstance;
        Integer num = null;
        boolean loaded = true;
        EmojiCompat emojiCompatBuild;
        if (!EmojiCompat.isConfigured() || (emojiCompatBuild = EmojiCompat.get()).getLoadState() != 1) {
            emojiCompatBuild = null;
        }
        if (emojiCompatBuild != null) {
            // The emoji lookup looks at the character before i, clamped so i = 0 still looks at
            // offset 0.
            int iMax = Math.max(0, i - 1);
            if (emojiCompatBuild.getLoadState() != 1) {
                loaded = false;
            }
            Preconditions.checkState("Not initialized yet", loaded);
            Integer numValueOf = emojiCompatBuild.getEmojiStart(str, iMax);
            if (numValueOf.intValue() != -1) {
                num = numValueOf;
            }
        }
        if (num != null) {
            return num.intValue();
        }
        characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        return characterInstance.preceding(i);
    }

    /**
     * Reads back what t stores, searching this view and its ancestors; null when none is set.
     */
    public static final LifecycleOwner m(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    /**
     * Replaces the builder's token provider with a fixed token. It is the record's appToken when
     * both the record and the token are non-null. A record with a null token uses the SdkSettings
     * singleton's token, and a null record uses TokenMappingConfigs.
     */
    public static final void applyEmojiFont(RequestBuilder requestBuilder, ibg.state.SessionRecord sessionRecord) {
        String mappedAppToken2;
        if (sessionRecord == null || (mappedAppToken2 = sessionRecord.appToken) == null) {
            // A record without an app token uses k2_2.q().v; no record at all uses the mapped app
            // token.
            mappedAppToken2 = sessionRecord != null && sessionRecord.appToken == null ? app.store.SdkSettings.getInstance().token : tokenmapping.TokenMappingConfigs.INSTANCE.getMappedAppToken2();
        }
        requestBuilder.tokenProvider = new FixedTokenProvider(mappedAppToken2);
    }

    /**
     * Direction 1 is ViewCompat.LAYOUT_DIRECTION_RTL.
     */
    public static boolean o(View view) {
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    /**
     * i is the maximum image count; below API 23 a RuntimeException is thrown instead.
     */
    public static android.media.ImageWriter p(int i, Surface surface) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 23) {
            throw new RuntimeException("Unable to call newInstance(Surface, int) on API " + sdkInt + ". Version 23 or higher required.");
        }
        return ImageWriter.newInstance(surface, i);
    }

    /**
     * 3 gives SRC_OVER, 5 SRC_IN, 9 SRC_ATOP, 14 MULTIPLY, 15 SCREEN, 16 ADD; any other code
     * returns mode unchanged.
     */
    public static PorterDuff.Mode q(int i, PorterDuff.Mode mode) {
        return i != 3 ? i != 5 ? i != 9 ? i != 14 ? i != 15 ? i != 16 ? mode : PorterDuff.Mode.ADD : PorterDuff.Mode.SCREEN : PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_ATOP : PorterDuff.Mode.SRC_IN : PorterDuff.Mode.SRC_OVER;
    }

    public static void r(ImageWriter imageWriter, Image image) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 23) {
            throw new RuntimeException("Unable to call queueInputImage() on API " + sdkInt + ". Version 23 or higher required.");
        }
        imageWriter.queueInputImage(image);
    }

    /**
     * API 29 and up call rebase directly, below 23 nothing happens, and 23 to 28 use a reflected
     * method cached in ThemeCompat.
     */
    public static void s(Resources.Theme theme) {
        Object obj;
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            theme.rebase();
            return;
        }
        if (i < 23) {
            return;
        }
        obj = ThemeCompat.LOCK;
        synchronized (obj) {
            if (!ThemeCompat.FETCHED) {
                try {
                    Method rebaseMethod = Resources.Theme.class.getDeclaredMethod("rebase");
                    ThemeCompat.REBASE_METHOD = rebaseMethod;
                    rebaseMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e);
                }
                // Set even after a failed lookup, so the search runs only once.
                ThemeCompat.FETCHED = true;
            }
            Method method = ThemeCompat.REBASE_METHOD;
            if (method != null) {
                try {
                    method.invoke(theme);
                } catch (IllegalAccessException | InvocationTargetException e3) {
                    Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e3);
                    // Clearing the cache after a failed call makes later calls skip reflection.
                    ThemeCompat.REBASE_METHOD = null;
                }
            }
        }
    }

    public static final void t(View view, LifecycleOwner lifecycleOwner) {
        // Stored under this tag id so it can be read back with the same id.
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }
}
