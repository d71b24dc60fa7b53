/*
 * Serves shared components from one object through getters that create each one on demand. Most
 * build it under the object's lock on first use and keep it; a few hold it only through a
 * WeakReference and rebuild it after collection; some construct a new instance on every call. The
 * getters feed one another: cacheManager sits behind analyticsConfig and many other components,
 * and appContext gates apmDatabase, databaseManager and the two PowerStateReceiver stores, so
 * those return null until a context exists. The synchronized(ServiceLocator) blocks and the
 * @Synchronized getters lock the same object monitor, and because that lock is reentrant a getter
 * may call another while holding it. Beside this wiring sit helpers for size constraints held in a
 * Long, for parsing theme motion easings and path data into PathSegment arrays, plus
 * encryption-key setup, per-feature percentage sampling, named single-thread executors and opening
 * the app's store listing.
 */
package app.instabug.core2

import android.animation.TimeInterpolator
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.util.Base64
import android.util.Rational
import android.util.TypedValue
import android.view.Choreographer
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.lifecycle.RemoteFeatureSwitches
import app.store.SessionProvider as AnalyticsTracker
import app.application.AppUpdateLauncher
import app.camera.CameraInfoHolder
import androidx.core.util.Preconditions as Checks
import composite.CompositeHandler
import logging.Logger as ConfigSource
import app.constraints.SizeConstraints
import app.content.ContentCache
import app.core.EncoderFields
import app.core.LoyaltyCardArgs
import app.core.TaggedDispatcher
import app.core2.MultiPurposeTask
import app.core3.ConfigFetcher
import app.core3.ErrorLogger
import app.core3.RangeUtils
import app.data.DataHolder
import app.database.schema.DatabaseProvider
import app.dispatch.CaptureSettings
import uitrace.UiTraceHandler as DispatchTarget
import framedrops.NetworkCallbacks as FrameSource
import androidx.core.view.animation.PathInterpolatorCompat as Easings
import app.errors.ArgumentError
import app.exec.NamedThreadFactory
import app.flags.FeatureFlags
import app.flags.FlagsStore
import app.flagsource.FlagSource
import choreography.FrameCallbackHolder as FrameHolder
import app.graphics.PathSegment
import app.handler.DiagnosticsDatabase
import app.handler.MultiRoleHandler
import app.handler.DiagnosticsDatabase as ConfigHolder
import app.holders.TaskCounter
import app.keys.KeySpecs
import app.keystore.AesKeyStoreHolder
import app.keystore.KeyStoreHolder
import app.keystore.PreferencesHolder
import app.launch.AppLaunchState
import app.launch.AppLaunchTracker
import app.launch.LaunchSettings
import app.lazyholder.LazyHolder
import logging.Logger2
import android.animation.TimeInterpolator as MotionEasing
import safety.SafeRunner as ObservableHolder
import app.observer.ConfigObserver
import app.parcel.ParcelWriter
import app.percentage.PercentageValues
import settings.SettingsStore as PrefsStore
import app.proto.ProtoBuilder
import app.proto.ValueHolder
import app.provider.ThreadPoolProvider
import app.ratelimit.RateLimiter
import com.google.android.gms.common.api.ApiException as ErrorResult
import com.google.android.gms.common.api.ResolvableApiException as ResolvableErrorResult
import app.dispatch4.TaggedDispatcher as RoutedDispatcher
import app.sanitization.SanitizationSettings
import app.sanitization.SanitizationSource
import app.session3.SessionRepository
import app.session3.SqliteSessionRepository
import app.sessions.SessionProcessor
import app.sessionstate.SessionStateTask
import app.settings2.Encoder
import app.settings2.InstabugSdk
import app.settings2.LottieColorCallback
import app.settingscache.SettingsCache
import app.sizespec.SizeSpec
import app.store.SessionProvider
import app.store.TaskHolder
import app.view.MultiTypeHandler
import apm.config.ApmExperimentsHolder
import apm.config.ApmExperimentsApi as ExperimentsSource
import com.google.android.gms.common.api.Status
import com.instabug.apm.ApmConfig
import com.instabug.library.encryption.StaticKeyProvider
import csv.CsvListCodec
import power.PowerStateReceiver
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.util.Calendar
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.ceil

object ServiceLocator {

    @JvmField
    var recorderHelper: AppLaunchState? = null

    @Volatile
    @JvmField
    var crashHandler: MultiRoleHandler? = null

    @Volatile
    @JvmField
    var memoryCache: DiagnosticsDatabase? = null

    /**
     * Backing field for diskCache; it is volatile so the unlocked first null check in the
     * double-checked getter sees a fully published instance.
     */
    @Volatile
    @JvmField
    var diskCacheInstance: ConfigHolder? = null

    /**
     * Backing field for analyticsTracker, filled once from SessionProvider.getInstance() by
     * double-checked locking.
     */
    @Volatile
    @JvmField
    var analyticsTrackerInstance: SessionProvider? = null

    /**
     * Backing field for threadHelper, filled once by double-checked locking like the two fields
     * above.
     */
    @Volatile
    @JvmField
    var threadHelperInstance: TaggedDispatcher? = null

    @Volatile
    @JvmField
    var apmConfig: ApmConfig? = null

    /**
     * Backing fields for primaryStore and secondaryStore; each stays null until a call finds
     * appContext non-null.
     */
    @JvmField
    var primaryStoreInstance: PowerStateReceiver? = null

    @JvmField
    var secondaryStoreInstance: PowerStateReceiver? = null

    /**
     * Once set, encryptionKey returns this value without touching the keystore again, and that
     * includes a fallback key.
     */
    @JvmField
    var encryptionKeyInstance: Key? = null

    /**
     * When this is null, appContext falls back to InstabugSdk.getContext(), but only after
     * InstabugSdk.isBuilt() is true.
     */
    @JvmField
    var appContextInstance: Context? = null

    /**
     * Backing field for cacheManager; once built it is kept for the process, whatever prefs store
     * was found at that time.
     */
    @JvmField
    var cacheManagerInstance: FeatureFlags? = null

    /**
     * Backing field for featureStore; it stays null until cacheManager and apmDatabase are both
     * available in the same call.
     */
    @JvmField
    var featureStoreInstance: SanitizationSettings? = null

