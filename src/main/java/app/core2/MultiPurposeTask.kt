/*
 * Bundles many unrelated helpers into one class whose only state is an integer kind and three
 * untyped slots: primary, secondary and tertiary. Each constructor fills the slots for one role,
 * and each method casts them back to the types that role stored, so calling a method on an
 * instance built for another role fails with a ClassCastException. The roles include ViewModel
 * lookup, constraint-widget measuring, Compose layout-tree checks, image request options,
 * file-descriptor header reading, line reading, audio chains, app-launch trimming, uploads, token
 * requests and value builders. Some roles need calls in order, such as the setters before
 * buildTransportContext or addAction before runActions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.View
import coil.target.GenericViewTarget
import com.bumptech.glide.load.ImageHeaderParser
import com.google.firebase.iid.FirebaseInstanceId
import com.instabug.chat.ui.ChatActivity
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.Future
import app.core3.ErrorLogger
import app.database.schema.DatabaseProvider
import app.flags.FeatureFlags
import app.instabug.core2.ServiceLocator
import app.launch.AppLaunchesHelper
import app.launch.LaunchMetadataHandler
import logging.Logger2
import model.LaunchRecord
import app.capture.BitmapResultListener
import actions.Action
import app.exec.ThreadPools
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.SilenceSkippingAudioProcessor
import com.google.android.exoplayer2.audio.SonicAudioProcessor
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.util.isHardware
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.Options
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.util.HardwareBitmapService
import coil.util.SystemCallbacks
import coil.util.VALID_TRANSFORMATION_CONFIGS
import coil.util.allowInexactSize
import app.logging.SrLogger
import network.ResultListener
import norlavo.NorlaVoManager
import norlavo.NorlaVoMetadata
import norlavo.SessionFiles
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import androidx.compose.ui.node.DepthSortedSetsForDifferentPasses
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.MeasureAndLayoutDelegate
import android.database.sqlite.SQLiteDatabase
import androidx.appcompat.app.TwilightManager
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.imagecapture.TakePictureManagerImpl
import androidx.camera.core.impl.utils.Threads
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.checks.Preconditions
import app.login.mapping.MultiTaskHandler
import app.render.ValueHelpers
import chats.MessageAttachment
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Signal
import com.google.firebase.iid.GmsRpc
import com.google.firebase.iid.InstanceIdResultImpl
import com.google.firebase.iid.RequestDeduplicator
import com.google.firebase.iid.Store
import com.google.firebase.installations.remote.TokenResult
import network.AppTokenProvider
import network.DeviceInfo
import network.FixedTokenProvider
import network.Request
import network.RequestBuilder
import network.RequestHeader
import requests.ScreenshotRequestImpl
import results.DeviceHolder

/**
 * Implements several callback and mapper interfaces at once. Each override picks its behaviour by
 * kind or by what primary holds, because one instance only ever fills one role.
 */
