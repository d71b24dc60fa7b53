/*
 * Implements many single-method callback interfaces in one class, with the constructor picking an
 * integer kind and a target object. Most overrides cast target unchecked to the type they need, so
 * a method called on an adapter built around another kind of target throws ClassCastException. The
 * shared methods onSucceeded, onFailed, handleUploadSuccess and then branch on kind. The targets
 * include an insets delegate, a pager accessibility provider, upload reports and chat messages,
 * arrays of buffered loaders, a session tracker and capture sessions. The companion holds a shared
 * volatile instance and a decoder for base64 image data URLs.
 */
package app.dispatch

import actions.Action
import analytics.EventLogger
import android.app.ActivityManager
import android.content.ClipDescription
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.fragment.app.p0_2
import androidx.viewpager2.widget.ViewPager2
import appframe.WindowDelegate
import callbacks.RequestCallbacks
import capture.CaptureSession
import capture.SessionRepository
import chats.MessageState
import checks.Checks
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.firebase.crashlytics.internal.common.k0_2
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.BitmapUtils
import construct.ObjectFactory
import content.PlatformContentInfo
import crashlog.EventSink
import events.EventConsumer
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry as FontEntry
import fontstyle.StyleReader
import futures.ResultCallback
import guard.CriticalSection
import iid.InstanceIdRpc
import iid.Strings
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Queue
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import loading.BufferedLoader
import logging.Logger2 as SdkLogger
import mapping.MapBuilder
import measure.Flags
import measure.MeasureHost
import measure.MeasureLog
import measure.MeasurePrefs
import measure.SessionTracker
import merged.MultiHolder
import modelload.LoaderFactory
import modelload.LoaderRegistry
import options.OptionsStore
import options.OptionsTask
import org.json.JSONException
import org.json.JSONObject
import pageraccess.PageAccessibilityProvider
import com.google.gson.internal.reflect.ReflectionHelper as ReflectionSupport
import scheduling.SchedulingJob
import support.DelayedTask
import tasks.Continuation
import tasks.ExecutionFailure
import tasks.Task
import tasks.TaskImpl
import util.Hex
import viewaction.ViewAction
import androidx.core.view.WindowInsetsCompat as Insets
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.ViewCompat as ViewInsets

/**
 * Callback adapter whose behaviour is selected by [kind]; [target] holds the object
 * the selected behaviour works on.
 */