    @JvmField
    var flagsStore: FlagsStore? = null

    @JvmField
    var stringCodecInstance: CameraInfoHolder? = null

    /**
     * Map from executor name to its single-thread pool, created by the first getThreadPool call.
     */
    @JvmField
    var threadPools: MutableMap<String, ThreadPoolExecutor>? = null

    @JvmField
    var requestQueueInstance: ValueHolder? = null

    @JvmField
    var eventBusInstance: ContentCache? = null

    @JvmField
    var databaseStoreInstance: FlagSource? = null

    @JvmField
    var taskRunnerInstance: MultiPurposeTask? = null

    @JvmField
    var jobQueueInstance: SessionStateTask? = null

    /**
     * Backing field for syncManager, filled on its first call.
     */
    @JvmField
    var actionQueueInstance: SqliteSessionRepository? = null

    /**
     * Weak holders for trackerCache, sessionCache, fileCache and databaseManager; once the
     * referent is collected, the matching getter builds a fresh one.
     */
    @JvmField
    var userInfoRef: WeakReference<SettingsCache?>? = null

    @JvmField
    var cachedRef: WeakReference<Any?>? = null

    @JvmField
    var sessionRef: WeakReference<DataHolder?>? = null

    @JvmField
    var fileCacheRef: WeakReference<LazyHolder?>? = null

    @JvmField
    var surveyCacheInstance: RateLimiter? = null

    @JvmField
    var preferenceHelper: TaskHolder? = null

    @JvmField
    var surveyRouterInstance: DispatchTarget? = null

    @JvmField
    var databaseManagerRef: WeakReference<DatabaseProvider>? = null

    @JvmField
    var connectionPoolInstance: EncoderFields? = null

    @JvmField
    var surveyRequestHandlerInstance: SessionProcessor? = null

    @JvmField
    var surveyPersister: CaptureSettings? = null

    /**
     * Set by the first getReplayController call; the context and flag given to later calls are
     * ignored.
     */
    @JvmField
    var screenRecorder: LaunchSettings? = null

    @JvmField
    var networkConfig: AppLaunchTracker? = null

    /**
     * Backing field for sessionState; it stays null until all of its inputs are non-null, so each
     * call retries the build.
     */
    @JvmField
    var sessionManager: ExperimentsSource? = null