class MultiPurposeTask :
    FutureCallback<Any?>,
    persistence.TaskResult,
    Continuation<Any?, Any?>,
    com.google.gson.internal.ObjectConstructor<Any?>,
    pp.ExtraScreenshotListener,
    lu.ValueMapper,
    BitmapResultListener,
    ResultListener {
    /**
     * Holds three nullable shared instances and helpers that need no instance state.
     * appendNodeTree is the exception: it is given its checker as an argument.
     */
    companion object {
        var sharedInstance: MultiPurposeTask? = null

        var defaultInstance: MultiPurposeTask? = null

        var cachedInstance: MultiPurposeTask? = null

        /**
         * Returns true at once for any non-hardware config. A hardware config is refused when the
         * request forbids hardware bitmaps, or when the target is an attached view that is not
         * hardware accelerated, because such a view cannot draw hardware bitmaps.
         */
        fun isConfigValidForHardware(
            request: ImageRequest,
            config: Bitmap.Config,
        ): Boolean {
            if (!config.isHardware) return true
            if (!request.allowHardware) return false

            val target = request.target
            // Only an attached view is checked, so a view target that is not yet attached still
            // allows hardware.
            if (target is GenericViewTarget<*>) {
                val view: View = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) return false
            }
            return true
        }

        /**
         * Writes one line per layout node, depth first, indenting each level by two dots. Each
         * line shows the node, its layout state, a [!isPlaced] mark, measuredByParent and an
         * [INCONSISTENT] mark when the checker rejects the node. For example, a root at depth 0
         * with one child prints the root unindented and the child after "..".
         */
        fun appendNodeTree(
            checker: MultiPurposeTask,
            builder: StringBuilder,
            node: LayoutNode,
            depth: Int,
        ) {
            val s =
                buildString {
                    append(node)
                    append("[" + node.layoutDelegate.layoutState + "]")
                    if (!node.isPlaced) append("[!isPlaced]")
                    append("[measuredByParent=" + node.measuredByParent + "]")
                    if (!checker.isNodeConsistent(node)) append("[INCONSISTENT]")
                }
            var level = depth
            // s always holds at least the state and measuredByParent brackets, so this branch runs
            // for every node, and each child goes exactly one level deeper than its parent.
            if (s.isNotEmpty()) {
                repeat(level) { builder.append("..") }
                builder.append(s)
                builder.append('\n')
                level++
            }

            val children = node.children
            val size = children.size
            for (index in 0 until size) {
                appendNodeTree(checker, builder, children[index] as LayoutNode, level)
            }
        }

        /**
         * Builds the action-runner role (kind 26). Its deferred actions go to ThreadPools.execute.
         */
        fun createDefault(): MultiPurposeTask {
            return MultiPurposeTask(Executor { ThreadPools.execute(it) })
        }

        /**
         * Opens ChatActivity for a chat number with an optional attachment. NEW_TASK is needed
         * because f and k may pass a context that is not an Activity. NO_ANIMATION suppresses the
         * transition.
         */
        fun startChatActivity(
            context: Context,
            chatNumber: String?,
            attachment: kj.SerializableAttachment?,
        ) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("chat_process", 164)
            intent.putExtra("chat_number", chatNumber)
            intent.putExtra("attachment", attachment)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Picks the drawable shown for a failed image request. A NullRequestDataException prefers
         * the fallback drawable and uses the error drawable only when no fallback is set. Every
         * other failure uses the error drawable directly.
         */
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            val drawable =
                if (throwable is NullRequestDataException) {
                    request.fallback
                        ?: request.error
                } else {
                    request.error
                }
            return ErrorResult(drawable, request, throwable)
        }
    }

    /**
     * Role tag set by each constructor. complete, onFailure and apply branch on it; the other
     * methods rely only on what the slots hold.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First slot. Its type depends on the constructor: for example a ViewModelStore for kind 7, a
     * BufferedReader for kind 15, or an ArrayPool for kind 10.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot. For example, the ViewModelProvider.Factory, the queue of pending lines, the
     * header parser list, or the deferred action list.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot. Besides inputs it also carries changing state, such as the buffered next line
     * used by hasNext and nextLine, or the priority read by buildTransportContext.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Kind 23 sets up the app-launch role used by getAppLaunches, trimAppLaunches and
     * resetAppLaunchCounts. Kind 24 puts the extra-screenshot helper in secondary, where k
     * releases it. Any other kind leaves all three slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {
                primary = AppLaunchesHelper(DatabaseProvider.getInstance())
                secondary = LaunchMetadataHandler()
                tertiary = ServiceLocator.cacheManager
            }

            24 -> secondary = pp.ExtraScreenshotHelper()
        }
    }

    /**
     * TwilightManager role (kind 1). getLastKnownLocation reads the LocationManager from
     * secondary. The TwilightState in tertiary is only stored here.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 1

        tertiary = TwilightManager.TwilightState()
        primary = context
        secondary = locationManager
    }

    /**
     * File-descriptor role (kind 10), used by a, j and m. The pool is checked before the parser
     * list, so a null pool is reported even when the parsers are null too. The rewinder lets each
     * read start again from the beginning of the descriptor.
     */
    constructor(
        descriptor: ParcelFileDescriptor,
        parsers: List<*>?,
        arrayPool: ArrayPool?,
    ) {
        kind = 10

        if (arrayPool == null) {
            throw NullPointerException("Argument must not be null")
        }
        primary = arrayPool
        if (parsers == null) {
            throw NullPointerException("Argument must not be null")
        }
        secondary = parsers
        tertiary = ParcelFileDescriptorRewinder(descriptor)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    /**
     * The Int argument only keeps this overload distinct; it forwards with empty creation extras.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        ignored: Int,
    ) : this(store, factory, CreationExtras.Empty)

    /**
     * ViewModel role (kind 7). get() looks models up in the store, creates missing ones through
     * the factory, and starts each creation from the default extras held in tertiary.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras,
    ) {
        kind = 7

        primary = store
        secondary = factory
        tertiary = defaultCreationExtras
    }

    /**
     * Uses the owner's own factory and default extras when it offers them. Otherwise it falls back
     * to the NewInstanceFactory singleton, which creates models through their no-argument
     * constructor, and to empty extras.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else ViewModelProvider.NewInstanceFactory.instance,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
    )

    /**
     * Uses the given factory, but still takes the owner's default extras when the owner has them.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
    )

    /**
     * Upload role (kind 0) for uploadLogFiles. Only the NetworkManager in primary is read there;
     * secondary and tertiary are just stored.
     */
    constructor(networkManager: NetworkManager, logsUploader: ImageProcessor, callbacks: ResultListener) {
        kind = 0

        primary = networkManager
        secondary = callbacks
        tertiary = logsUploader
    }


    /**
     * Constraint role (kind 6). primary collects MATCH_CONSTRAINT children, secondary is a single
     * Measure record reused by measure, and tertiary is the container that solveLinearSystem lays
     * out.
     */
    constructor(container: ConstraintWidgetContainer) {
        kind = 6

        this.primary = ArrayList<Any?>()
        this.secondary = BasicMeasure.Measure()
        this.tertiary = container
    }

    /**
     * Generic constructor that takes the slots in the order tertiary, primary, secondary. Callers
     * must match this order to the slot each method reads.
     */
    constructor(tertiaryValue: Any?, primaryValue: Any?, secondaryValue: Any?, kind: Int) {
        this.kind = kind

        tertiary = tertiaryValue
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Generic constructor that takes the slots in their natural order. The trailing Int only keeps
     * its signature apart from the one above.
     */
    constructor(primaryValue: Any?, secondaryValue: Any?, tertiaryValue: Any?, kind: Int, ignored: Int) {
        this.kind = kind

        primary = primaryValue
        secondary = secondaryValue
        tertiary = tertiaryValue
    }

    /**
     * Line-reader role (kind 15). hasNext drains the queued lines before reading from the reader.
     * tertiary stays null here and later buffers the next line.
     */
    constructor(pendingLines: ArrayDeque<*>, reader: BufferedReader) {
        kind = 15

        secondary = pendingLines
        primary = reader
    }

    constructor(map: Map<*, *>, list: ArrayList<*>, list2: ArrayList<*>) {
        kind = 27

        primary = map
        secondary = list
        tertiary = list2
    }

    /**
     * Action-runner role (kind 26). runActions runs primary's actions on the calling thread, and
     * runs secondary's actions, the ones added through addAction, on the executor in tertiary.
     */
    constructor(executor: Executor) {
        kind = 26

        tertiary = executor
        primary = ArrayList<Any?>()
        secondary = ArrayList<Any?>()
    }

    /**
     * Masking role (kind 28). tertiary is the future for the rectangles to paint over. The
     * request's listener is cast up front, so a listener of another type fails here rather than
     * when a bitmap arrives.
     */
    constructor(masker: ScreenshotRequestImpl, maskingRects: Future<*>) {
        kind = 28

        secondary = masker
        tertiary = maskingRects
        primary = masker.listener as BitmapResultListener
    }

    /**
     * Image-options role (kind 8) for requestOptions. secondary reports whether the device is
     * online, and tertiary decides whether hardware bitmaps are allowed for a given size.
     */
    constructor(imageLoader: ImageLoader, options: SystemCallbacks) {
        kind = 8

        primary = imageLoader
        secondary = options
        val sdk = Build.VERSION.SDK_INT
        tertiary = HardwareBitmapService(null)
    }

    constructor(first: Any?, second: gq.CorePreferenceStore, runnable: Runnable) {
        kind = 16

        primary = first
        secondary = second
        tertiary = runnable
    }

    /**
     * Puts a fresh silence skipper and a Sonic speed processor behind the given processors.
     */
    constructor(processors: Array<AudioProcessor>) : this(
        processors,
        SilenceSkippingAudioProcessor(),
        SonicAudioProcessor(),
    )

    /**
     * Audio role (kind 13). primary holds the full chain, while secondary and tertiary keep the
     * two built-in processors so they can be reached without indexing. With two given processors
     * the chain has four entries: the skipper at index 2 and Sonic at index 3.
     */
    constructor(processors: Array<AudioProcessor>, silenceSkippingProcessor: SilenceSkippingAudioProcessor, sonicProcessor: SonicAudioProcessor) {
        kind = 13

        // The chain is the given processors followed by the two built-in ones.
        val chain = arrayOfNulls<AudioProcessor>(processors.size + 2)

        System.arraycopy(processors, 0, chain, 0, processors.size)
        this.primary = chain
        this.secondary = silenceSkippingProcessor
        this.tertiary = sonicProcessor
        chain[processors.size] = silenceSkippingProcessor
        chain[processors.size + 1] = sonicProcessor
    }

    /**
     * Array role (kind 22). Takes the first three entries, so values needs at least three elements
     * or an ArrayIndexOutOfBoundsException is thrown. Any further entries are ignored.
     */
    constructor(values: Array<*>) {
        kind = 22

        this.primary = values[0]
        this.secondary = values[1]
        this.tertiary = values[2]
    }

    override fun construct(): Any? {
        ValueHelpers.ensureNullObject(primary)
        throw NullPointerException()
    }

    /**
     * Checks the node first and then each child subtree in order, stopping at the first node
     * isNodeConsistent rejects. A leaf only needs its own check.
     */
    fun isTreeConsistent(node: LayoutNode): Boolean {
        if (!isNodeConsistent(node)) {
            return false
        }

        val children = node.children
        val size = children.size
        for (index in 0 until size) {
            if (!isTreeConsistent(children[index] as LayoutNode)) {
                return false
            }
        }

        return true
    }

    /**
     * Fills the shared Measure in secondary from the widget's current behaviours and size, lets
     * measurer write the measured values, then copies width, height and baseline back onto the
     * widget. The needs-solver-pass flag is reset before measuring, so the result reflects only
     * this widget and never a value left by the previous one.
     */
    fun measure(
        measureStrategy: Int,
        widget: ConstraintWidget,
        measurer: BasicMeasure.Measurer,
    ): Boolean {
        val measure = secondary as BasicMeasure.Measure
        val behaviours = widget.mListDimensionBehaviors
        measure.horizontalBehavior = behaviours[0]
        measure.verticalBehavior = behaviours[1]
        measure.horizontalDimension = widget.width
        measure.verticalDimension = widget.height
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = measureStrategy

        val horizontalMatch = measure.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = measure.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        // A ratio counts only on a MATCH_CONSTRAINT axis with a positive dimension ratio.
        val horizontalUseRatio = horizontalMatch && widget.mDimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.mDimensionRatio > 0.0f
        val resolvedMatchConstraints = widget.mResolvedMatchConstraintDefault
        // When such an axis has resolved default 4, it is handed to measurer as FIXED, so that
        // axis is measured at the widget's current dimension.
        if (horizontalUseRatio && resolvedMatchConstraints[0] == 4) {
            measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        }
        if (verticalUseRatio && resolvedMatchConstraints[1] == 4) {
            measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)

        widget.setHasBaseline(measure.measuredHasBaseline)
        widget.setBaselineDistance(measure.measuredBaseline)
        widget.setHasBaseline(measure.measuredBaseline > 0)
        // Reset after use so the shared Measure does not carry this strategy into its next use.
        measure.measureStrategy = 0

        return measure.measuredNeedsSolverPass
    }

    /**
     * Calls hasNext itself, so callers need not call it first. Returns the line buffered in
     * tertiary and clears the buffer so the next call fetches a new line. With no line left it
     * throws NoSuchElementException.
     */
    @Throws(IOException::class)
    fun nextLine(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val line = tertiary as String
        tertiary = null

        return line
    }

    /**
     * Kind 2 releases the Surface before its SurfaceTexture. Kind 3 runs the runnable in primary
     * and then unlocks the capture control's flash mode. Every other kind completes the completer
     * in primary with the value held in secondary.
     */
    fun complete() {
        when (kind) {
            2 -> {
                (primary as Surface).release()
                (secondary as SurfaceTexture).release()
            }

            3 -> {
                (primary as Runnable).run()
                (tertiary as TakePictureManagerImpl).mImageCaptureControl.unlockFlashMode()
            }

            else -> (primary as CallbackToFutureAdapter.Completer<Any?>).set(secondary)
        }
    }

    fun requestOptions(
        request: ImageRequest,
        size: Size,
    ): Options {
        // The config is ARGB_8888 when the request has transformations and its config is not in
        // VALID_TRANSFORMATION_CONFIGS. Otherwise the request's own config is kept only when the
        // hardware checks pass for this size; anything else also falls back to ARGB_8888.
        val config =
            if (request.transformations.isNotEmpty() && !VALID_TRANSFORMATION_CONFIGS.contains(request.bitmapConfig)) {
                Bitmap.Config.ARGB_8888
            } else if (isConfigValidForHardware(request, request.bitmapConfig) && (tertiary as HardwareBitmapService).allowHardwareMainThread(size)) {
                request.bitmapConfig
            } else {
                Bitmap.Config.ARGB_8888
            }
        // Network caching is turned off while the device is offline, whatever the request asks
        // for.
        val cachePolicy = if ((secondary as SystemCallbacks).isOnline) request.networkCachePolicy else CachePolicy.DISABLED
        // RGB_565 is allowed only when the request permits it, has no transformations, and did not
        // end up with ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        val undefined: Any = Dimension.Undefined
        // A size with an undefined side forces Scale.FIT. For example, width 100 with an undefined
        // height gives FIT, even if the request asks for FILL.
        val scale = if (size.width != undefined && size.height != undefined) {
            request.scale
        } else {
            Scale.FIT
        }

        return Options(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            request.allowInexactSize,
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            cachePolicy
        )
    }

    override fun onSuccess(o: Any?) {
        // FutureCallback and ResultListener share this method; only the replay upload keeps its
        // NorlaVoMetadata in primary.
        if (primary !is NorlaVoMetadata) return onFutureSuccess()
        // After a successful replay upload the session is marked SYNCED first. Its directory is
        // then deleted if it exists, and its metadata row is removed last.
        SrLogger.log(
            "Replay screenshots for session " + (primary as NorlaVoMetadata).uuid + " sent successfully", "IBG-SR"
        )
        val uploader = secondary as NorlaVoManager
        val metadata = primary as NorlaVoMetadata
        val sessionFiles = tertiary as SessionFiles
        val sessionId = metadata.uuid
        val store = uploader.sessionMetadataHandler
        store.updateSessionStatus(sessionId, "SYNCED")
        // sessionDir() must not return null here. A directory that does not exist is simply
        // skipped.
        var file: File? = sessionFiles.sessionDir()
        if (!file!!.exists()) {
            file = null
        }
        if (file != null) {
            file.deleteRecursively()
        }
        store.deleteSessionMetadata(metadata.uuid)
        SrLogger.log("Replay dir & metadata for session " + (primary as NorlaVoMetadata).uuid + " deleted", "IBG-SR")
    }

    /**
     * Runs every action in primary at once on the calling thread, then hands one task to the
     * executor that runs secondary's actions. An exception thrown by one action is logged and does
     * not stop the others.
     */
    fun runActions() {
        for (item in primary as List<*>) {
            // The cast sits outside the try, so a non-Action entry in primary ends the loop with a
            // ClassCastException. In the deferred task the cast is inside the try and is only
            // logged.
            val action = item as Action
            try {
                action.run()
            } catch (e: Exception) {
                Logger2.error(
                    "IBG-Core",
                    "Error while running action: " + e.message,
                    e
                )
            }
        }
        val executor = tertiary as Executor
        // The actions added with addAction run on the executor, in the order they were added.
        val task = Runnable {
            // The list is read when the task runs, so actions added after runActions but before
            // the executor starts the task are included.
            for (item in secondary as List<*>) {
                try {
                    (item as Action).run()
                } catch (e: Exception) {
                    Logger2.error("IBG-Core", "Error while running action: " + e.message, e)
                }
            }
        }
        executor.execute(task)
    }

    /**
     * Rejects null at once, so buildTransportContext reports a missing backendName only when this
     * setter was never called.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    /**
     * Same rule for the priority kept in tertiary.
     */
    fun setPriority(priority: Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        tertiary = priority
    }

    /**
     * Clears the minimums before setting the new size, so the size is stored without the old
     * minimums applied. The minimums are then restored with negatives clamped to 0; for example, a
     * minimum width of -5 comes back as 0. Finally the container in tertiary runs a full layout at
     * the given optimization level.
     */
    fun solveLinearSystem(
        layout: ConstraintWidgetContainer,
        optimizationLevel: Int,
        width: Int,
        height: Int,
    ) {
        val minWidth = layout.minWidth
        val minHeight = layout.minHeight
        layout.setMinWidth(0)
        layout.setMinHeight(0)
        layout.setWidth(width)
        layout.setHeight(height)
        layout.setMinWidth(if (minWidth < 0) 0 else minWidth)
        layout.setMinHeight(if (minHeight < 0) 0 else minHeight)
        val container = tertiary as ConstraintWidgetContainer
        container.setPass(optimizationLevel)
        container.layout()
    }

    /**
     * Rebuilds primary from scratch with each direct child that is MATCH_CONSTRAINT on either
     * axis. It then invalidates the container's graph so the next solve rebuilds it.
     */
    fun collectMatchConstraintWidgets(layout: ConstraintWidgetContainer) {
        (primary as ArrayList<Any?>).clear()
        val size: Int = layout.mChildren.size
        for (index in 0 until size) {
            val widget = layout.mChildren[index] as ConstraintWidget
            val behaviours = widget.mListDimensionBehaviors
            val matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
            if (behaviours[0] == matchConstraint || behaviours[1] == matchConstraint) {
                (primary as ArrayList<Any?>).add(widget)
            }
        }
        layout.invalidateGraph()
    }

    /**
     * Logs the failed replay upload for the session in primary, attaching the throwable when one
     * is given. The session's files, status and metadata are left in place. primary must hold a
     * NorlaVoMetadata, or the cast throws.
     */
    override fun onError(o: Any?) {
        val message = "Failed to send replay screenshots for session " + (primary as NorlaVoMetadata).uuid
        if (o == null) {
            Logger2.e("IBG-Core", message)
        } else {
            Logger2.error("IBG-Core", message, o as Throwable)
        }
    }

    /**
     * Masks the captured bitmap in place and passes the same bitmap on to the listener in primary.
     */
    override fun onBitmapReady2(bitmap: Bitmap) {
        val maskingRects = tertiary as Future<*>
        // get() blocks the calling thread until the rectangles are ready. Each rectangle is filled
        // in solid black, the colour of a default Paint. An immutable bitmap makes the Canvas
        // constructor throw, which lands in the failure path below.
        val result = runCatching {
            val rects = maskingRects.get() as List<*>
            val canvas = Canvas(bitmap)
            val paint = Paint()
            for (rect in rects) {
                canvas.drawRect(rect as Rect, paint)
            }
            bitmap
        }

        // A failure from the future, the cast or the drawing is reported and logged here. The
        // listener then receives it through onError instead of a bitmap, so it gets exactly one of
        // the two calls.
        val maskingError = result.exceptionOrNull()
        if (maskingError != null) {
            val message = Preconditions.formatMessage("couldn't mask bitmap", maskingError)
            ErrorLogger.report(0, message, maskingError)
            Logger2.error("IBG-Core", message, maskingError)
        }

        val errorCallback = primary as BitmapResultListener
        val error = result.exceptionOrNull()
        if (error != null) {
            errorCallback.onError(error)
        }
        val resultCallback = primary as BitmapResultListener
        result.onSuccess { resultCallback.onBitmapReady2(it) }
    }

    /**
     * Rewinds the descriptor to its start before decoding, so decoding still works after j or m
     * have read the header. options may be null.
     */
    fun a(options: BitmapFactory.Options?): Bitmap? {
        return BitmapFactory.decodeFileDescriptor(
            (tertiary as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor,
            null,
            options
        )
    }

    /**
     * Kind 12 turns each row of the events cursor into a PersistedEvent for the transport context
     * in tertiary and adds it to the list in secondary. The list is the real output, so the method
     * returns null. Column 0 is the id, 1 the transport name, 2 and 3 the event and uptime millis,
     * 4 the encoding name, 5 the inline payload, 6 the optional code and 7 the inline flag.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            12 -> {
                val store = primary as SQLiteEventStore
                val events = secondary as MutableList<Any?>
                val transportContext = tertiary as TransportContext
                val cursor = o as Cursor

                while (cursor.moveToNext()) {
                    val id: Long = cursor.getLong(0)
                    // A nonzero column 7 means the payload bytes are in the row itself. Otherwise
                    // they are read from event_payloads.
                    val inline = cursor.getInt(7) != 0

                    val eventBuilder = EventRowBuilder()
                    eventBuilder.g = HashMap<Any?, Any?>()
                    val transportName = cursor.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    eventBuilder.b = transportName
                    eventBuilder.e = cursor.getLong(2)
                    eventBuilder.f = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A NULL encoding name falls back to proto, in both branches.
                        val encoding = if (encodingName == null) Encoding.of("proto") else Encoding.of(encodingName)
                        val blob: ByteArray = cursor.getBlob(5)
                        eventBuilder.d = EncodedPayload(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) Encoding.of("proto") else Encoding.of(encodingName)
                        val payloadCursor = store.b().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(id.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        // Payloads too large for one row are stored in chunks ordered by sequence number.
                        val bytes = try {
                            // Reads in two passes: it sums the chunk sizes first, then copies each
                            // chunk at a running offset. For example, chunks of 3 and 2 bytes give
                            // a 5-byte array with the second chunk starting at offset 3.
                            val chunks = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (payloadCursor.moveToNext()) {
                                val chunk = payloadCursor.getBlob(0)
                                chunks.add(chunk)
                                totalSize += chunk.size
                            }
                            val joined = ByteArray(totalSize)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            // The payload cursor is closed even when reading a chunk throws.
                            payloadCursor.close()
                        }
                        eventBuilder.d = EncodedPayload(encoding, bytes)
                    }
                    // The code stays null when column 6 is NULL.
                    if (!cursor.isNull(6)) {
                        eventBuilder.c = cursor.getInt(6)
                    }
                    // No metadata is added to the empty map set above, so each event is built with
                    // empty metadata.
                    val event = eventBuilder.g()
                    events.add(PersistedEvent.create(id, transportContext, event))
                }

                return null
            }

            else -> {
                // The SDK's screenshot chain on its shaded RxJava stood here; no project file creates
                // a MultiPurposeTask of another kind that is applied, and the chain's classes are not in
                // the tree.
                throw IllegalStateException("apply() has no role for kind " + kind)
            }
        }
    }

    /**
     * Queries every app_launch row for the session and lets the helper turn the cursor into
     * records. Returns null when there is no database manager or when the query fails; the cursor
     * is closed in every case.
     */
    fun getAppLaunches(sessionId: String): List<*>? {
        val launchesHelper = primary as AppLaunchesHelper
        val databaseManager = launchesHelper.database
        var cursor: Cursor? = null
        if (databaseManager != null) {
            val database = databaseManager.openDatabase()
            val selectionArgs = arrayOf(sessionId)
            try {
                cursor = database.query("app_launch", null, "session_id = ?", selectionArgs, null)
                val launches = launchesHelper.readLaunches(database, cursor)
                synchronized(database) {}
                return launches
            } catch (e: Exception) {
                Logger2.error("IBG-APM", "Error while getting app launches for session: " + e.message, e)
                ErrorLogger.report(0, "Error while getting app launches for session: " + e.message, e)
                return null
            } finally {
                cursor?.close()
            }
        }
        return null
    }

    /** The FutureCallback side of onSuccess (kinds 2 and 3, and a completer in primary). */
    private fun onFutureSuccess() {
        complete()
    }

    /**
     * Sends one POST per file through the NetworkManager in primary. Each request carries the app
     * token both as its token provider and as a parameter, the file as its DeviceInfo and
     * attachment, and a Basic Authorization header made from username:password encoded as UTF-8
     * and then Base64. A null username or password is sent as the text null, so two nulls give
     * null:null.
     */
    @Throws(UnsupportedEncodingException::class)
    fun uploadLogFiles(
        password: String?,
        username: String?,
        files: List<*>,
        appToken: String,
    ) {
        for (item in files) {
            val file = item as File
            val requestBuilder = RequestBuilder()
            requestBuilder.a = "https://api.instabug.com/sdklogs/upload"
            requestBuilder.c = "POST"
            requestBuilder.l = FixedTokenProvider(appToken)
            requestBuilder.g = DeviceInfo("log_file", file.name, file.absolutePath, "file")
            requestBuilder.b(RequestHeader("app_token", appToken))

            val passwordText = password ?: "null"
            val credentials = (username ?: "null") + ":" + passwordText
            requestBuilder.a(
                RequestHeader(
                    "Authorization",
                    "Basic " + Base64.encodeToString(credentials.toByteArray(charset("UTF-8")), 2)
                )
            )
            val request = requestBuilder.c()
            (primary as NetworkManager).doRequest("CORE", 2, request, MultiTaskHandler(this, DeviceHolder().apply { device = requestBuilder.g }, 24))
        }
    }

    /**
     * Opens the chat for the chat number in tertiary with no attachment, but only while the weakly
     * held context is still alive. Otherwise it does nothing.
     */
    override fun f() {
        val contextReference = primary as WeakReference<*>?
        if (contextReference != null) {
            val context = contextReference.get() as Context?
            if (context != null) {
                startChatActivity(context, tertiary as String?, null)
            }
        }
    }

    override fun g() {}

    /**
     * Kind 2 wraps any failure in an IllegalStateException. Every kind other than 2 and 3 passes
     * the throwable to the completer in primary.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            2 -> throw IllegalStateException(
                "Future should never fail. Did it get completed by GC?",
                t
            )

            3 -> {
                ImageCaptureException(2, "Failed to submit capture request", t)
                Threads.checkMainThread()
                throw NullPointerException()
            }

            else -> (primary as CallbackToFutureAdapter.Completer<Any?>).setException(t)
        }
    }

    /**
     * Does nothing for launch id -1 or a launch without a type. It first trims this session's
     * launches of that type to the per-request limit and adds the number dropped to the session's
     * metadata. It then trims launches of that type across all sessions to the store limit,
     * keeping the newest by app_launch_id each time.
     */
    fun trimAppLaunches(sessionId: String, appLaunch: LaunchRecord, launchId: Long) {
        val launchType = appLaunch.type
        if (launchId != -1L && launchType != null) {
            val metaDataHandler = secondary as LaunchMetadataHandler?
            var typeIndex = -1
            if (metaDataHandler != null) {
                val sessionLimit = (tertiary as FeatureFlags).getLaunchesPerRequestLimit(launchType)
                val launchesHelper = primary as AppLaunchesHelper
                val droppedCount: Int
                if (launchesHelper.database != null) {
                    // The subquery keeps the newest sessionLimit ids of this session and type.
                    // With a limit of 3 and 5 rows, the two oldest are deleted and droppedCount is
                    // 2.
                    val args = arrayOf(sessionId, launchType, sessionId, launchType, sessionLimit.toString())
                    droppedCount = try {
                        launchesHelper.database.openDatabase().delete(
                            "app_launch",
                            "session_id = ? AND name = ? AND app_launch_id NOT IN (SELECT app_launch_id FROM app_launch where session_id = ? AND name = ? ORDER BY app_launch_id DESC LIMIT ?)",
                            args
                        )
                    } catch (e: Exception) {
                        Logger2.error("IBG-APM", "Error while trimming app launches: " + e.message, e)
                        ErrorLogger.report(0, "Error while trimming app launches: " + e.message, e)
                        -1
                    }
                } else {
                    droppedCount = -1
                }
                // A failed or skipped delete yields -1, so only rows actually deleted raise
                // app_launch_dropped_count.
                if (droppedCount > 0) {
                    val handler = secondary as LaunchMetadataHandler
                    val databaseManager = DatabaseProvider.getInstance()
                    if (databaseManager != null) {
                        synchronized(handler.lock) {
                            val database = databaseManager.openDatabase()
                            handler.addToCounter(database, sessionId, "app_launch_dropped_count", droppedCount)
                            database.close()
                        }
                    }
                }
            }

            val settings = tertiary as FeatureFlags
            // Any other type keeps index -1, which gives a store limit of 0 below.
            when (launchType) {
                "hot" -> typeIndex = 0
                "cold" -> typeIndex = 1
                "warm" -> typeIndex = 2
            }

            val preferences = settings.settings
            // Each known type reads its own limit. The limit stays 1000 when the setting is absent
            // or there are no preferences.
            var storeLimit = 1000L
            when (typeIndex) {
                0 -> if (preferences != null) {
                    storeLimit = preferences.getLong("HOT_LAUNCHES_STORE_LIMIT", 1000L)
                }

                1 -> if (preferences != null) {
                    storeLimit = preferences.getLong("COLD_LAUNCHES_STORE_LIMIT", 1000L)
                }

                2 -> if (preferences != null) {
                    storeLimit = preferences.getLong("WARM_APP_LAUNCHES_STORE_LIMIT", 1000L)
                }

                else -> storeLimit = 0L
            }
            // Keep only the newest launches of this type, up to the store limit.
            val launchesHelper = primary as AppLaunchesHelper
            if (launchesHelper.database != null) {
                // LIMIT -1 means no limit in SQLite, so every row of this type after the newest
                // storeLimit, across all sessions, is deleted. With a limit of 1000 and 1005 rows,
                // the 5 oldest go; a limit of 0 removes them all.
                val args = arrayOf(launchType, "-1", storeLimit.toString())
                val database = launchesHelper.database.openDatabase()
                try {
                    database.delete(
                        "app_launch",
                        "app_launch_id IN (SELECT app_launch_id FROM app_launch WHERE name = ? ORDER BY app_launch_id DESC LIMIT ? OFFSET ?)",
                        args
                    )
                } catch (e: Exception) {
                    Logger2.error("IBG-APM", "Error while trimming app launches: " + e.message, e)
                    ErrorLogger.report(0, "Error while trimming app launches: " + e.message, e)
                }
            }
        }
    }

    /**
     * Asks the header parsers in order for the image orientation. The descriptor is rewound for
     * them, and their byte buffers come from the pool in primary.
     */
    @Throws(IOException::class)
    fun j(): Int {
        val parsers = secondary as List<ImageHeaderParser>
        val rewinder = tertiary as ParcelFileDescriptorRewinder
        val arrayPool = primary as ArrayPool
        return ImageHeaderParserUtils.getOrientation(parsers, rewinder, arrayPool)
    }

    /**
     * uri must not be null. secondary's release() runs before any chat is opened, even when the context
     * is gone.
     */
    override fun k(uri: Uri?) {
        Logger2.v("IBG-BR", "ExtraScreenshot Captured Uri: " + uri)
        (secondary as pp.ExtraScreenshotHelper).release()
        val contextReference = primary as WeakReference<*>?
        if (contextReference != null) {
            val context = contextReference.get() as Context?
            if (context != null) {
                val chatNumber = tertiary as String?
                val attachment = kj.SerializableAttachment()
                attachment.status = "offline"
                attachment.type = "extra_image"
                attachment.path = uri!!.path
                attachment.name = uri.lastPathSegment
                startChatActivity(context, chatNumber, attachment)
            }
        }
    }

    /**
     * Only queues the action. It runs on the executor the next time runActions is called.
     */
    fun addAction(action: Action) {
        (secondary as MutableList<Any?>).add(action)
    }

    /**
     * Like j, but asks the parsers for the image type instead of the orientation.
     */
    @Throws(IOException::class)
    fun m(): ImageHeaderParser.ImageType {
        val parsers = secondary as List<ImageHeaderParser>
        val rewinder = tertiary as ParcelFileDescriptorRewinder
        val arrayPool = primary as ArrayPool
        return ImageHeaderParserUtils.getType(parsers, rewinder, arrayPool)
    }

    /**
     * Returns quietly when the whole tree under primary is consistent. Otherwise it prints the
     * annotated tree dump to standard output and throws IllegalStateException. The dump is only
     * built on failure, so the normal path costs a single tree walk.
     */
    fun assertConsistent() {
        if (isTreeConsistent(primary as LayoutNode)) {
            return
        }
        val builder = l.o_2.t("Tree state:\n")

        appendNodeTree(this, builder, primary as LayoutNode, 0)

        val treeState = builder.toString()

        println(treeState)

        throw IllegalStateException(
            "Inconsistency found!"
        )
    }

    /**
     * Returns the stored id and token as an already finished task unless the token needs a
     * refresh. Otherwise it joins an ongoing request for the same sender and scope, or starts an
     * RPC whose token is saved and which removes itself from the request map when done. Lookup and
     * insertion both happen under the deduplicator's lock, so concurrent callers for one key share
     * one request.
     */
    override fun then(task: Task<Any?>): Any? {
        val instanceId = primary as FirebaseInstanceId
        val senderId = secondary as String?
        val scope = tertiary as String?
        val id = instanceId.e()
        val token = instanceId.h(senderId, scope)
        val result: Any?
        if (!instanceId.k(token)) {
            result = Tasks.forResult(InstanceIdResultImpl(id, Store.Token.getTokenOrNull(token)))
        } else {
            val deduplicator = instanceId.e
            result = synchronized(deduplicator) {
                val key = Pair(senderId, scope)
                val ongoing = (deduplicator.c as MutableMap<Any?, Any?>)[key] as Task<*>?
                if (ongoing != null) {
                    if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                        Log.d("FirebaseInstanceId", "Joining ongoing request for: " + key)
                    }
                    ongoing
                } else {
                    if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                        Log.d("FirebaseInstanceId", "Making new request for: " + key)
                    }
                    val rpc = instanceId.d
                    val tokenTask = rpc.getToken(id, senderId, scope)
                    // Runs on the instance's file I/O executor, and only once the RPC has
                    // succeeded.
                    val onToken = SuccessContinuation<String, Any?> { instanceId.saveToken(senderId, scope, id, it) }
                    // continueWithTask runs the cleanup whether the request succeeds or fails, so
                    // a failed request does not stay in the map.
                    val request = tokenTask.f(instanceId.a, onToken)
                        .k(deduplicator.b as Executor, Continuation<Any?, Task<Any?>> { deduplicator.finishRequest(key, it) })
                    (deduplicator.c as MutableMap<Any?, Any?>)[key] = request
                    request
                }
            }
        }
        return result
    }

    /**
     * Zeroes both launch counters on every row of apm_session_meta_data while holding the
     * handler's lock. Does nothing when secondary has no handler or there is no database manager.
     */
    fun resetAppLaunchCounts() {
        val metaDataHandler = secondary as LaunchMetadataHandler?
        if (metaDataHandler != null) {
            val databaseManager = DatabaseProvider.getInstance()
            if (databaseManager != null) {
                synchronized(metaDataHandler.lock) {
                    val database = databaseManager.openDatabase()
                    val values = ContentValues()
                    values.put("app_launch_total_count", 0)
                    values.put("app_launch_dropped_count", 0)
                    database.update("apm_session_meta_data", values, null, null)
                    database.close()
                }
            }
        }
    }

    /**
     * Names every missing value before failing: with neither value set, the message ends "
     * backendName priority". The extras in secondary may be null.
     */
    fun buildTransportContext(): TransportContext {
        var missing = if ((primary as String?) == null) " backendName" else ""
        if ((tertiary as Priority?) == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException(
                "Missing required properties:" + missing
            )
        }
        return TransportContext.builder().setBackendName(primary as String?).setExtras(secondary as ByteArray?).setPriority(tertiary as Priority).build()
    }

    /**
     * Only the expiration timestamp in secondary is required. The token and response code are set
     * only when present.
     */
    fun buildTokenResult(): TokenResult {
        var missing = ""
        if ((secondary as Long?) == null) {
            missing = " tokenExpirationTimestamp"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException(
                "Missing required properties:" + missing
            )
        }
        return TokenResult.builder().setTokenExpirationTimestamp(secondary as Long).apply { (primary as String?)?.let { setToken(it) }; (tertiary as TokenResult.ResponseCode?)?.let { setResponseCode(it) } }.build()
    }

    /**
     * All three values are required, and missing ones are listed in the order name, code, address.
     * For example, with only the name set the message ends " code address".
     */
    fun buildSignal(): Signal {
        var missing = if ((primary as String?) == null) " name" else ""
        if ((secondary as String?) == null) {
            missing = missing + " code"
        }
        if ((tertiary as Long?) == null) {
            missing = missing + " address"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException(
                "Missing required properties:" + missing
            )
        }
        return Signal.builder().setName(primary as String).setCode(secondary as String).setAddress(tertiary as Long).build()
    }

    /**
     * Forwards a capture failure straight to the listener in primary, the same listener that
     * receives masking errors.
     */
    override fun onError(e1: Throwable) {
        (primary as BitmapResultListener).onError(e1)
    }

    /**
     * Decides whether a node's pending measure or layout flags are explained by something that
     * will clear them: a postponed request for the node, membership in the sets in secondary, or a
     * parent that is itself pending or in the middle of a pass. The main pass is checked for
     * placed nodes, or nodes with a place order under a placed parent. The lookahead pass is
     * checked for nodes placed in lookahead. A node with no pending flags is consistent.
     */
    fun isNodeConsistent(node: LayoutNode): Boolean {
        val parent = node.parent
        val parentState: LayoutNode.LayoutState? = parent?.layoutDelegate?.layoutState
        val isPlaced = node.isPlaced
        var consistent = true
        val delegate = node.layoutDelegate
        if (isPlaced || node.placeOrder != Int.MAX_VALUE && parent != null && parent.isPlaced) {
            if (delegate.measurePending) {
                // A pending remeasure request for this node explains the dirty state.
                val postponedRequests = tertiary as List<*>
                val size = postponedRequests.size
                for (index in 0 until size) {
                    val request = postponedRequests[index] as MeasureAndLayoutDelegate.PostponedRequest
                    if (request.node == node && !request.isLookahead) {
                        return true
                    }
                }
            }
            // Without a matching postponed request, a pending measure must be queued in secondary
            // or covered by a parent that is measuring or about to.
            if (delegate.measurePending) {
                return (secondary as DepthSortedSetsForDifferentPasses).contains(node) ||
                    parent != null && parent.layoutDelegate.measurePending ||
                    parent != null && parent.layoutDelegate.lookaheadMeasurePending ||
                    parentState == LayoutNode.LayoutState.Measuring
            }
            // A pending layout is flagged only when the node is not queued and its parent has
            // nothing pending and is neither measuring nor laying out. A root with no parent
            // always passes.
            if (delegate.layoutPending) {
                if (!(secondary as DepthSortedSetsForDifferentPasses).contains(node) && parent != null) {
                    val parentDelegate = parent.layoutDelegate
                    if (!parentDelegate.measurePending && !parentDelegate.layoutPending &&
                        parentState != LayoutNode.LayoutState.Measuring && parentState != LayoutNode.LayoutState.LayingOut
                    ) {
                        consistent = false
                    }
                }
                return consistent
            }
        }
        // Also reached by nodes that passed the main-pass checks with no main flags pending. The
        // lookahead checks mirror the main ones, using lookahead requests and the lookahead side
        // of the sets.
        if (node.isPlacedInLookahead == true) {
            if (delegate.lookaheadMeasurePending) {
                val postponedRequests = tertiary as List<*>
                val size = postponedRequests.size
                for (index in 0 until size) {
                    val request = postponedRequests[index] as MeasureAndLayoutDelegate.PostponedRequest
                    if (request.node == node && request.isLookahead) {
                        return true
                    }
                }
            }
            if (delegate.lookaheadMeasurePending) {
                // A lookahead root is also covered when its parent's main measure is pending.
                return (secondary as DepthSortedSetsForDifferentPasses).contains(node, true) ||
                    parent != null && parent.layoutDelegate.lookaheadMeasurePending ||
                    parentState == LayoutNode.LayoutState.LookaheadMeasuring ||
                    parent != null && parent.layoutDelegate.measurePending && node.lookaheadRoot == node
            }
            // A lookahead root whose parent has a pending main layout is not flagged.
            if (delegate.lookaheadLayoutPending && !(secondary as DepthSortedSetsForDifferentPasses).contains(node, true) && parent != null) {
                val parentDelegate = parent.layoutDelegate
                if (!parentDelegate.lookaheadMeasurePending && !parentDelegate.lookaheadLayoutPending &&
                    parentState != LayoutNode.LayoutState.LookaheadMeasuring && parentState != LayoutNode.LayoutState.LookaheadLayingOut &&
                    (!parentDelegate.layoutPending || node.lookaheadRoot != node)
                ) {
                    consistent = false
                }
            }
        }
        return consistent
    }

    /**
     * Keys the model by its canonical name under the default-key prefix, so each class has one
     * shared instance per store. Local and anonymous classes have no canonical name and are
     * refused.
     */
    fun get(modelClass: Class<*>): ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    /**
     * Returns the stored model when it is an instance of modelClass, after letting an
     * OnRequeryFactory see it. Otherwise it creates a new model and puts it under the key. A
     * factory without the extras overload throws AbstractMethodError, and is then retried with the
     * one-argument create.
     */
    fun get(
        modelClass: Class<*>,
        key: String,
    ): ViewModel {
        val store = primary as ViewModelStore
        val existing = store.get(key)
        // A stored model of another class under the same key is not returned; it is replaced
        // below.
        if (modelClass.isInstance(existing)) {
            val factory = secondary as ViewModelProvider.Factory
            val requeryFactory = if (factory is ViewModelProvider.OnRequeryFactory) factory else null
            requeryFactory?.onRequery(existing!!)
            return existing!!
        }
        // The copy gets the key added, so the default extras in tertiary stay unchanged from call
        // to call.
        val extras = MutableCreationExtras(tertiary as CreationExtras)
        extras.set(ViewModelProvider.VIEW_MODEL_KEY, key)
        val viewModel = try {
            (secondary as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            (secondary as ViewModelProvider.Factory).create(modelClass as Class<ViewModel>)
        }
        (primary as ViewModelStore).put(key, viewModel)
        return viewModel
    }

    /**
     * Returns null when the provider is disabled, when it has no fix, or when the call throws, for
     * example a SecurityException without location permission.
     */
    fun getLastKnownLocation(provider: String): Location? {
        try {
            if ((secondary as LocationManager).isProviderEnabled(provider)) {
                return (secondary as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    /**
     * Finds the next line without consuming it. A line already buffered in tertiary wins, then
     * queued lines in queue order, then the reader, whose lines are trimmed and skipped when
     * blank. Queued lines are not trimmed. With queue [a] and reader lines "  " and " b ", it
     * yields a and then b.
     */
    @Throws(IOException::class)
    fun hasNext(): Boolean {
        if ((tertiary as String?) != null) {
            return true
        }
        val pendingLines = secondary as Queue<*>
        if (!pendingLines.isEmpty()) {
            val line = pendingLines.poll() as String
            tertiary = line
            return true
        }
        // Skip blank lines from the reader.
        var line: String
        do {
            val raw: String? = (primary as BufferedReader).readLine()
            // tertiary takes the raw value before the null check, so at end of input the buffer is
            // null and a later call reads from the reader again.
            tertiary = raw
            if (raw == null) {
                return false
            }
            line = raw.trim()
            tertiary = line
        } while (line.isEmpty())
        return true
    }
}

/**
 * One row of the events table as apply() (kind 12) reads it: g the metadata, b the transport name,
 * e and f the event and uptime millis, d the payload and c the optional code. g() builds the event.
 */
private class EventRowBuilder {
    /**
     * Starts null, and apply() sets it to an empty map. g() adds each entry as string metadata, so
     * a non-string key or value would throw ClassCastException.
     */
    var g: MutableMap<Any?, Any?>? = null
    var b: String? = null
    var e: Long = 0
    var f: Long = 0
    var d: EncodedPayload? = null
    /**
     * Left null when the row has no code.
     */
    var c: Int? = null

    fun g(): EventInternal {
        val builder = EventInternal.builder()
            .setTransportName(b)
            .setEventMillis(e)
            .setUptimeMillis(f)
            .setEncodedPayload(d)
            .setCode(c)
        g?.forEach { (key, value) -> builder.addMetadata(key as String, value as String) }
        return builder.build()
    }
}

// The shrunk member names used above, handed on to the members they stand for.

/** The store's database (its package-private getDb()). */
private fun SQLiteEventStore.b(): SQLiteDatabase {
    // Looks getDb up by reflection on every call. If the store class has no such method,
    // getDeclaredMethod throws NoSuchMethodException.
    val getDb = SQLiteEventStore::class.java.getDeclaredMethod("getDb")
    getDb.isAccessible = true
    return getDb.invoke(this) as SQLiteDatabase
}

/**
 * Each property alias below reads and writes one RequestBuilder field under the name
 * uploadLogFiles uses.
 */
private var RequestBuilder.a: String?
    get() = url
    set(value) {
        url = value
    }

private var RequestBuilder.c: String?
    get() = httpMethod
    set(value) {
        httpMethod = value
    }

private var RequestBuilder.l: AppTokenProvider?
    get() = tokenProvider
    set(value) {
        tokenProvider = value
    }

/**
 * The file to upload, in the DeviceInfo form the request builders use for it (key, name, path,
 * type): the path also becomes the request's attachment file, which a multipart request sends.
 */
private var RequestBuilder.g: DeviceInfo?
    get() = deviceInfo
    set(value) {
        deviceInfo = value
        // A null value also clears the attachment file, so the file always follows the DeviceInfo
        // set here.
        attachmentFile = value?.codename?.let { File(it) }
    }

private fun RequestBuilder.a(header: RequestHeader) = addHeader(header)

/**
 * b adds its RequestHeader as a request parameter, not as a header; uploadLogFiles sends the app
 * token this way.
 */
private fun RequestBuilder.b(param: RequestHeader) = addParam(param)

private fun RequestBuilder.c(): Request = build()

/** The chat attachment's name, local path, type and upload status. */
private var MessageAttachment.a: String?
    get() = name
    set(value) {
        name = value
    }

private var MessageAttachment.b: String?
    get() = path
    set(value) {
        path = value
    }

private var MessageAttachment.d: String?
    get() = type
    set(value) {
        type = value
    }

private var MessageAttachment.e: String?
    get() = status
    set(value) {
        status = value
    }

/**
 * Reads the stored id and token without starting a sync, so then() alone decides whether a request
 * is needed.
 */
private fun FirebaseInstanceId.e(): String = getIdWithoutTriggeringSync()

private fun FirebaseInstanceId.h(senderId: String?, scope: String?): Store.Token? =
    getTokenWithoutTriggeringSync(senderId, scope)

/**
 * then() starts or joins a token request only when this returns true.
 */
private fun FirebaseInstanceId.k(token: Store.Token?): Boolean = tokenNeedsRefresh(token)

private val FirebaseInstanceId.a: Executor
    get() = fileIoExecutor

private val FirebaseInstanceId.d: GmsRpc
    get() = rpc

private val FirebaseInstanceId.e: RequestDeduplicator
    get() = requestDeduplicator

private val RequestDeduplicator.b: Executor
    get() = this.executor

private val RequestDeduplicator.c: Any
    get() = getTokenRequests

/**
 * f runs its continuation only on success, while k runs on any outcome. then() uses f to save the
 * token and k for the deduplicator cleanup.
 */
private fun <T, R> Task<T>.f(executor: Executor, continuation: SuccessContinuation<T, R>): Task<R> =
    onSuccessTask(executor, continuation)

private fun <T, R> Task<T>.k(executor: Executor, continuation: Continuation<T, Task<R>>): Task<R> =
    continueWithTask(executor, continuation)

/**
 * FirebaseInstanceId's own step (a synthetic lambda of getInstanceId) that stores the fresh token
 * for senderId and scope and wraps it with id in an InstanceIdResult.
 */
private fun FirebaseInstanceId.saveToken(senderId: String?, scope: String?, id: String?, token: String?): Task<Any?> {
    // Looks the synthetic method up by name and four String parameters on every call. If it is
    // absent, getDeclaredMethod throws NoSuchMethodException.
    val step = FirebaseInstanceId::class.java.getDeclaredMethod(
        "lambda\$getInstanceId\$0\$FirebaseInstanceId",
        String::class.java, String::class.java, String::class.java, String::class.java,
    )
    // Lets invoke reach the method even when it is not public.
    step.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return step.invoke(this, senderId, scope, id, token) as Task<Any?>
}

/**
 * RequestDeduplicator's own step (a synthetic lambda) that drops the finished request for key from
 * its map and hands the task on.
 */
private fun RequestDeduplicator.finishRequest(key: Pair<*, *>, task: Task<Any?>): Task<Any?> {
    // The key is an android.util.Pair, matching both the parameter type looked up here and the key
    // that then() builds.
    val step = RequestDeduplicator::class.java.getDeclaredMethod(
        "lambda\$getOrStartGetTokenRequest\$0\$RequestDeduplicator",
        Pair::class.java, Task::class.java,
    )
    step.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return step.invoke(this, key, task) as Task<Any?>
}