class DispatchAdapter(
    @JvmField var kind: Int,
    @JvmField var target: Any?,
) : InsetsListener, ResultCallback, StyleReader, androidx.activity.result.ActivityResultCallback<Any?>, ViewAction, LoaderFactory, CriticalSection, BufferedLoader, EventLogger, EventSink, Continuation, ObjectFactory, RequestCallbacks, EventConsumer, BitmapUtils.OnBitmapReady, Action, OptionsTask {

    /**
     * Starts with kind 18 and no target; createGraph, for example, throws IllegalStateException
     * with a "must be set" message while target stays null.
     */
    constructor() : this(18, null)

    /**
     * Any kind other than 13 gets an empty HashSet as target, the shape snapshotSet reads; kind 13
     * gets an empty ArrayDeque, which matches the Queue that recycle offers entries to.
     */
    constructor(kind: Int) : this(kind, null) {
        if (kind != 13) {
            target = HashSet<Any?>()
        } else {
            val hexDigits = Hex.DIGITS
            // An initial capacity of 0 is allowed; ArrayDeque grows on demand.
            target = ArrayDeque<Any?>(0)
        }
    }

    /**
     * On API levels from N_MR1 up, the three values are held by a PlatformContentInfo; below that,
     * they go into a MultiHolder tagged 7 and 0.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) : this(
        7,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) PlatformContentInfo(uri, description, linkUri) else MultiHolder(uri, description, linkUri, 7, 0),
    )

    constructor(group: MaterialButtonToggleGroup) : this(17, group)

    /**
     * Copies the builder's contents into a fresh HashMap and wraps it unmodifiable, so later
     * changes to the builder do not reach target and callers cannot change the map.
     */
    constructor(builder: MapBuilder) : this(10, Collections.unmodifiableMap(HashMap<Any?, Any?>(builder.contents as Map<Any?, Any?>)))

    /**
     * Asks the WindowDelegate target for an adjusted top inset. Only when it differs from the
     * system top are new insets built, with that top and the other three sides unchanged. For
     * example, a system top of 48 and a delegate value of 0 give insets with top 0, which then go
     * through default dispatch.
     */
    override fun onApplyWindowInsets(view: View, insets: Insets): Insets {
        val top = insets.systemWindowInsetTop
        val adjustedTop = (target as WindowDelegate).topInsetFor(insets, null)
        return ViewInsets.onApplyWindowInsets(view, if (top != adjustedTop) insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, adjustedTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom) else insets)
    }

    /**
     * Computes the page after the current one and, only when the provider pager's o0 is set,
     * passes it with true to b; it returns true whether or not the call was made.
     */
    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = target as PageAccessibilityProvider
        val nextItem = pager.currentItem + 1
        val viewPager = provider.viewPager
        if (viewPager.o0) {
            viewPager.b(nextItem, true)
        }
        return true
    }

    /**
     * Font must be a FontFileResourceEntry or the cast throws; the same holds for isItalic.
     */
    override fun weightOf(font: Any?): Int {
        val entry = font as FontEntry
        return entry.weight
    }

    override fun isItalic(font: Any?): Boolean {
        val entry = font as FontEntry
        return entry.isItalic
    }

    /**
     * Kinds 23 and 25 treat the result as a Boolean and go to handleUploadSuccess; every other
     * kind treats it as a request response for the RequestCallbacks target.
     */
    override fun onSucceeded(result: Any?) {
        when (kind) {
            23 -> {
                val uploaded = result as Boolean?
                handleUploadSuccess(uploaded)
            }
            25 -> {
                val uploaded = result as Boolean?
                handleUploadSuccess(uploaded)
            }
            else -> {
                // A null response is dropped silently, so neither callback on the target is
                // invoked.
                val response = result as RequestResponse?
                if (response != null) {
                    val callbacks = target as RequestCallbacks
                    SdkLogger.verbose("IBG-CR", "sendFatalHangRequest Succeeded, Response code: " + response.responseCode + "Response body: " + response.responseBody)
                    try {
                        // A non-null body is parsed as JSON and its "id" string is passed on.
                        // Non-JSON text or a missing "id" throws JSONException, which is only
                        // logged, so the target then gets neither success nor failure.
                        if (response.responseBody != null) {
                            val responseBody = response.responseBody ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                            val id = JSONObject((responseBody as String)).getString("id")
                            callbacks.onSucceeded(id)
                        } else {
                            // A null body reaches the target as a failure carrying a
                            // JSONException.
                            callbacks.onFailed(JSONException("response.getResponseBody() returned null"))
                        }
                    } catch (e: JSONException) {
                        SdkLogger.errorWithCause("IBG-CR", "Couldn't parse Fatal Hang request response.", e)
                    }
                }
            }
        }
    }

    /**
     * Kinds 23 and 25 only log and ignore the error value; every other kind forwards the Throwable
     * to the target's onFailed.
     */
    override fun onFailed(error: Any?) {
        when (kind) {
            23 -> {
                val report = error as anr.AnrReport?
                SdkLogger.error("IBG-CR", "Something went wrong while uploading ANR logs")
            }
            25 -> {
                val message = error as chats.ChatMessage?
                SdkLogger.error("IBG-BR", "Something went wrong while uploading message attachments")
            }
            else -> {
                val throwable = error as Throwable?
                (target as RequestCallbacks).onFailed(throwable)
            }
        }
    }

    /**
     * The uploaded flag is not read. Kind 23 treats target as an ANR report and any other kind as
     * a chat message.
     */
    fun handleUploadSuccess(uploaded: Boolean?): Unit {
        when (kind) {
            23 ->
                try {
                    SdkLogger.debug("IBG-CR", "ANR logs uploaded successfully")
                    (target as anr.AnrReport).uploadState = 3
                    val contentValues = ContentValues()
                    contentValues.put("anr_upload_state", 3)
                    app.util.AppUtils.updateAnr((target as anr.AnrReport).id, contentValues)
                    anrupload.AnrUploads.finish(target as anr.AnrReport)
                } catch (e: Exception) {
                    // Any exception from the update or finish steps is logged with the report id
                    // and swallowed.
                    SdkLogger.error("IBG-CR", "Error happened while uploading ANR: " + (target as anr.AnrReport).id + "attachments.")
                }
            else -> {
                SdkLogger.debug("IBG-BR", "Message attachments uploaded successfully")
                // Looks up the chat that holds the message. The message is removed and added back,
                // so the chat's list holds it with its new READY_TO_BE_SYNCED state and synced
                // attachments.
                val chat = chatcache.ChatStore.findChat((target as chats.ChatMessage).chatId)
                if (chat != null) {
                    chat.messages.remove(target as chats.ChatMessage)
                    (target as chats.ChatMessage).messageState = MessageState.READY_TO_BE_SYNCED
                    // Marks every attachment of the message "synced" by index.
                    for (i in 0.until((target as chats.ChatMessage).attachments.size)) {
                        ((target as chats.ChatMessage).attachments[i] as chats.MessageAttachment).status = "synced"
                    }
                    SdkLogger.verbose("IBG-BR", "Caching sent message:" + (target as chats.ChatMessage).toString())
                    chat.messages.add(target as chats.ChatMessage)
                    // When the cache is null the chat is not put back into it, but saveCache and
                    // the sync timestamps still run.
                    val cache = chatcache.ChatStore.cache()
                    if (cache != null) {
                        cache.put(chat.id, chat)
                    }
                    chatcache.ChatStore.saveCache()
                    // Stores epoch milliseconds; the English-locale calendar does not change the
                    // instant.
                    SdkLogger.updateLastSync(Calendar.getInstance(Locale.ENGLISH).time.time)
                    // Creates the shared SyncSettings with argument 13 on first use, then records
                    // the current time as last activity.
                    if (sync.SyncSettings.instance == null) {
                        sync.SyncSettings.instance = sync.SyncSettings(13)
                    }
                    val syncSettings = sync.SyncSettings.instance!!
                    syncSettings.setLastActivity(System.currentTimeMillis())
                } else {
                    SdkLogger.error("IBG-BR", "Chat is null so can't remove message from it")
                }
            }
        }
    }

    /**
     * Calls the no-arg constructor held in target. InvocationTargetException is rethrown wrapping
     * its cause, so the constructor's own exception shows. Instantiation and access failures are
     * wrapped in RuntimeException with the exception itself as cause.
     */
    override fun construct(): Any? {
        try {
            return (target as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(target as Constructor<*>) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(target as Constructor<*>) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
        }
    }

    /**
     * Nothing is done with the result beyond the cast.
     */
    override fun consumeVoid(result: Any?) {
        val done = result as Void?
    }

    /**
     * Returns true as soon as any loader in the target array is loading; an empty array gives
     * false.
     */
    override fun isLoading(): Boolean {
        val loaders = target as Array<BufferedLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Forwards the bundle to the analytics connector with origin "clx" and event name "_ae".
     */
    override fun logEvent(bundle: Bundle?) { (target as com.google.firebase.analytics.connector.AnalyticsConnector).logEvent("clx", "_ae", bundle) }

    /**
     * Builds a resource stream loader over the Context target, backed by the registry's loader
     * from Integer keys to InputStream.
     */
    override fun createLoader(registry: LoaderRegistry): modelload.Loader = modelload.ResourceStreamLoader(target as Context, registry.build(Int::class.javaObjectType, InputStream::class.java))

    // Applies each requested option flag to the current report settings.
    override fun run() {
        // Each int is matched exactly, so a combined value such as 6 matches no branch and is
        // skipped.
        for (option in target as IntArray) {
            SdkLogger.debug("IBG-BR", "setOptions: $option")
            var settings: reporting.ReportSettings?
            when (option) {
                // Flags 2 and 4 set emailOptional to false or true and then fall through to clear
                // emailRequired. When there are no current settings, the option is skipped.
                2 -> {
                    val current = OptionsStore.current()
                    current?.emailOptional = false
                    settings = OptionsStore.current() ?: continue
                }
                4 -> {
                    val current = OptionsStore.current()
                    current?.emailOptional = true
                    settings = OptionsStore.current() ?: continue
                }
                // Flags 8 and 16 change only their own setting and use continue to skip the
                // emailRequired step.
                8 -> {
                    val current = OptionsStore.current()
                    current?.commentRequired = true
                    continue
                }
                16 -> {
                    val current = OptionsStore.current()
                    current?.postSendingDialogEnabled = false
                    continue
                }
                else -> continue
            }
            // Reached only from flags 2 and 4.
            settings.emailRequired = false
        }
    }

    /**
     * Passes the same position to every loader in the target array.
     */
    override fun reevaluate(positionUs: Long) {
        val loaders = target as Array<BufferedLoader>
        for (loader in loaders) {
            loader.reevaluate(positionUs)
        }
    }

    /**
     * Takes the minimum next load position across loaders and skips Long.MIN_VALUE, which the code
     * treats as having no position. For example, 500, MIN_VALUE and 300 give 300. An empty array,
     * or all MIN_VALUE, gives Long.MIN_VALUE.
     */
    override fun nextLoadPosition(): Long {
        val loaders = target as Array<BufferedLoader>
        var min = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.nextLoadPosition()
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position)
            }
        }
        // A lone position of exactly Long.MAX_VALUE cannot be told apart from none here, so it
        // also yields Long.MIN_VALUE.
        return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
    }

    /**
     * Applies the same reduction to buffered positions, with the same Long.MIN_VALUE results for
     * empty or all-absent input.
     */
    override fun bufferedPosition(): Long {
        val loaders = target as Array<BufferedLoader>
        var min = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.bufferedPosition()
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position)
            }
        }
        return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
    }

    /**
     * Runs rounds until no loader progresses or none has a next position, and returns true if any
     * round made progress. With positionUs 1000 and loaders at 800 and 1200, the minimum is 800.
     * The first loader is continued, while 1200 is neither the minimum nor at or before 1000, so
     * it waits.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            // Recomputed each round because continued loaders move their positions.
            val next = nextLoadPosition()
            if (next == Long.MIN_VALUE) {
                break
            }
            val loaders = target as Array<BufferedLoader>
            var progressed = false
            for (loader in loaders) {
                val loaderNext = loader.nextLoadPosition()
                if (loaderNext == next || (loaderNext != Long.MIN_VALUE && loaderNext <= positionUs)) {
                    // The non-short-circuit "or" makes every eligible loader continue even after
                    // an earlier one reports progress.
                    progressed = progressed or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or progressed
            if (!progressed) {
                break
            }
        }
        return madeProgress
    }

    /**
     * Builds the graph from the module target, wiring in dependency order: root factory, then
     * source, linked from root and source, dependent from root, combined from linked, dependent
     * and root, and upload from combined. Each field must be assigned before a later factory reads
     * it. Each provider after root is passed through SingletonProviders.wrap.
     */
    fun createGraph(): graph.ComponentGraph {
        // A null target throws IllegalStateException naming the module class.
        val module = target as setup.SetupModule? ?: throw IllegalStateException(setup.SetupModule::class.java.canonicalName + " must be set")
        val component = graph.ComponentGraph()
        // The graph holds a reference to itself.
        component.self = component
        val rootFactory = factory.ValueFactory(module)
        component.root = rootFactory
        val source = providers.SingletonProviders.wrap(wiring.SourceFactory(16, rootFactory))
        component.source = source
        val rootForLinked = component.root as providers.Provider
        component.linked = providers.SingletonProviders.wrap(sync.LinkedFactory(rootForLinked, source, 15))
        val rootForDependent = component.root as providers.Provider
        val dependent = providers.SingletonProviders.wrap(appframe.DependentFactory(18, rootForDependent))
        component.dependent = dependent
        val linked = component.linked as providers.Provider
        val rootForCombined = component.root as providers.Provider
        val combined = providers.SingletonProviders.wrap(MultiHolder(linked, dependent, rootForCombined, 17, 0))
        component.combined = combined
        component.upload = providers.SingletonProviders.wrap(anrupload.UploadFactory(18, combined))
        return component
    }

    /**
     * Kind 20 counts down the latch target and returns null, releasing any thread waiting on it.
     * Any other kind turns a completed RPC task's result bundle into a token string.
     */
    @Throws(IOException::class)
    override fun then(task: Task): Any? {
        when (kind) {
            20 -> {
                val latch = target as CountDownLatch
                val commonState = k0_2.a
                latch.countDown()
                return null
            }
            else -> {
                // Fails fast when no RPC delegate was supplied.
                (target as InstanceIdRpc).javaClass
                val taskImpl = task as TaskImpl
                val result: Any?
                synchronized(taskImpl.lock) {
                    Checks.checkState("Task is not yet complete", taskImpl.complete)
                    if (taskImpl.canceled) {
                        throw CancellationException("Task is already canceled.")
                    }
                    // An IOException failure is rethrown as itself, so callers see the original
                    // I/O error.
                    if (IOException::class.java.isInstance(taskImpl.exception)) {
                        throw IOException::class.java.cast(taskImpl.exception)
                    }
                    val failure = taskImpl.exception
                    if (failure != null) {
                        throw ExecutionFailure(failure)
                    }
                    result = taskImpl.result
                }
                // A null result bundle is reported as SERVICE_NOT_AVAILABLE.
                val bundle = result as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Prefers registration_id and falls back to unregistered, whichever is present.
                // The run block assigns token as it tests it. Only when both are absent is the
                // error key examined.
                var token = bundle.getString("registration_id")
                if (token == null && (run { token = bundle.getString("unregistered"); token }) == null) {
                    val error = bundle.getString("error")
                    // "RST" maps to INSTANCE_ID_RESET, and any other error text becomes the
                    // exception message.
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    // With no token and no error, the whole bundle is logged with a stack trace
                    // before failing. The builder is sized for the text plus the 21-character
                    // prefix.
                    val text = bundle.toString()
                    val length = text.length
                    Log.w("FirebaseInstanceId", Strings.join(StringBuilder(length + 21), "Unexpected response: ", text), Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                return token
            }
        }
    }

    /**
     * Inside a transaction, reads each distinct transport context that has at least one event.
     * Every such context is then scheduled, after the transaction ends, with arguments 1 and
     * false.
     */
    override fun execute(): Any? {
        val job = target as SchedulingJob
        val database: SQLiteDatabase = (job.store as eventstore.EventStore).getDatabase()
        database.beginTransaction()
        val list: List<*>
        try {
            list = eventstore.EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", emptyArray<String>()), eventstore.ContextReader.INSTANCE) as List<*>
            // Commits only if the read finishes. Otherwise endTransaction in finally ends it
            // without commit, and the exception propagates before any scheduling.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        for (context in list as List<transport.DeliveryContext>) {
            (job.scheduler as scheduling.WorkScheduler).schedule(context, 1, false)
        }
        return null
    }

    /**
     * Ignores the event. When the controller's pending queue has items, it posts a DelayedTask of
     * kind 17 wrapping this adapter to the main looper after 1000 ms.
     */
    override fun accept(value: Any?) {
        val event = value as lifecycle.SessionEvent?
        if ((((target as screens.ScreenController).model.pendingQueue as pendingwork.PendingQueue).items() != null) && !((target as screens.ScreenController).model.pendingQueue as pendingwork.PendingQueue).items()!!.isEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed(DelayedTask(17, this), 1000L)
        }
    }

    /**
     * Marks the failed session closed, then closes each session listed before it in the
     * repository's snapshot, stopping at the failed one; later sessions are left alone. Last, the
     * session is removed from the repository's list under its lock.
     */
    override fun onFailure(e: Throwable?) {
        (target as CaptureSession).notifyClosed()
        val session = target as CaptureSession
        val repository: SessionRepository = session.repository
        val sessions = repository.sessionsSnapshot() as ArrayList<CaptureSession>
        for (other in sessions) {
            // Identity comparison, so only this exact session object ends the loop.
            if (other === session) {
                break
            }
            other.notifyClosed()
        }
        synchronized(repository.lock) { repository.sessions.remove(session) }
    }

    /**
     * Turns the permission map into parallel arrays in the map's iteration order, which keys and
     * values share for standard maps. Each true becomes 0 and each false becomes -1. For example,
     * {CAMERA=true, MIC=false} gives [0, -1].
     */
    override fun onActivityResult(result: Any?) {
        val map = result as Map<String, Boolean>
        val permissions = map.keys.toTypedArray<String>()
        val values = ArrayList(map.values)
        val grantResults = IntArray(values.size)
        for (i in 0.until(values.size)) {
            grantResults[i] = if (values[i]) 0 else -1
        }

        // Polls the first entry of the target's F; when there is none, it logs and returns without
        // delivering results.
        val launched = (target as p0_2).F.pollFirst() as androidx.fragment.app.j0_2?
        if (launched == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = launched.a
        val store = (target as p0_2).c
        // Looks up a fragment by the entry's a. An unknown one is logged and dropped; otherwise c1
        // receives the entry's b with both arrays.
        val fragment = store.findByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
        } else {
            fragment.c1(launched.b, permissions, grantResults)
        }
    }

    /**
     * Load failures are ignored.
     */
    override fun onBitmapFailedToLoad() {
    }

    /**
     * Hands the bitmap to the main thread inside a TaskAction of kind 19 that wraps this adapter.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        threads.MainThread.post(tasks.TaskAction(this, 19, bitmap))
    }

    fun snapshotSet(): Set<Any?> {
        val set = target as Set<Any?>
        // The set is locked while a copy is made, and the returned set is an unmodifiable view of
        // that copy, so later changes to the shared set do not show.
        synchronized(set) {
            return Collections.unmodifiableSet(LinkedHashSet<Any?>(set))
        }
    }

    /**
     * Clears payload and source before queuing, so pooled entries keep no references. The lock on
     * this adapter serializes concurrent recycle calls.
     */
    @Synchronized
    fun recycle(entry: pool.PooledEntry) {
        entry.payload = null
        entry.source = null
        (target as Queue<pool.PooledEntry>).offer(entry)
    }

    /**
     * Marks a session pending if timeMillis counts as expired by the prefs, then records
     * timeMillis as the last activity. It starts a session whenever one is pending, including one
     * left pending by an earlier call.
     */
    fun checkSession(inBackground: Boolean, timeMillis: Long) {
        (target as SessionTracker).checkThread()
        (target as SessionTracker).checkInitialized()
        if ((target as SessionTracker).prefs().isSessionExpired(timeMillis)) {
            (target as SessionTracker).prefs().sessionPending.setValue(true)
        }
        (target as SessionTracker).prefs().lastActivityTime.setTime(timeMillis)
        if ((target as SessionTracker).prefs().sessionPending.value()) {
            startSession(inBackground, timeMillis)
        }
    }

    /**
     * Uses the current wall-clock time. On expiry it sets pending, then starts a session only if
     * the process importance is 100. Any other importance leaves the flag pending for a later
     * checkSession.
     */
    fun checkForegroundSession() {
        (target as SessionTracker).checkThread()
        val prefs: MeasurePrefs = (target as SessionTracker).prefs()
        ((target as SessionTracker).clock() as timing.DefaultClock).javaClass
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            (target as SessionTracker).prefs().sessionPending.setValue(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                (target as SessionTracker).log().infoChannel.print("Detected application was in foreground")
                ((target as SessionTracker).clock() as timing.DefaultClock).javaClass
                startSession(false, System.currentTimeMillis())
            }
        }
    }

    /**
     * Returns without changes when the host is disabled. The session id is timeMillis in whole
     * seconds, so 1234567 ms gives 1234. It is stored as user property _sid, the pending flag is
     * cleared, and an _s event is recorded.
     */
    fun startSession(inBackground: Boolean, timeMillis: Long) {
        (target as SessionTracker).checkThread()
        if (!((target as SessionTracker).host as MeasureHost).isEnabled()) {
            return
        }
        (target as SessionTracker).prefs().lastActivityTime.setTime(timeMillis)
        ((target as SessionTracker).clock() as timing.DefaultClock).javaClass
        // The logged value is elapsed realtime, not timeMillis.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log: MeasureLog = (target as SessionTracker).log()
        val elapsed: Long = elapsedRealtime
        log.infoChannel.printWith("Session started, time", elapsed)
        val sessionId: Long = timeMillis / 1000
        (target as SessionTracker).events().setUserProperty("auto", "_sid", sessionId, timeMillis)
        (target as SessionTracker).prefs().sessionPending.setValue(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        // _aib is added only when the addAib flag is on and the session starts in the background.
        if ((target as SessionTracker).config().flagOn(null, Flags.addAib) && inBackground) {
            bundle.putLong("_aib", 1L)
        }
        (target as SessionTracker).events().recordEvent(timeMillis, bundle, "auto", "_s")
        (g8_2.b.zza() as j8_2).javaClass
        // With the reportReferrer flag on, a non-empty stored referrer is also recorded as an _ssr
        // event carrying _ffr.
        if ((target as SessionTracker).config().flagOn(null, Flags.reportReferrer)) {
            val referrer = (target as SessionTracker).prefs().referrer.read()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                (target as SessionTracker).events().recordEvent(timeMillis, referrerBundle, "auto", "_ssr")
            }
        }
    }

    companion object {
        /**
         * Volatile, so a write from one thread is seen by reads on others.
         */
        @Volatile
        @JvmField
        var instance: DispatchAdapter? = null

        /**
         * Accepts only "data:image" URLs whose header before the first comma ends in ";base64",
         * and decodes the rest with default Base64 flags. In "data:image/png;base64,AAAA" the
         * comma is at index 21, the header passes, and "AAAA" is decoded.
         */
        @JvmStatic
        fun decodeImageDataUrl(s: String): ByteArrayInputStream {
            if (!s.startsWith("data:image")) {
                throw java.lang.IllegalArgumentException("Not a valid image data URL.")
            } else {
                // Code point 44 is the comma named in the error message below.
                var commaIndex = s.indexOf(44.toChar())
                if (commaIndex == -1) {
                    throw java.lang.IllegalArgumentException("Missing comma in data URL.")
                } else if (!s.substring(0, commaIndex).endsWith(";base64")) {
                    throw java.lang.IllegalArgumentException("Not a base64 image data URL.")
                } else {
                    ++commaIndex
                    val payload = s.substring(commaIndex)
                    return ByteArrayInputStream(Base64.decode(payload, 0))
                }
            }
        }
    }
}