    /**
     * Checks the width order first, then the height order, then non-negative minimums, and throws
     * IllegalArgumentException for the first one that fails; for example (10, 5, 0, 0) fails on
     * width before height is looked at. The maximums need no separate sign check because they are
     * already at least the minimums.
     */
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        if (maxWidth < minWidth) {
            throw IllegalArgumentException("maxWidth($maxWidth) must be >= than minWidth($minWidth)".toString())
        } else if (maxHeight < minHeight) {
            throw IllegalArgumentException("maxHeight($maxHeight) must be >= than minHeight($minHeight)".toString())
        } else {
            require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
            return SizeSpec.create(minWidth, maxWidth, minHeight, maxHeight)
        }
    }

    /**
     * Shifts every bound by the given offsets and clamps each result at zero. Both bounds of an
     * axis move by the same amount and are clamped at the same floor, so their order is kept and
     * createConstraints accepts the result for valid input. Example: width 10..50 with horizontal
     * -20 gives min -10 clamped to 0, and max 30.
     */
    fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
        var minWidth = SizeConstraints.minWidth(constraints) + horizontal
        if (minWidth < 0) {
            minWidth = 0
        }
        var maxWidth = SizeConstraints.maxWidth(constraints)
        // Int.MAX_VALUE is left as it stands rather than shifted, so adding a positive offset
        // never overflows it and a negative one never pulls it down.
        if (maxWidth != Int.MAX_VALUE) {
            maxWidth += horizontal
            if (maxWidth < 0) {
                maxWidth = 0
            }
        }
        var minHeight = SizeConstraints.minHeight(constraints) + vertical
        if (minHeight < 0) {
            minHeight = 0
        }
        var maxHeight = SizeConstraints.maxHeight(constraints)
        // Same rule as for the width: a maximum of Int.MAX_VALUE is kept, and any other value is
        // shifted and clamped at zero.
        if (maxHeight != Int.MAX_VALUE) {
            val shifted = maxHeight + vertical
            maxHeight = if (shifted >= 0) shifted else 0
        }
        return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
    }

    // Clamps a packed size (width in the high 32 bits, height in the low 32 bits) into the constraints.
    fun unionRects(constraints: Long, size: Long): Long {
        // Each half is clamped on its own. Example: size (200, 50) with width range 0..100 and
        // height range 60..80 gives (100, 60).
        return ParcelWriter.pack(
            RangeUtils.clamp(
                (size shr 32).toInt(),
                SizeConstraints.minWidth(constraints), SizeConstraints.maxWidth(constraints)
            ),
            RangeUtils.clamp(
                (size and 0xffffffffL).toInt(), SizeConstraints.minHeight(constraints),
                SizeConstraints.maxHeight(constraints)
            )
        )
    }

    /**
     * Single-axis form of the clamp in unionRects, using only the width bounds; clampHeight does
     * the same with the height bounds.
     */
    fun clampWidth(constraints: Long, width: Int) = RangeUtils.clamp(
        width,
        SizeConstraints.minWidth(constraints), SizeConstraints.maxWidth(constraints)
    )

    fun clampHeight(constraints: Long, height: Int) = RangeUtils.clamp(
        height,
        SizeConstraints.minHeight(constraints), SizeConstraints.maxHeight(constraints)
    )

    /**
     * Makes a deep copy: every entry is a new PathSegment and every params array is a new array,
     * so later edits to the copy leave the source untouched. A null source gives null and an empty
     * one gives an empty array.
     */
    fun copyPathData(source: Array<out PathSegment>?): Array<PathSegment>? {
        if (source == null) {
            return null
        }
        val copy = Array(source.size) { PathSegment() }
        for (i in source.indices) {
            copy[i].type = source[i].type
            val params = source[i].params
            // copyFloats with the full length copies every value and allocates a new array.
            copy[i].params = copyFloats(params, params.size)
        }
        return copy
    }

    /**
     * Passes on a minimum width and height of 0, a maximum width of Int.MAX_VALUE when bit 2 of
     * flags is set or minWidth otherwise, and a maximum height of Int.MAX_VALUE when bit 8 is set
     * or maxWidth otherwise. Example: flags 0 with (30, 60) gives widths 0..30 and heights 0..60;
     * flags 10 makes both maximums unbounded.
     */
    fun createConstraintsWithFlags(minWidth: Int, maxWidth: Int, flags: Int): Long {
        val minHeight = 0
        val maxHeight = if ((flags and 8) != 0) Int.MAX_VALUE else maxWidth
        val finalMaxWidth = if ((flags and 2) != 0) Int.MAX_VALUE else minWidth
        return createConstraints(minHeight, finalMaxWidth, minHeight, maxHeight)
    }

    /**
     * Two arrays match when they have the same length and, at each index, the same command type
     * and the same number of params; the param values are not compared. A null on either side,
     * including both null, gives false.
     */
    fun isSameShape(source: Array<out PathSegment>?, target: Array<out PathSegment>?): Boolean {
        if (source == null || target == null || source.size != target.size) {
            return false
        }
        for (i in source.indices) {
            if (source[i].type != target[i].type || source[i].params.size != target[i].params.size) {
                return false
            }
        }
        return true
    }

    // Packs the bits of two floats into one long: the first in the high half, the second in the low half.
    fun packFloats(val1: Float, val2: Float): Long {
        // The mask on val2 stops the sign extension of the Int-to-Long conversion from filling the
        // high half with ones when val2 is negative.
        return val1.toBits().toLong() shl 32 or
                (val2.toBits().toLong() and 0xffffffffL)
    }

    @JvmStatic fun spreadBits(bits: Int): Int {
        val lowBits = bits and 0x12492492
        val highBits = bits and 0x24924924
        return (bits and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
    }

    /**
     * The identity check also covers both values being null. After it, a null val1 gives false and
     * anything else defers to val1.equals(val2).
     */
    fun safeEquals(val1: Any?, val2: Any?): Boolean {
        if (val1 === val2) {
            return true
        }
        return val1 != null && val1.equals(val2)
    }

    /**
     * Maps true to 1, false to 0 and null to -1.
     */
    fun booleanToInt(value: Boolean?): Int {
        return when (value) {
            true -> 1
            false -> 0
            null -> -1
            else -> throw ArgumentError(15, 0)
        }
    }

    /**
     * Both ranges include their ends. The width comes from the high 32 bits and the height from
     * the low 32 bits, and the height bounds are only read once the width passes.
     */
    fun containsRange(constraints: Long, size: Long): Boolean {
        val minWidth = SizeConstraints.minWidth(constraints)
        val maxWidth = SizeConstraints.maxWidth(constraints)
        val width = (size shr 32).toInt()
        if (minWidth <= width && width <= maxWidth) {
            val minHeight = SizeConstraints.minHeight(constraints)
            val maxHeight = SizeConstraints.maxHeight(constraints)
            val height = (size and 0xffffffffL).toInt()
            if (minHeight <= height && height <= maxHeight) {
                return true
            }
        }
        return false
    }

    /**
     * Computes the height that ratio gives for width and accepts height when that value lies
     * strictly within 16 of it, with the lower bound floored at 0. Checks.checkArgument throws
     * IllegalArgumentException unless height is a multiple of 16. Example: width 1920 with ratio
     * 9/16 gives 1080.0, and height 1088 has the open range 1072..1104, so the result is true.
     */
    fun isAspectRatioClose(width: Int, height: Int, ratio: Rational): Boolean {
        Checks.checkArgument(height % 16 == 0)
        // The numerator-times-width product is computed as an Int before it is turned into a
        // Double.
        val outputRatio = (ratio.numerator * width).toDouble() / ratio.denominator
        val floor = Math.max(0, height - 16)
        val ceiling = height + 16
        return outputRatio > floor && outputRatio < ceiling
    }

    /**
     * Rounds up before converting, so 2.1 becomes 3.0 before ConfigFetcher.roundToInt sees it.
     */
    fun roundUpToInt(value: Float) = ConfigFetcher.roundToInt(ceil(value))

    /**
     * Resolves a theme attribute into an interpolator. An attribute that does not resolve gives
     * fallback. A string of the form cubic-bezier(...) or path(...) is parsed into an Easings
     * curve, and any other string-typed value is loaded with AnimationUtils as the interpolator
     * resource named by its resourceId.
     */
    fun resolveEasing(
        context: Context,
        attrResId: Int,
        fallback: MotionEasing,
    ): TimeInterpolator {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attrResId, value, true)) {
            return fallback
        }
        // Every accepted form must arrive as a string-typed value; any other type throws
        // IllegalArgumentException with this message.
        require(value.type == TypedValue.TYPE_STRING) {
            "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
        }
        val stringValue = value.string.toString()
        return if (isFunctionCall(
                stringValue, "cubic-bezier"
            ) || isFunctionCall(stringValue, "path")
        ) {
            val interpolator: Interpolator = if (isFunctionCall(stringValue, "cubic-bezier")) {
                // Strips the "cubic-bezier(" prefix and the closing parenthesis, then splits on
                // commas. Example: "cubic-bezier(0.4,0,0.2,1)" gives four strings, and each must
                // parse into the 0..1 range, which applies to the y values too.
                val numbers =
                    stringValue.substring("cubic-bezier".length + 1, stringValue.length - 1)
                        .split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                require(numbers.size == 4) { "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${numbers.size}" }
                val x0 = parseControlPoint(0, numbers)
                val y0 = parseControlPoint(1, numbers)
                val x1 = parseControlPoint(2, numbers)
                val y1 = parseControlPoint(3, numbers)
                Easings.create(x0, y0, x1, y1)
            } else if (isFunctionCall(stringValue, "path")) {
                // The body between "path(" and the closing parenthesis is parsed into a Path.
                // parsePathData returns null only for a null argument, and this argument is a
                // non-null string, so the !! below holds.
                val path = parsePath(
                    stringValue.substring(
                        "path".length + 1, stringValue.length - 1
                    )
                )
                Easings.create(path!!)
            } else {
                throw IllegalArgumentException("Invalid motion easing type: $stringValue")
            }
            interpolator
        } else {
            // A regular interpolator resource.
            AnimationUtils.loadInterpolator(context, value.resourceId)
        }
    }

    /**
     * The name must be followed at once by "(" and the string must end with ")", so a leading
     * space or "cubic-bezier (" does not match.
     */
    fun isFunctionCall(input: String, name: String): Boolean {
        return input.startsWith(name + "(") && input.endsWith(")")
    }

    /**
     * A value that is not a number throws NumberFormatException from toFloat; a number outside
     * 0..1 throws IllegalArgumentException.
     */
    fun parseControlPoint(index: Int, values: Array<String>): Float {
        val controlPoint = values[index].toFloat()
        require(controlPoint >= 0.0f && controlPoint <= 1.0f) {
            "Motion easing control point value must be between 0 and 1; instead got: $controlPoint"
        }
        return controlPoint
    }

    /**
     * Splits the text into segments and replays them into a new Path through PathSegment.drawTo.
     * Any RuntimeException from drawing is rethrown with the full path text in its message.
     */
    fun parsePath(pathData: String): Path? {
        val path = Path()
        val nodes = parsePathData(pathData)
        if (nodes != null) {
            try {
                PathSegment.drawTo(nodes, path)
                return path
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", e)
            }
        }
        return null
    }

    /**
     * Cuts the text at every command letter found by nextStart: each piece gives a PathSegment
     * whose type is its first character and whose params are the numbers after it. Example: "M0
     * 0L1 1" gives M with [0, 0] and L with [1, 1]. Empty input gives an empty array.
     */
    fun parsePathData(pathData: String?): Array<PathSegment>? {
        if (pathData == null) {
            return null
        }
        var start = 0
        var end = 1
        val list = ArrayList<PathSegment>()
        while (end < pathData.length) {
            end = nextStart(pathData, end)
            // Trimming drops spaces and control characters at both ends, and pieces that are empty
            // after trimming are skipped.
            val s = pathData.substring(start, end).trim { it <= ' ' }
            if (s.length > 0) {
                val `val` = parseFloats(s, 0, s.length)
                val pathNode = PathSegment()
                pathNode.type = s[0]
                pathNode.params = `val`
                list.add(pathNode)
            }
            start = end
            end++
        }
        // Catches a single command letter left at the very end, which the loop exits before
        // reading. Example: for "M0 0z" the loop stops with start at the 'z', so 'z' is added with
        // no params; a lone "z" gives one segment in the same way.
        if (end - start == 1 && start < pathData.length) {
            val value = FloatArray(0)
            val pathNode = PathSegment()
            pathNode.type = pathData[start]
            pathNode.params = value
            list.add(pathNode)
        }
        return list.toTypedArray()
    }

    /**
     * Returns the index of the next ASCII letter at or after end, skipping e and E because those
     * mark exponents inside numbers; it returns the length when no letter follows.
     */
    private fun nextStart(s: String?, end: Int): Int {
        var end = end
        var c: Char
        while (end < s!!.length) {
            c = s[end]
            // A product of the two distances is zero or below only when c lies between the bounds.
            // Example: for 'M', 12 × -13 = -156.
            if ((c - 'A') * (c - 'Z') <= 0 || (c - 'a') * (c - 'z') <= 0) {
                if (c != 'e' && c != 'E') {
                    return end
                }
            }
            end++
        }
        return end
    }

    /**
     * Reads the numbers that follow the command letter at start. Numbers are split at spaces and
     * commas, at a minus sign that does not follow an exponent, and at a second dot. Example:
     * "l-1-2" gives [-1, -2], "m.5.5" gives [0.5, 0.5], and "L1e-5" stays one number. A close
     * command gives an empty array.
     */
    private fun parseFloats(s: String, start: Int, end: Int): FloatArray {
        if (s[start] == 'z' || s[start] == 'Z') {
            return FloatArray(0)
        }
        try {
            // Every number takes at least one character, so s.length is a safe upper bound on the
            // count; the array is trimmed to count at the end.
            val results = FloatArray(s.length)
            var count = 0
            var startPosition = start + 1
            var endPosition: Int
            while (startPosition < end) {
                endPosition = startPosition
                var prevIsExponent = false
                var seenDot = false
                var endFound = false
                var endsWithSeparator = false
                while (endPosition < end) {
                    // seenDot and prevIsExponent are reset for every number because they are
                    // declared inside the outer loop.
                    when (s[endPosition]) {
                        ' ' -> {
                            prevIsExponent = false
                            endFound = true
                        }

                        'e', 'E' -> prevIsExponent = true

                        ',' -> {
                            prevIsExponent = false
                            endFound = true
                        }

                        '-' -> {
                            // A minus sign starts a new number unless it follows an exponent.
                            if (endPosition != startPosition && !prevIsExponent) {
                                endFound = true
                                endsWithSeparator = true
                            }
                            prevIsExponent = false
                        }

                        '.' -> {
                            // A second dot starts a new number.
                            if (!seenDot) {
                                seenDot = true
                            } else {
                                endFound = true
                                endsWithSeparator = true
                            }
                            prevIsExponent = false
                        }

                        else -> prevIsExponent = false
                    }
                    if (endFound) {
                        break
                    }
                    endPosition++
                }
                // Runs of separators such as two spaces produce an empty span here and add
                // nothing.
                if (startPosition < endPosition) {
                    results[count++] = s.substring(startPosition, endPosition).toFloat()
                }
                // A minus sign or dot that ended a number belongs to the next one, so scanning
                // restarts on it; a space or comma is stepped over. Example: in "L10,-5" the comma
                // ends "10", and the next number starts at the '-', giving -5.
                startPosition = if (endsWithSeparator) {
                    endPosition
                } else {
                    endPosition + 1
                }
            }
            return copyFloats(results, count)
        } catch (e: NumberFormatException) {
            // A bad number is rethrown with the text of the whole segment so the caller can see
            // which command failed.
            throw RuntimeException("error in parsing \"" + s.substring(start, end) + "\"", e)
        }
    }

    /**
     * Returns a new array of length actualLen: a longer length pads with zeros and a shorter one
     * truncates. A negative actualLen throws IllegalArgumentException from require.
     */
    fun copyFloats(input: FloatArray, actualLen: Int): FloatArray {
        require(actualLen >= 0)
        if (input.size < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val result = FloatArray(actualLen)
        System.arraycopy(input, 0, result, 0, Math.min(actualLen, input.size))
        return result
    }

    /**
     * A Status carrying a resolution becomes the resolvable subtype, so callers can tell from the
     * type whether the error has a resolution to start.
     */
    fun fromStatus(status: Status): ErrorResult {
        if (status.resolution != null) {
            return ResolvableErrorResult(status)
        }
        return ErrorResult(status)
    }

    /**
     * Builds a new holder on every call, with its reporter wrapping a freshly built
     * analyticsConfig.
     */
    fun createObservableHolder(): ObservableHolder {
        val holder = ObservableHolder(0)
        holder.reporter = ConfigObserver(analyticsConfig)
        return holder
    }

    /**
     * Builds a new holder on every call. Choreographer.getInstance() returns the choreographer of
     * the calling thread's Looper and throws on a thread without one, so this must run on such a
     * thread.
     */
    @JvmStatic fun createFrameCallback(source: FrameSource, factor: Float): FrameHolder {
        val frameHolder = FrameHolder()
        frameHolder.lastFrameTime = -1L
        frameHolder.source = source
        frameHolder.factor = factor
        frameHolder.choreographer = Choreographer.getInstance()
        return frameHolder
    }

    /**
     * Not cached: when appContextInstance is null, the fallback context is looked up again on
     * every call.
     */
    val appContext: Context?
        get() {
            synchronized(ServiceLocator) {
                val context = appContextInstance
                if (context == null) {
                    return if (InstabugSdk.isBuilt()) {
                        InstabugSdk.getContext()
                    } else {
                        null
                    }
                }
                return context
            }
        }

    /**
     * Double-checked locking: the locked second check stops two threads that both saw null from
     * building two trackers.
     */
    val analyticsTracker: AnalyticsTracker?
        get() {
            if (analyticsTrackerInstance == null) {
                synchronized(ServiceLocator) {
                    if (analyticsTrackerInstance == null) {
                        analyticsTrackerInstance = SessionProvider.getInstance()
                    }
                }
            }
            return analyticsTrackerInstance
        }

    /**
     * The !! cannot fail here because the field was either already non-null or was just assigned
     * under the lock.
     */
    @JvmStatic val diskCache: ConfigHolder
        get() {
            if (diskCacheInstance == null) {
                synchronized(ServiceLocator) {
                    if (diskCacheInstance == null) {
                        diskCacheInstance = ConfigHolder(21)
                    }
                }
            }
            return diskCacheInstance!!
        }

    /**
     * Not cached: each call asks ThreadPoolProvider for the named prefs store again, and the
     * result is null while no context is available.
     */
    val apmDatabase: PrefsStore?
        get() {
            synchronized(ServiceLocator) {
                val context = appContext ?: return null
                return ThreadPoolProvider.getPrefsStore(context, "instabug_apm")
            }
        }

    /**
     * Same double-checked pattern as analyticsTracker; the instance is created once and kept.
     */
    val threadHelper: TaggedDispatcher?
        get() {
            if (threadHelperInstance == null) {
                synchronized(ServiceLocator) {
                    if (threadHelperInstance == null) {
                        threadHelperInstance =
                            TaggedDispatcher(20)
                    }
                }
            }
            return threadHelperInstance
        }

    /**
     * Unlike the double-checked getters, this one takes the lock on every call.
     */
    val stringCodec: CameraInfoHolder
        @Synchronized get() {
            if (stringCodecInstance == null) {
                stringCodecInstance = CameraInfoHolder()
            }
            return stringCodecInstance!!
        }

    val connectionPool: EncoderFields?
        @Synchronized get() {
            if (connectionPoolInstance == null) {
                connectionPoolInstance =
                    EncoderFields(24)
            }
            return connectionPoolInstance
        }

    /**
     * A new instance on every call, each with its own freshly built analyticsConfig.
     */
    val loyaltyCardArgs: LoyaltyCardArgs
        get() = LoyaltyCardArgs(17, analyticsConfig)

    /**
     * Collects the database manager, tracker cache and cacheManager. The experiments holder is
     * built only when all three are present; otherwise sessionManager stays null and the next call
     * tries again.
     */
    val sessionState: ExperimentsSource?
        @Synchronized get() {
            if (sessionManager == null) {
                val dbManager = databaseManager
                val sourceConfig = analyticsConfig
                val listCodec = CsvListCodec()
                val source: LottieColorCallback? = if (dbManager != null) {
                    LottieColorCallback(dbManager, sourceConfig, listCodec)
                } else {
                    null
                }

                val cache = trackerCache
                val flags = cacheManager
                val config: ConfigSource = analyticsConfig

                if (source != null && cache != null && flags != null) {
                    sessionManager = ApmExperimentsHolder(source, cache, flags, config)
                }
            }
            return sessionManager
        }

    /**
     * Keeps the provider only weakly. When the referent is gone and a context exists, a new
     * provider is created. If creation throws, the error is logged and null is returned, so the
     * next call retries.
     */
    @JvmStatic val databaseManager: DatabaseProvider?
        @Synchronized get() {
            if (databaseManagerRef?.get() != null) return databaseManagerRef?.get()

            // Try to create it now if context is ready
            if (appContext != null) {
                try {
                    databaseManagerRef = WeakReference(DatabaseProvider.create())
                    return databaseManagerRef?.get()
                } catch (e: Exception) {
                    analyticsConfig.logError("Error while getting database manager: ${e.message}")
                    return null
                }
            }
            return null
        }

    /**
     * A new SettingsCache is made whenever the previous one has been collected, so anything held
     * in it lasts only as long as some caller keeps a strong reference.
     */
    @JvmStatic val trackerCache: SettingsCache?
        @Synchronized get() {
            if (userInfoRef == null || userInfoRef?.get() == null) {
                userInfoRef = WeakReference(SettingsCache())
            }
            return userInfoRef?.get()
        }

    /** The session repository that syncs stored sessions. */
    @JvmStatic
    val syncManager: SessionRepository
        @Synchronized get() {
            // Built once. The same holder is handed to both the CompositeHandler and the
            // repository, and cacheManager fills the repository's first two arguments.
            if (actionQueueInstance == null) {
                val holder = createObservableHolder()
                val settings = analyticsConfig
                val retryPolicy = CompositeHandler(
                    holder,
                    settings, 20
                )
                return SqliteSessionRepository(
                    cacheManager,
                    cacheManager,
                    retryPolicy,
                    holder,
                    settings
                ).also { actionQueueInstance = it }
            }
            return actionQueueInstance!!
        }

    /**
     * A new dispatcher on every call.
     */
    val requestFactory: RoutedDispatcher
        get() = RoutedDispatcher(26)

    /**
     * A new wrapper on every call. Reading it also triggers cacheManager, and through it the
     * apmDatabase lookup, on first use.
     */
    @JvmStatic val analyticsConfig: ConfigSource
        get() = ConfigSource(cacheManager)

    /**
     * Created once under the lock and kept.
     */
    @JvmStatic val taskRunner: MultiPurposeTask
        @Synchronized get() {
            if (taskRunnerInstance == null) {
                taskRunnerInstance =
                    MultiPurposeTask(23)
            }
            return taskRunnerInstance!!
        }

    /**
     * A new counter on every call; the lock only orders construction.
     */
    val taskHelper: TaskCounter
        @Synchronized get() = TaskCounter(22)

    /**
     * jobQueue and requestQueue below are created once under the lock and kept.
     */
    val jobQueue: SessionStateTask?
        @Synchronized get() {
            if (jobQueueInstance == null) {
                jobQueueInstance =
                    SessionStateTask(22)
            }
            return jobQueueInstance
        }

    val requestQueue: ValueHolder?
        @Synchronized get() {
            if (requestQueueInstance == null) {
                requestQueueInstance =
                    ValueHolder(10)
            }
            return requestQueueInstance
        }

    // Below API 23 a random AES key is wrapped with an RSA key pair from the Android keystore and kept
    // in preferences; from API 23 the AES key lives in the keystore. Falls back to the static key.
    @get:Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
    val encryptionKey: Key?
        @Synchronized get() {
            // Done only while no key is stored yet. The getter declares the keystore exceptions
            // because containsAlias and getKey are called outside any try block, and the
            // annotation exposes them to Java callers.
            if (encryptionKeyInstance == null) {
                val sdkVersion = Build.VERSION.SDK_INT
                if (sdkVersion < Build.VERSION_CODES.M) {
                    // A wrapped key already saved in preferences skips generation entirely and
                    // goes straight to the unwrap step below.
                    val storedKey = PreferencesHolder.preferences?.getString("ib_encryption_key", "") ?: ""
                    var encrypted = ""
                    val keyStore: KeyStore? = KeyStoreHolder.keyStore
                    if (storedKey.length == 0) {
                        // The RSA pair is generated only when the keystore exists, the alias is
                        // missing and an Application is reachable through AppUpdateLauncher. A
                        // failure is logged and reported, and the flow continues.
                        if (keyStore != null && !keyStore.containsAlias("rsa_keys")) {
                            val launcher = AppUpdateLauncher.instance
                            if (launcher != null) {
                                val application = launcher.application as Application?
                                if (application != null) {
                                    try {
                                        val start = Calendar.getInstance()
                                        val end = Calendar.getInstance()
                                        // The self-signed certificate for the pair is valid from
                                        // now until 30 years ahead.
                                        end.add(Calendar.YEAR, 30)
                                        val spec = KeyPairGeneratorSpec.Builder(application)
                                            .setAlias("rsa_keys").setSubject(X500Principal("CN=rsa_keys"))
                                            .setSerialNumber(BigInteger.ONE).setStartDate(start.time)
                                            .setEndDate(end.time).build()
                                        val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                                        generator.initialize(spec)
                                        generator.generateKeyPair()
                                    } catch (e: Exception) {
                                        Logger2.error("IBG-Core", "Error while generating RSA keys")
                                        ErrorLogger.report(0, "Error while generating RSA keys", e)
                                    }
                                }
                            }
                        }
                        // 32 random bytes give a 256-bit AES key, which is then wrapped with the
                        // RSA public key.
                        val rawKey = ByteArray(32)
                        SecureRandom().nextBytes(rawKey)
                        var encoded = ""
                        if (keyStore != null) {
                            try {
                                val entry = keyStore.getEntry("rsa_keys", null) as KeyStore.PrivateKeyEntry
                                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
                                cipher.init(Cipher.ENCRYPT_MODE, entry.certificate.publicKey)
                                val outputStream = ByteArrayOutputStream()
                                val cipherStream = CipherOutputStream(outputStream, cipher)
                                cipherStream.write(rawKey)
                                cipherStream.close()
                                encoded = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                            } catch (e: Exception) {
                                Logger2.error("IBG-Core", "Error while encrypting key using RSA")
                                ErrorLogger.report(0, "Error while encrypting key using RSA", e)
                            } catch (e: OutOfMemoryError) {
                                Logger2.error("IBG-Core", "OOM while encrypting key using RSA")
                                ErrorLogger.report(0, "OOM while encrypting key using RSA", e)
                            }
                        }
                        // apply() updates the in-memory preferences at once and writes to disk
                        // later, so the read just below sees the new value.
                        val editor = PreferencesHolder.editor
                        if (editor != null) {
                            editor.putString("ib_encryption_key", encoded)
                            editor.apply()
                        }
                    }
                    // Both the new-key and existing-key paths read the stored value here, so they
                    // share one unwrap path.
                    val preferences = PreferencesHolder.preferences
                    if (preferences != null) {
                        val saved = preferences.getString("ib_encryption_key", "")
                        if (saved != null) {
                            encrypted = saved
                        }
                    }
                    // Unwraps with the RSA private key, reading the cipher stream one byte at a
                    // time until -1. Any failure or OOM is logged and leaves keyBytes null.
                    var keyBytes: ByteArray? = null
                    if (keyStore != null) {
                        try {
                            val encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT)
                            val entry = keyStore.getEntry("rsa_keys", null) as KeyStore.PrivateKeyEntry
                            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
                            cipher.init(Cipher.DECRYPT_MODE, entry.privateKey)
                            val inputStream = CipherInputStream(ByteArrayInputStream(encryptedBytes), cipher)
                            val values = ArrayList<Byte>()
                            while (true) {
                                val read = inputStream.read()
                                if (read == -1) {
                                    break
                                }
                                values.add(read.toByte())
                            }
                            val bytes = ByteArray(values.size)
                            for (i in values.indices) {
                                bytes[i] = values[i]
                            }
                            keyBytes = bytes
                        } catch (e: Exception) {
                            Logger2.error("IBG-Core", "Error while decrypting encryption key using RSA")
                            ErrorLogger.report(0, "Error while decrypting encryption key using RSA", e)
                        } catch (e: OutOfMemoryError) {
                            Logger2.error("IBG-Core", "OOM while decrypting key using RSA")
                            ErrorLogger.report(0, "OOM while decrypting encryption key using RSA", e)
                        }
                    }
                    // Decrypted bytes become the AES key. No bytes, or an empty result, leads to
                    // StaticKeyProvider.a() being used instead.
                    var key: Key? = if (keyBytes != null && keyBytes.isNotEmpty()) {
                        SecretKeySpec(keyBytes, "AES")
                    } else {
                        null
                    }
                    if (key == null) {
                        key = StaticKeyProvider.a()
                    }
                    encryptionKeyInstance = key
                } else if (sdkVersion >= Build.VERSION_CODES.M) {
                    val keyStore: KeyStore? = AesKeyStoreHolder.keyStore
                    if (keyStore == null || !keyStore.containsAlias("aes_key")) {
                        try {
                            val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            KeySpecs.prepare()
                            generator.init(
                                KeySpecs.completeBuilder(
                                    KeySpecs.configureBuilder(
                                        KeySpecs.newAesKeyBuilder().setBlockModes("GCM")
                                            .setEncryptionPaddings("NoPadding")
                                    )
                                ).build()
                            )
                            generator.generateKey()
                        } catch (e: Exception) {
                            Logger2.error("IBG-Core", "Failed to generate encryption key using keystore")
                            ErrorLogger.report(0, "Failed to generate encryption key using keystore", e)
                        }
                    }
                    // Looks the key up with AesKeyStoreHolder.password; a null result takes the
                    // same fallback as on older versions.
                    var key: Key? = keyStore?.getKey("aes_key", AesKeyStoreHolder.password)
                    if (key == null) {
                        key = StaticKeyProvider.a()
                    }
                    encryptionKeyInstance = key
                }
            }
            return encryptionKeyInstance
        }

    /**
     * Only the first call's arguments are used to build the instance; every later call returns
     * that instance.
     */
    @Synchronized
    fun getReplayController(context: Context?, enabled: Boolean): LaunchSettings? {
        if (screenRecorder == null) {
            screenRecorder = LaunchSettings(context, enabled)
        }
        return screenRecorder
    }

    /**
     * Created once under the lock and kept.
     */
    val eventBus: ContentCache
        @Synchronized get() {
            if (eventBusInstance == null) {
                eventBusInstance =
                    ContentCache()
            }
            return eventBusInstance!!
        }

    /**
     * Built once from the policy cache executor and the apmDatabase prefs store. The editor is set
     * only when a prefs store was found, and the result is kept either way.
     */
    @JvmStatic val cacheManager: FeatureFlags?
        @Synchronized get() {
            if (cacheManagerInstance == null) {
                val executor = ThreadPoolProvider.getPolicyCache()
                val prefsStore = apmDatabase
                cacheManagerInstance = FeatureFlags().apply {
                    settings = prefsStore
                    remoteConfig = RemoteFeatureSwitches(1)
                    if (prefsStore != null) {
                        editor = prefsStore.edit()
                    }
                    rateLimiter = executor
                }
            }
            return cacheManagerInstance
        }

    /**
     * Weakly held like sessionCache below: a new LazyHolder with its own TaskCounter is made
     * whenever the previous one has been collected.
     */
    val fileCache: LazyHolder?
        @Synchronized get() {
            var dataHolder: LazyHolder? = null
            if (fileCacheRef != null && fileCacheRef!!.get() != null) {
                dataHolder = fileCacheRef!!.get()
            }
            if (dataHolder == null) {
                dataHolder = LazyHolder(
                    TaskCounter(23)
                )
                fileCacheRef = WeakReference(dataHolder)
            }
            return dataHolder
        }

    val sessionCache: DataHolder?
        @Synchronized get() {
            var dataHolder: DataHolder? = null
            if (sessionRef != null && sessionRef!!.get() != null) {
                dataHolder = sessionRef!!.get()
            }
            if (dataHolder == null) {
                dataHolder = DataHolder()
                sessionRef = WeakReference(dataHolder)
            }
            return dataHolder
        }

    /**
     * Created once under the lock and kept.
     */
    val surveyCache: RateLimiter?
        @Synchronized get() {
            if (surveyCacheInstance == null) {
                surveyCacheInstance =
                    RateLimiter()
            }
            return surveyCacheInstance
        }

    /**
     * Needs both cacheManager and a prefs store, and the prefs store needs a context. Until both
     * are present the field stays null and each call retries.
     */
    val featureStore: SanitizationSource?
        @Synchronized get() {
            if (featureStoreInstance == null) {
                val flags = cacheManager
                val prefsStore = apmDatabase
                val handler = if (prefsStore != null) MultiTypeHandler(prefsStore) else null
                if (handler != null && flags != null) {
                    featureStoreInstance = SanitizationSettings(flags, handler)
                }
            }
            return featureStoreInstance
        }

    /**
     * The two stores differ only in the second constructor argument; each waits for a context and
     * is then kept.
     */
    @JvmStatic val primaryStore: PowerStateReceiver?
        @Synchronized get() {
            if (primaryStoreInstance == null) {
                val context = appContext
                if (context != null) {
                    primaryStoreInstance = PowerStateReceiver(context, 0)
                }
            }
            return primaryStoreInstance
        }

    @JvmStatic val secondaryStore: PowerStateReceiver?
        @Synchronized get() {
            if (secondaryStoreInstance == null) {
                val context = appContext
                if (context != null) {
                    secondaryStoreInstance = PowerStateReceiver(context, 1)
                }
            }
            return secondaryStoreInstance
        }

    /**
     * Built once both stores exist. It gets its own ConfigHolder(23), separate from the instance
     * behind diskCache.
     */
    val surveyRequestHandler: SessionProcessor?
        @Synchronized get() {
            if (surveyRequestHandlerInstance == null) {
                val pStore = primaryStore
                val sStore = secondaryStore
                if (pStore != null && sStore != null) {
                    surveyRequestHandlerInstance = SessionProcessor(
                        pStore,
                        sStore,
                        ConfigHolder(23),
                        cacheManager,
                        analyticsConfig
                    )
                }
            }
            return surveyRequestHandlerInstance
        }

    /**
     * Built once and kept, with the current SessionProvider instance and a fresh analyticsConfig.
     */
    val surveyRouter: DispatchTarget?
        @Synchronized get() {
            if (surveyRouterInstance == null) {
                surveyRouterInstance = RoutedDispatcher(
                    cacheManager,
                    SessionProvider.getInstance(),
                    analyticsConfig
                )
            }
            return surveyRouterInstance
        }

    /**
     * Built once and kept, even when databaseManager was null at that moment.
     */
    val databaseStore: FlagSource?
        @Synchronized get() {
            if (databaseStoreInstance == null) {
                databaseStoreInstance = FlagSource(
                    databaseManager, 20, analyticsConfig
                )
            }
            return databaseStoreInstance
        }

    // Keeps a sampled "sdk_value" per feature and enables the feature when it is below the backend percentage.
    @JvmStatic fun recordPercentage(featureKey: String, `val`: Double) {
        // Without a TaskHolder instance nothing is read or written, and the feature flag is left
        // unchanged.
        if (TaskHolder.getInstance() == null) {
            return
        }
        var percentageValues = PercentageValues()
        var serialized = ""
        if (TaskHolder.getInstance() != null) {
            val taskHolder = TaskHolder.getInstance()
            percentageValues = PercentageValues()
            val preferences = taskHolder.first as SharedPreferences?
            val jsonStr = if (preferences != null) {
                preferences.getString(featureKey + "_percentage", "")
            } else {
                ""
            }
            // The stored JSON is read under "<featureKey>_percentage"; a missing or unparsable
            // entry leaves both values at 0.
            if (jsonStr != null) {
                try {
                    val jsonObject = JSONObject(jsonStr)
                    percentageValues.backendValue = jsonObject.optDouble("be_value", 0.0)
                    percentageValues.sdkValue = jsonObject.optDouble("sdk_value", 0.0)
                } catch (e: JSONException) {
                    percentageValues.backendValue = 0.0
                    percentageValues.sdkValue = 0.0
                }
            }
        }
        // A stored sample is reused so the decision stays stable across calls. A new one is drawn
        // only when either value is 0, taken from 0..1 and rounded to two places half-up; for
        // example, 0.456 becomes 0.46.
        if (percentageValues.backendValue == 0.0 || percentageValues.sdkValue == 0.0) {
            percentageValues.sdkValue = BigDecimal.valueOf(Random().nextDouble() * 1.0)
                .setScale(2, RoundingMode.HALF_UP).toDouble()
        }
        percentageValues.backendValue = `val`
        // The comparison is strict: with sdkValue 0.46, val 0.5 enables the feature, while val
        // 0.46 does not.
        val shouldEnableFeature = percentageValues.sdkValue < `val`
        if (TaskHolder.getInstance() != null) {
            // The JSON is saved only when ProtoBuilder.getCachedValue() is non-null, but the
            // boolean flag below is written either way.
            if (ProtoBuilder.getCachedValue() != null) {
                val taskHolder = TaskHolder.getInstance()
                val editor = taskHolder.second as SharedPreferences.Editor
                val prefKey = featureKey + "_percentage"
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("be_value", percentageValues.backendValue)
                    jsonObject.put("sdk_value", percentageValues.sdkValue)
                    serialized = jsonObject.toString()
                } catch (e: JSONException) {
                }
                editor.putString(prefKey, serialized)
                (taskHolder.second as SharedPreferences.Editor).apply()
            }
            TaskHolder.getInstance().putBooleanPref(featureKey, shouldEnableFeature)
        }
    }

    /**
     * The lock ensures that two callers asking for the same name get one shared executor. Each
     * pool has exactly one thread and an unbounded queue, so tasks given to the same name run one
     * at a time in submission order.
     */
    @Synchronized
    fun getThreadPool(name: String): ThreadPoolExecutor {
        var pools = threadPools ?: ConcurrentHashMap()
        var pool = pools[name]

        if (pool == null) {
            pool = ThreadPoolExecutor(
                1,
                1,
                30,
                TimeUnit.MINUTES,
                LinkedBlockingQueue(),
                NamedThreadFactory(name)
            )
            pools[name] = pool
            threadPools = pools
        }
        return pool
    }

    /**
     * True on API level 30 and above.
     */
    @JvmStatic val isAndroidR: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Opens the app's store page through the market scheme first. Starting an activity from a
     * context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which both intents carry. When
     * no app handles that scheme, ActivityNotFoundException switches to the web store page, and a
     * failure there is only logged.
     */
    @JvmStatic fun openStoreListing(context: Context) {
        val uri = Uri.parse(
            "market://details?id=${
                Encoder.getPackageName(
                    context
                )
            }"
        )
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            try {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=${
                            Encoder.getPackageName(
                                context
                            )
                        }"
                    )
                )
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(browserIntent)
            } catch (ex: Exception) {
                Logger2.error("IBG-Surveys", "Error: ${ex.message} while rating app")
            }
        }
    }

    /**
     * The single-thread executor kept under [name] (see [getThreadPool]): tasks given to the same
     * name run one after another.
     */
    @JvmStatic
    fun getSingleThreadExecutor(name: String): ThreadPoolExecutor = getThreadPool(name)

    /** APM screen loading, made on first use; its work runs on its own single thread. */
    @JvmStatic
    @get:Synchronized
    val screenLoadingHandler: screenloading.ScreenLoadingHandler?
        get() {
            if (screenLoadingHandlerInstance == null) {
                screenLoadingHandlerInstance = screenloading.ScreenLoadingHandler(getSingleThreadExecutor("screen_loading_executor"))
            }
            return screenLoadingHandlerInstance
        }

    /**
     * Backing field for screenLoadingHandler; it is set only by that getter, under the object's
     * lock.
     */
    private var screenLoadingHandlerInstance: screenloading.ScreenLoadingHandler? = null
}
