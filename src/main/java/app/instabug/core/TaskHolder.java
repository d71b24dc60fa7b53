/*
 * Packs many unrelated behaviours into one class: a constructor fixes an integer kind and stores
 * one payload object, and each method casts that payload to the type it expects. Callers must
 * therefore only call the methods that match the kind and payload they built with, or a
 * ClassCastException follows. The roles include callbacks for session and chat sync, crash
 * attachment upload and settings tasks, readers over an InputStream payload, a JSON writer driven
 * by LogOptions, and a push/pop list. Chat helpers read and rewrite the shared ChatsCacheManager
 * cache. Two static singletons hold the kind 0 and kind 23 instances.
 */
package app.instabug.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.library.networkv2.RequestResponse;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch4.ActionRunnable;

import apm.CameraInfoHolder;

import app.flags.FeatureFlags;
import app.flags.SessionConfigHolder;

import app.instabug.core2.ServiceLocator;

import apmlog.ApmLogger;

import app.session3.SessionRepository;


import app.cache.CacheManager;
import app.cache.CacheEntry;



import chatevents.ChatEventBus;

import chats.Chat;
import chats.ChatMessage;
import chats.ChatState;
import chats.MessageState;

import chatstorage.ChatsCacheManager;

import chatsync.ChatSyncer;

import chatupdates.ChatIdChange;

import kotlin.jvm.internal.Intrinsics;

import app.crashes.CrashHelper;

import crashlocator.CrashServiceLocator;

import crash.CrashReport;

import crashsync.CrashSync;

import eventbus.CrashEventPublisher;

import eventcodes.EventCode;

import eventing.EventPublisher;

import events.CrashEvent;

import app.exec.ThreadPools;



import featurerequest.ui.AddCommentFragment;
import featurerequest.ui.FeatureRequestView;

import functions.Mapper;

import futures.FutureListener;

import gmsflags.GmsFlags;

import handlers.CompositeEventHandler;
import handlers.EventHandler;
import handlers.HandlerDefaults;

import app.obfuscated.holder.ObjectHolder;


import json.JsonEncoder;
import json.LogOptions;


import logging.Logger2;

import measurement.AnalyticsClient;
import measurement.AnalyticsHost;
import app.measurement.DispatchTask;
import measurement.EventSink;


import app.messaging.NewMessagesListener;

import network.ResultListener;

import networkerrors.RateLimitedException;

import newmessages.NewMessageHandler;

import app.onboarding.ReleaseStage;

import parsing.ByteReader;
import parsing.EndOfDataException;

import norlavo.LogEventHandler;
import norlavo.NorlaVoStore;

import replaylocator.ReplayServiceLocator;

import runtime.SafeRunnable;

import app.settings2.InstabugSdk;

import sentinels.Sentinel;

import sources.ConfigSource;

import state.StateOperation;

import statemodel.StateSnapshot;

import statewriting.StateWriter;

import store.PreferenceStore;



import taskcalls.TaskCallable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import ui.Action;

import usersteps.StepDetails;
import usersteps.StepType;
import usersteps.UserStep;



/**
 * One class implements several callback interfaces, and methods such as perform, onSuccess,
 * onError and handleError switch on kind. Any kind not named in a switch falls to its default
 * branch, which assumes that branch's payload type.
 */
public final class TaskHolder implements Mapper, ByteReader, EventSink,
        StateOperation, Continuation, ResultListener, SafeRunnable, Action {
    /**
     * Lazily created by getInstance with kind 0, so it gets the default constructor branch and
     * holds a CompositeEventHandler.
     */
    public static TaskHolder instance;
    /**
     * Lazily created by getSessionInstance with kind 23, whose payload is an ArrayList used as the
     * new-message listener list.
     */
    public static TaskHolder sessionInstance;
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * Holds the state for the chosen kind, for example an ArrayList, SharedPreferences, a
     * WeakReference, a Chat or an InputStream. Every method casts it to the type it needs.
     */
    public Object payload;

    /**
     * Builds the payload from the kind alone. Kinds 3 and 23 get an empty ArrayList, kind 20 gets
     * Sentinel.EMPTY, and every other value, including 0, gets the event-handler composite.
     */
    public TaskHolder(int i) {
        this.kind = i;

        switch (i) {
            case 3:
                this.payload = new ArrayList<>();
                return;
            case 20:
                this.payload = Sentinel.EMPTY;
                return;
            case 23:
                this.payload = new ArrayList<>();
                return;
            default:
                // Default branch: fans events out to two handlers, a LogEventHandler over the
                // replay store and the user-steps log. Both are null-checked first, so a missing
                // locator value fails here with an exception.
                UserStepsLog stepsLog = (UserStepsLog) ReplayServiceLocator.userStepsLog.getValue();
                int defaultFlags = HandlerDefaults.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(stepsLog, "receivers");
                EventHandler[] handlers = new EventHandler[2];
                NorlaVoStore store = ReplayServiceLocator.getStore();
                Intrinsics.checkNotNullParameter(store, "store");
                handlers[0] = new LogEventHandler(store);
                handlers[1] = stepsLog;
                this.payload = new CompositeEventHandler(handlers);
                return;
        }
    }

    /**
     * General form used by callers that supply their own payload; nothing is checked, so the
     * payload must match what the later calls for this kind will cast it to.
     */
    public TaskHolder(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Kind 27 keeps the activity only through a WeakReference, so holding this object does not
     * keep the activity alive.
     */
    public TaskHolder(Activity activity) {
        this.kind = 27;
        this.payload = new WeakReference<>(activity);
    }

    /**
     * Kind 13 reads flags stored by another installed package. If that package is missing, its
     * context stays null and the payload becomes null. Any other failure is logged and also leaves
     * a null payload, so readFlag later answers false.
     */
    public TaskHolder(Context context) {
        this.kind = 13;
        try {
            AtomicBoolean initialized = GmsFlags.initialized;
            Context gmsContext = null;
            try {
                gmsContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException e) {
            }
            this.payload = gmsContext == null ? null : gmsContext.getSharedPreferences("google_ads_flags", 0);
        } catch (Throwable th) {
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", th);
            this.payload = null;
        }
    }

    public TaskHolder(ViewGroup viewGroup) {
        this.kind = 7;
        this.payload = viewGroup.getOverlay();
    }

    /**
     * Kind 17 only configures the behaviour and leaves payload null. getClass() forces a
     * NullPointerException on a null argument, and each alpha distance is clamped into 0..1, so
     * 0.1 and 0.6 pass through unchanged.
     */
    public TaskHolder(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 17;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    public TaskHolder(ConfigSource source) {
        this.kind = 4;
        this.payload = source;
    }


    /**
     * Creates a user step stamped with the current wall-clock time in milliseconds, with its type
     * resolved from the given name. Details are added later by setEventDetails.
     */
    public static UserStep buildEventTime(String str) {
        UserStep step = new UserStep();
        step.timestamp = System.currentTimeMillis();
        step.type = StepType.fromName(str);
        return step;
    }

    /**
     * Expects the kind 13 SharedPreferences payload. A missing store, an absent key or any thrown
     * error all give false, so callers cannot tell "off" from "unavailable".
     */
    public final boolean readFlag(String str) {
        try {
            Object obj = this.payload;
            if (((SharedPreferences) obj) == null) {
                return false;
            }
            return ((SharedPreferences) obj).getBoolean(str, false);
        } catch (Throwable th) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", th);
            return false;
        }
    }

    /**
     * Lazy singleton guarded by the class lock, so concurrent first calls build only one kind 0
     * instance.
     */
    public static synchronized TaskHolder getInstance() {
        synchronized (TaskHolder.class) {
            if (instance == null) {
                instance = new TaskHolder(0);
            }
            return instance;
        }
    }

    /**
     * Lazy creation of the kind 23 singleton that holds the new-message listener list.
     */
    public static TaskHolder getSessionInstance() {
        if (sessionInstance == null) {
            sessionInstance = new TaskHolder(23);
        }
        return sessionInstance;
    }

    /**
     * Copies the step's current type into the new details, so set the type before calling this;
     * the previous details object is replaced.
     */
    public static void setEventDetails(UserStep step, String label, String viewName, String screenName) {
        StepType type = step.type;
        StepDetails details = new StepDetails();
        details.type = type;
        details.label = label;
        details.viewName = viewName;
        details.screenName = screenName;
        step.details = details;
    }

    /**
     * Expects a List payload, such as that of the kind 23 instance. The contains check skips a
     * listener already registered, so registering twice still gives one notification.
     */
    public final void addListener(NewMessagesListener newMessagesListener) {
        if (!((List) this.payload).contains(newMessagesListener)) {
            ((List) this.payload).add(newMessagesListener);
        }
    }

    /**
     * The cache is prepared before the snapshot is written, and commit comes last so the write is
     * only finalised after the snapshot has been handed over.
     */
    @Override
    public final void applyTo(StateWriter writer) {
        CacheManager.getInstance().prepare();
        writer.write((StateSnapshot) this.payload);
        writer.commit();
    }

    /**
     * The payload is a Fragment. Its host's registry is used when the host owns one; otherwise the
     * registry comes from requireActivity, which throws if the fragment is not attached.
     */
    @Override
    public final Object apply(Object obj) {
        Void ignored = (Void) obj;
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.payload;
        Object host = fragment.getHost();
        return host instanceof androidx.activity.result.ActivityResultRegistryOwner ? ((androidx.activity.result.ActivityResultRegistryOwner) host).getActivityResultRegistry() : fragment.requireActivity().getActivityResultRegistry();
    }




    /**
     * Runs on the shared pool with the arguments reordered: the third string comes first, followed
     * by the first and second.
     */
    public final void postTask(String str, String str2, String str3) {
        ThreadPools.execute(new DispatchTask(this, str3, str, str2));
    }

    /**
     * Submits with the two strings swapped, second then first, and returns the Future so the
     * caller can wait for or cancel the result.
     */
    public final Future submitTask(String str, String str2) {
        return ThreadPools.submit(new TaskCallable(2, this, str2, str));
    }

    /**
     * Only an empty or null name is accepted. It logs the bundle as event "_err" with origin
     * "auto", and any non-empty name throws IllegalStateException.
     */
    @Override
    public final void logEvent(Bundle bundle, String str) {
        if (!TextUtils.isEmpty(str)) {
            ((AnalyticsHost) ((AnalyticsClient) this.payload).host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AnalyticsClient) this.payload).logEventInternal("auto", "_err", bundle);
    }


    /**
     * Kind 23 reads the new-message runnable from NewMessageHandler and posts it to the main
     * looper, so it runs on the UI thread. Failures are logged, not thrown.
     */
    @Override
    public final void perform() {
        switch (this.kind) {
            case 23:
                if (((Runnable) NewMessageHandler.getInstance().newMessageRunnable) != null) {
                    try {
                        new Handler(Looper.getMainLooper()).post((Runnable) NewMessageHandler.getInstance().newMessageRunnable);
                    } catch (Exception e) {
                        Logger2.logException("IBG-BR", "new message runnable failed to run.", e);
                    }
                }
                return;
            // Every other kind treats the payload as an AddCommentFragment and closes it with a
            // back press. Nothing happens when the presenter has no view or the fragment is
            // detached.
            default:
                FeatureRequestView view = ((AddCommentFragment) this.payload).presenter.view;
                if (view != null) {
                    androidx.fragment.app.Fragment fragment = (AddCommentFragment) view;
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                }
                return;
        }
    }

    /**
     * Success callback. Kind 21 ends an APM session sync, kind 22 replaces a local chat with the
     * server copy, and other kinds finish a crash attachment upload.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 21:
                RequestResponse requestResponse = (RequestResponse) obj;
                ((SessionRepository) ((CameraInfoHolder) this.payload).sessionRepository).resetSyncStatus();
                SharedPreferences.Editor editor = ((FeatureFlags) (SessionConfigHolder) ((CameraInfoHolder) this.payload).configHolder).editor;
                if (editor != null) {
                    // Clears the stored request start time to 0. handleError adds this value to
                    // the retry delay, so the next rate-limit window is not based on a finished
                    // request.
                    editor.putLong("last_apm_sessions_request_started_at", 0L).apply();
                }
                FeatureFlags flags = ServiceLocator.getCacheManager();
                if (flags != null) {
                    SharedPreferences.Editor flagsEditor = flags.editor;
                    if (flagsEditor != null) {
                        flagsEditor.remove("DROPPED_SESSION_COUNT_STORE_LIMIT").apply();
                    }
                }
                ((CameraInfoHolder) this.payload).finishSync();
                return;
            // str is the id the server gave the chat; a null id leaves the chat untouched.
            // Listeners get the old-to-new mapping before the chat is changed, and every message's
            // chatId is rewritten to match.
            case 22:
                String str = (String) obj;
                if (str != null) {
                    String localId = ((Chat) this.payload).id;
                    if (ChatEventBus.instance == null) {
                        ChatEventBus.instance = new ChatEventBus();
                    }
                    EventPublisher publisher = ChatEventBus.instance;
                    ChatIdChange change = new ChatIdChange();
                    change.oldId = localId;
                    change.newId = str;
                    publisher.post(change);
                    Logger2.logVerbose("IBG-BR", "Updating local chat with id: " + localId + ", with synced chat with id: " + str);
                    Chat chat = (Chat) this.payload;
                    chat.id = str;
                    for (int i = 0; i < chat.messages.size(); i++) {
                        ((ChatMessage) chat.messages.get(i)).chatId = chat.id;
                    }
                    ((Chat) this.payload).state = ChatState.LOGS_READY_TO_BE_UPLOADED;
                    // The chat is re-keyed by deleting the old id before storing under the new
                    // one. If both ids are equal, the put restores the entry. The cache is then
                    // saved and the chat queued for sync.
                    CacheEntry cache = ChatsCacheManager.getCache();
                    if (cache != null) {
                        cache.delete(localId);
                        Chat syncedChat = (Chat) this.payload;
                        cache.put(syncedChat.id, syncedChat);
                    }
                    ChatsCacheManager.saveCache();
                    ChatSyncer.sync((Chat) this.payload);
                }
                return;
            // Crash branch: the payload is the CrashReport whose attachments were uploaded. Its
            // stored state is deleted only when an SDK context exists. Either way a synced event
            // is published and the next crash upload is started.
            default:
                Boolean uploaded = (Boolean) obj;
                Logger2.logDebug("IBG-CR", "Crash attachments uploaded successfully");
                Context context = InstabugSdk.getContext();
                if (context != null) {
                    CrashHelper.deleteCrash(context, (CrashReport) this.payload);
                } else {
                    Logger2.logVerbose("IBG-CR", "unable to delete state file for crash with id: " + ((CrashReport) this.payload).id + "due to null context reference");
                }
                CrashEventPublisher eventPublisher = CrashServiceLocator.getEventPublisher();
                CrashEvent event = new CrashEvent(new EventCode(3), "synced");
                CrashEventPublisher.publish(event);
                CrashSync.continueSync();
                return;
        }
    }

    /**
     * Kinds 21 and 22 share handleError. Other kinds only log; the crash argument is not used.
     */
    @Override
    public final void onError(Object obj) {
        switch (this.kind) {
            case 21:
                handleError((Throwable) obj);
                return;
            case 22:
                handleError((Throwable) obj);
                return;
            default:
                CrashReport crash = (CrashReport) obj;
                Logger2.logError("IBG-CR", "Something went wrong while uploading crash attachments");
                return;
        }
    }

    /**
     * The failed task is logged, but null is returned in every case, so dependent tasks get no
     * value either way.
     */
    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    /**
     * The payload is the release stage. When present, the work is handed to an ActionRunnable of
     * kind 22 on the thread pool; null is logged as a warning and nothing is posted.
     */
    @Override
    public final void run() {
        Object obj = this.payload;
        if (!(((ReleaseStage) obj) == null)) {
            ThreadPools.post(new ActionRunnable(22, this));
        } else {
            Logger2.logWarning("IBG-Core", "welcomeMessageState object passed to Instabug.setWelcomeMessageState() is null");
        }
    }

    /**
     * Skips up to count bytes and returns the number skipped. When skip makes no progress, one
     * read() either consumes a byte or ends the loop at end of stream. For example, count 10 on a
     * stream with 4 bytes left returns 4. A negative count returns 0.
     */
    @Override
    public final long skip(long count) throws IOException {
        if (count < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = count; remaining > 0L; remaining -= skipped) {
            skipped = ((InputStream) this.payload).skip(remaining);
            if (skipped <= 0L) {
                if (((InputStream) this.payload).read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return count - remaining;
    }








    /**
     * Merges fetched messages into the chat cache. A message not yet stored is appended to its
     * cached chat, or to a new chat in SENT state when none exists. A message already stored only
     * refreshes the local copy when isReadyToSync holds.
     */
    public static void updateChatsCache(Context context, ArrayList list) {
        Logger2.logVerbose("IBG-BR", "updating chats cache new messages count: " + list.size());
        for (ChatMessage message : (ArrayList<ChatMessage>) list) {
            if (findLocalMessage(message) == null) {
                String chatId = message.chatId;
                Chat chat = null;
                if (chatId != null) {
                    CacheEntry cache = ChatsCacheManager.getCache();
                    if (cache != null) {
                        Chat cachedChat = (Chat) cache.get(message.chatId);
                        if (cachedChat != null) {
                            chat = cachedChat;
                        } else {
                            Logger2.logError("IBG-BR", "No local chats match messages's chat");
                        }
                    } else {
                        Logger2.logError("IBG-BR", "No local chats match messages's chat");
                    }
                }
                // A message with no chatId gets no chat, so it is skipped and never cached.
                if (chat == null && message.chatId != null) {
                    Logger2.logVerbose("IBG-BR", "Chat with id " + message.chatId + " doesn't exist, creating new one");
                    String newChatId = message.chatId;
                    chat = new Chat();
                    chat.id = newChatId;
                    chat.messages = new ArrayList<>();
                    chat.state = ChatState.SENT;
                }
                if (chat != null) {
                    chat.messages.add(message);
                    Logger2.logVerbose("IBG-BR", "Message added to cached chat: " + chat);
                }
                // The chat is put back under its id even when it came from the cache, so newly
                // created chats become visible to later lookups.
                CacheEntry cache = ChatsCacheManager.getCache();
                if (cache != null && chat != null) {
                    cache.put(chat.id, chat);
                }
                continue;
            }
            if (isReadyToSync(message)) {
                Logger2.logDebug("IBG-BR", "Message with id:" + message.id + " is ready to be synced");
                try {
                    ChatsCacheManager.updateLocalMessage(context, message);
                } catch (IOException e) {
                    Logger2.logException("IBG-BR", "Failed to update local message with synced message, " + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Finds the cached chat by the message's chatId, then scans its messages for one with the same
     * id. It returns null when the chatId is null, the chat is missing or no id matches.
     */
    public static ChatMessage findLocalMessage(ChatMessage message) {
        Chat chat;
        if (message.chatId != null) {
            CacheEntry cache = ChatsCacheManager.getCache();
            if (cache == null || (chat = (Chat) cache.get(message.chatId)) == null) {
                Logger2.logError("IBG-BR", "No local chats match messages's chat");
                chat = null;
            }
        } else {
            chat = null;
        }
        List list;
        if (chat == null) {
            list = null;
        } else {
            list = chat.messages;
        }
        if (list != null) {
            for (ChatMessage localMessage : (List<ChatMessage>) list) {
                if (localMessage.id.equals(message.id)) {
                    return localMessage;
                }
            }
        }
        return null;
    }

    /**
     * True only when a stored copy exists, it is marked READY_TO_BE_SYNCED, and both copies have
     * the same number of attachments. For example, 2 local against 2 incoming passes, while 2
     * against 3 does not.
     */
    public static boolean isReadyToSync(ChatMessage message) {
        ChatMessage localMessage = findLocalMessage(message);
        return localMessage != null && localMessage.id.equals(message.id) && localMessage.messageState.equals(MessageState.READY_TO_BE_SYNCED) && localMessage.attachments.size() == message.attachments.size();
    }



    /**
     * Reads one byte as 0..255; end of stream throws EndOfDataException instead of returning -1.
     */
    @Override
    public final short readUInt8() throws IOException {
        int read = ((InputStream) this.payload).read();
        if (read == -1) {
            throw new EndOfDataException();
        }
        return (short) read;
    }

    /**
     * Java evaluates the left operand first, so the first byte is the high one. Bytes 0x01 then
     * 0x02 give 0x0102, which is 258.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        return readUInt8() << 8 | readUInt8();
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked. A short stream gives a
     * partial count, for example 5 of 8. EndOfDataException is thrown only when no byte at all
     * could be read; a length of 0 returns 0.
     */
    @Override
    public final int readBytes(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < length; total += read) {
            read = ((InputStream) this.payload).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new EndOfDataException();
        }
        return total;
    }



    /**
     * Kind 21: a rate-limit error stores its end time, then hands off to the holder. Any other
     * error with a message is logged, and an error without a message is ignored. Other kinds log
     * against the payload chat's id.
     */
    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 21:
                if (th instanceof RateLimitedException) {
                    CameraInfoHolder holder = (CameraInfoHolder) this.payload;
                    RateLimitedException rateLimited = (RateLimitedException) th;
                    SessionConfigHolder configHolder = (SessionConfigHolder) holder.configHolder;
                    int retryAfterSeconds = rateLimited.retryAfterSeconds;
                    FeatureFlags flags = (FeatureFlags) configHolder;
                    PreferenceStore preferences = flags.preferences;
                    if (preferences != null) {
                        // The end time is the stored request start plus the retry delay in
                        // milliseconds. Multiplying by 1000L keeps the sum in long. For example,
                        // 60 seconds after a start of 1,000,000 gives 1,060,000.
                        long limitedUntil = retryAfterSeconds * 1000L
                                + (preferences != null ? preferences.getLong("last_apm_sessions_request_started_at", 0L) : 0L);
                        SharedPreferences.Editor editor = flags.editor;
                        if (editor != null) {
                            editor.putLong("apm_sessions_rate_limited_until", limitedUntil).apply();
                        }
                    }
                    holder.handleRateLimited();
                } else if (th != null && th.getMessage() != null) {
                    ((ApmLogger) ((CameraInfoHolder) this.payload).logger).logError(th.getMessage());
                }
                return;
            default:
                Logger2.logException("IBG-BR", "Something went wrong while triggering offline chat with id: " + ((Chat) this.payload).id, th);
                return;
        }
    }

    /**
     * Any IOException is swallowed, so the result holds whatever was written before the failure,
     * possibly an empty string.
     */
    public final String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeJson(obj, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * A fresh encoder is built from the LogOptions payload on each call. finish runs before the
     * flush so the last output reaches the writer.
     */
    public final void writeJson(Object obj, Writer writer) throws IOException {
        LogOptions options = (LogOptions) this.payload;
        JsonEncoder encoder = new JsonEncoder(writer, options.encoders, options.valueEncoders, options.fallbackEncoder, options.ignoreNulls);
        encoder.encode(obj);
        encoder.finish();
        encoder.output.flush();
    }








    /**
     * Takes the last added item, so this and pushItem act as a stack. An empty list throws
     * IndexOutOfBoundsException.
     */
    public final Object popItem() {
        ArrayList arrayList = (ArrayList) this.payload;
        return arrayList.remove(arrayList.size() - 1);
    }

    public final void pushItem(Object obj) {
        ((ArrayList) this.payload).add(obj);
    }






}
