/*
 * Multiplexes many unrelated callback roles through one class: the `mode` field picks a role, and
 * the four untyped slots (`primary`, `secondary`, `tertiary`, `owner`) hold that role's
 * collaborators. Each constructor fixes a mode and a slot layout, and each method casts the slots
 * back to the types its role expects. Roles shown here cover finishing a chat video message,
 * handling chat-sync and crash or fatal-hang attachment upload results, detecting stored token, OS
 * and SDK version changes, recording screenshot and button steps, disposing subscriptions, and
 * running a database delete. A method called on an instance built for another role meets wrongly
 * typed or null slots, so a change to any constructor's layout must be matched in every method
 * that reads it.
 */
package core.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.library.networkv2.RequestResponse;

import network.ResultListener;

import actions.ActionListener;

import progress.ProgressListener;

import app.capture.BitmapResultListener;
import app.capture.mask.ScreenshotCapturer;
import app.capture.mask.ViewConstants;
import app.tabs.TabSelectionListener;

import app.settings2.SdkCore;

import app.repro.ActivityTrace;
import app.repro.ReproController;

import app.regex.StringUtils;

import app.render.ValueHelpers;

import app.task.ReproTask;

import app.reactive.NullChecks;

import app.injection.ActivityRetainedComponentImpl;
import app.injection.SingletonComponentImpl;

import app.store.PreferencesStore;
import app.store.SdkSettings;
import app.store.SessionProvider;

import work.TaskHolder;

import composite.CompositeHandler;

import uploads.UploadListener;

import chatstorage.ChatsCacheManager;

import app.core3.ErrorLogger;

import app.core2.ViewTracker;

import steps.StepDescriptor;

import app.messaging.MessageSyncer;

import callbacks.SyncCallback;

import app.tracking.AttachmentUploadCallback;

import app.exec.ThreadPools;

import app.replay.NorlaVoScreenshotTask;

import app.crashes.CrashHelper;

import crash.CrashReport;

import crashreport2.FatalHangReport;

import ibg.state.AttachmentRecord;

import sqlite.SessionStateTask;
import database.PendingValue;

import push.PushSync;

import chats.Chat;
import chats.ChatMessage;
import chats.ChatState;
import chats.MessageAttachment;
import chats.MessageDirection;
import chat.MessageReference;
import chats.MessageState;

import user.UserIdentity;

import app.cache.CacheEntry;
import app.cache.CacheManager;

import navigation.ChatIntents;

import lifecycle.ActivityTracker;

import logging.Logger2;

import utils.AppUtils;

import sync.SyncManager;

import changes.AppTokenHolder;
import changes.OsVersionHolder;
import changes.SdkVersionHolder;
import changes.ValueProvider;

import kotlin.Lazy;
import lazy.LazyValue;

import events.ChangeEvents;

import rx.Disposable;

import subscriptions.Callbacks;
import subscriptions.SubscriptionManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class AttachmentHandler implements ResultListener, ActionListener, ViewConstants, BitmapResultListener, TabSelectionListener, ProgressListener {
    public static AttachmentHandler instance;
    // Selects which of the callback behaviours this instance carries; the meaning of the other fields depends on it.
    public int mode;
    /**
     * The meaning and type of each slot come only from the constructor used, and methods cast them
     * without checks. A mismatch shows up as a ClassCastException or NullPointerException at the
     * first use.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object owner;

    /**
     * Delegates to the session constructor with the shared SessionProvider, so this instance gets
     * the same lazy slots that syncPreferences reads.
     */
    public AttachmentHandler() {
        this(SessionProvider.getInstance());
        mode = 4;
    }

    /**
     * Reads `handler.primary` as the chat id and uses `handler.secondary` to carry the new message
     * id between its two passes. The first pass appends an offline video message whose attachment
     * is not ready. The second pass finds that message again, marks its video attachment ready and
     * queues it for sending. A null uri skips both passes but still opens the chat screen.
     */
    public static void attachVideo(AttachmentHandler handler, Uri uri) {
        if (uri != null) {
            String chatId = (String)handler.primary;
            ChatMessage chatMessage = new ChatMessage(UserIdentity.getUuid(), UserIdentity.getName(), com.bumptech.glide.d_2.w());

            chatMessage.chatId = chatId;
            chatMessage.text = "";
            chatMessage.createdAt = AppUtils.currentTimeSeconds();
            chatMessage.setCreatedAt(AppUtils.currentTimeSeconds());
            chatMessage.direction = MessageDirection.INBOUND;
            chatMessage.read = true;
            MessageAttachment messageAttachment = new MessageAttachment();

            messageAttachment.name = uri.getLastPathSegment();
            messageAttachment.path = uri.getPath();
            messageAttachment.type = "extra_video";
            messageAttachment.status = "offline";
            messageAttachment.ready = false;
            // Stored on the handler so the lookup below finds the same message after the chat is
            // read back from the cache.
            handler.secondary = chatMessage.id;
            chatMessage.messageState = MessageState.STAY_OFFLINE;
            chatMessage.attachments.add(messageAttachment);
            Chat chat = ChatsCacheManager.getChat(chatId);

            // When the chat is absent from the cache or has no message list, the new message is
            // not stored anywhere. The second pass then finds no message with this id.
            if (chat != null) {
                ArrayList messages = chat.messages;

                if (messages != null) {
                    // State transition: WAITING_ATTACHMENT_MESSAGE becomes SENT, SENT stays SENT,
                    // and any other state, for example an initial one, becomes READY_TO_BE_SENT.
                    if (chat.state == ChatState.WAITING_ATTACHMENT_MESSAGE) {
                        chat.state = ChatState.SENT;
                    } else if (chat.state != ChatState.SENT) {
                        chat.state = ChatState.READY_TO_BE_SENT;
                    }

                    messages.add(chatMessage);
                    CacheEntry chatCache = ChatsCacheManager.getCache();
                    if (chatCache != null) {
                        // Writes the modified chat back under its id so the re-read below sees the
                        // appended message.
                        chatCache.put(chat.id, chat);
                    }
                }
            }

            // Re-reads the chat through `primary`, which in this method holds the same id as
            // `chatId`.
            chat = ChatsCacheManager.getChat((String)handler.primary);
            if (chat != null) {
                List messages = chat.messages;
                String messageId = (String)handler.secondary;

                for (int index = 0; index < messages.size(); ++index) {
                    ChatMessage message = (ChatMessage)messages.get(index);
                    Logger2.debug("IBG-Core", "getting message with ID: " + message.id);
                    // Only the first attachment typed "extra_video" in a matching message is
                    // updated, because of the break below. The message state is still set to
                    // READY_TO_BE_SENT even if no such attachment exists.
                    if (message.id.equals(messageId)) {
                        Iterator attachmentIterator = ((ArrayList)message.attachments).iterator();

                        while (attachmentIterator.hasNext()) {
                            MessageAttachment attachment = (MessageAttachment)attachmentIterator.next();
                            String type = attachment.type;
                            if (type != null && type.equals("extra_video")) {
                                Logger2.debug("IBG-Core", "Setting attachment type to Video");
                                attachment.name = uri.getLastPathSegment();
                                attachment.path = uri.getPath();
                                attachment.ready = true;
                                break;
                            }
                        }

                        message.messageState = MessageState.READY_TO_BE_SENT;
                    }
                }

                CacheEntry chatCache = ChatsCacheManager.getCache();
                if (chatCache != null) {
                    chatCache.put(chat.id, chat);
                }

                Logger2.debug("IBG-Core", "video is encoded and updated in its message");
                // Starts a sync only when a context is present, so the updated message stays
                // cached until a later sync.
                if (SdkCore.getContext() != null) {
                    PushSync.getInstance().sync();
                }
            } else {
                Logger2.error("IBG-Core", "Hanging Chat is null and can't be updated");
            }
        }

        // Runs for every call, including a null uri; without a current activity, no screen is
        // opened.
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(ChatIntents.createChatIntent(activity, (String)handler.primary));
        }

    }

    @Override
    public void onSuccess(Object object) {
        // Every branch makes the same call; the per-mode behaviour lives in handleResponse, which
        // switches on `mode` again.
        switch (this.mode) {
            case 1:
                this.handleResponse((RequestResponse)object);
                return;
            case 2:
                this.handleResponse((RequestResponse)object);
                return;
            default:
                this.handleResponse((RequestResponse)object);}
    }

    @Override
    public void onError(Object object) {
        // As with onSuccess, the mode is resolved inside handleError; the object must be a
        // Throwable for any mode.
        switch (this.mode) {
            case 1:
                this.handleError((Throwable)object);
                return;
            case 2:
                this.handleError((Throwable)object);
                return;
            default:
                this.handleError((Throwable)object);}
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ((ActivityTrace)this.tertiary).finished = false;
        // Uses the mode 8 slot layout: owner is the controller, primary the captured data,
        // secondary the activity name and tertiary the trace. The trace's finished flag is cleared
        // before both IO tasks are posted with the same bitmap.
        ReproController reproController = (ReproController)this.owner;
        String capturedData = (String)this.primary;
        ActivityTrace trace = (ActivityTrace)this.tertiary;
        String activityName = (String)this.secondary;

        ThreadPools.postIOTaskWithCheck(new NorlaVoScreenshotTask(reproController, capturedData, bitmap, trace, activityName, 3));
        ThreadPools.postIOTaskWithCheck(new ReproTask(reproController, trace, bitmap, capturedData, 15));
    }

    public void handleResponse(RequestResponse response) {
        // Mode 1 handles a chat-sync response, mode 2 a crash attachment upload, and any other
        // mode falls to the fatal-hang upload branch.
        switch (this.mode) {
            case 1:
                // A null response skips parsing, but the read-queue cleanup below still runs.
                if (response != null) {
                    MessageSyncer chatTask = (MessageSyncer)this.owner;
                    Context context = (Context)this.primary;
                    SyncCallback callback = (SyncCallback)this.secondary;
                    Logger2.debug("IBG-BR", "Chats synced successfully");
                    // Cleared before parsing, so a parse failure below still leaves the syncer
                    // free to sync again.
                    chatTask.syncing = false;

                    try {
                        Object responseBody = response.getResponseBody();
                        // Only a String body is parsed. It is parsed twice, once for
                        // "missing_messages" and once for "ttl". The flag passed with the missing
                        // messages is true only for response code 203; for a 200 it is false.
                        if (responseBody instanceof String) {
                            MessageSyncer.handleMissingMessages(context, (new JSONObject((String)responseBody)).getJSONArray("missing_messages"), response.getResponseCode() == 203);
                            long ttl = (new JSONObject((String)responseBody)).getLong("ttl");
                            MessageSyncer.updateTtl(ttl, callback);
                        }
                    } catch (Exception e) {
                        String message = "Exception was occurred," + e.getMessage() + " while handling chats sync response";
                        Logger2.errorWithException("IBG-BR", message, e);

                        try {
                            callback.onFailure(Logger2.getLogsSnapshot());
                        } catch (Exception ex) {
                            k2_2.F(ex, new StringBuilder("Exception was occurred,"), "IBG-BR");
                        }
                    }
                }

                // Holds the references sent in this sync; every pending item is compared with
                // every one of them.
                List syncedReferences = (List)this.tertiary;
                // Drop every synced message from the read queue cache once it matches a pending item by id and type.
                for (MessageReference pendingReference : (List<MessageReference>)SyncManager.getInstance().getPendingItems()) {
                    for (MessageReference syncedReference : (List<MessageReference>)syncedReferences) {
                        String pendingId = pendingReference.id;
                        if (pendingId != null && pendingId.equals(syncedReference.id)) {
                            String pendingType = pendingReference.type;
                            if (pendingType != null && pendingType.equals(syncedReference.type)) {
                                String syncedId = syncedReference.id;
                                if (syncedId != null) {
                                    // Example: pending [a/read, b/seen] and synced [a/read,
                                    // b/read] deletes only "a", because "b" differs in type. The
                                    // cache is fetched again for each match, and a missing cache
                                    // skips the delete.
                                    CacheEntry readQueueCache = CacheManager.getInstance().getCache("read_queue_memory_cache_key");
                                    if (readQueueCache != null) {
                                        readQueueCache.delete(syncedId);
                                    }
                                }
                            }
                        }
                    }
                }

                return;
            case 2:
                Logger2.info("IBG-CR", ValueHelpers.logResponseCode(response, new StringBuilder("uploadingCrashAttachmentRequest succeeded, Response code:"), "IBG-CR", "uploadingCrashAttachmentRequest succeeded, Response body:").append(response.getResponseBody()).toString());
                // An attachment whose file is null is neither deleted nor added to the uploaded
                // list, so it does not count toward completion.
                if (((AttachmentRecord)this.primary).file != null) {
                    CrashHelper.deleteAttachment((AttachmentRecord)this.primary, ((CrashReport)this.secondary).reportId);
                    ((List)this.tertiary).add((AttachmentRecord)this.primary);
                }

                // Completion is judged by count: with three attachments on the report, the owner
                // gets onSuccess(TRUE) when the list reaches size three. The list passed at
                // construction collects these records.
                if (((List)this.tertiary).size() == ((CrashReport)this.secondary).attachments.items.size()) {
                    ((ResultListener)this.owner).onSuccess(Boolean.TRUE);
                }

                return;
            default:
                // Mode 3 layout differs from mode 2: the uploaded list is in `secondary` and the
                // report in `tertiary`. The response is checked for null before it is used.
                NullChecks.checkParameterNotNull("requestResponse", response);
                Logger2.info("IBG-CR", "uploadingFatalHangAttachmentRequest Succeeded, Response code: " + response.getResponseCode() + ", Response body: " + response.getResponseBody());
                if (((AttachmentRecord)this.primary).file != null) {
                    CrashHelper.deleteAttachment((AttachmentRecord)this.primary, ((FatalHangReport)this.tertiary).reportId);
                    ((List)this.secondary).add((AttachmentRecord)this.primary);
                }

                if (((List)this.secondary).size() == ((FatalHangReport)this.tertiary).attachments.items.size()) {
                    ((ResultListener)this.owner).onSuccess(Boolean.TRUE);
                }

                return;
        }
    }

    public void handleError(Throwable error) {
        switch (this.mode) {
            // A failed chat sync immediately calls sync again with the same callback; no delay or
            // retry limit is applied here.
            case 1:
                ((MessageSyncer)this.owner).sync((SyncCallback)this.secondary);
                return;
            case 2:
                // The owner is told of the failure with the CrashReport itself, while the
                // fatal-hang branch below passes the Throwable.
                k2_2.I(error, new StringBuilder("uploadingCrashAttachmentRequest got error: "), "IBG-CR");
                ((ResultListener)this.owner).onError((CrashReport) this.secondary);
                return;
            default:
                NullChecks.checkParameterNotNull("error", error);
                Logger2.debug("IBG-CR", NullChecks.concatValue("uploadingFatalHangAttachmentRequest got error: ", error.getMessage()));
                ((ResultListener)this.owner).onError(error);
                return;
        }
    }

    /**
     * Needs the mode 4 layout: `secondary`, `tertiary` and `owner` are Lazy holders for the token,
     * the OS version and the SDK version, taken from providers 0, 1 and 2. Each check runs only
     * when its holder's value is non-null. A first-time write stores the value without passing a
     * change event; a change to a stored value passes one.
     */
    public final void syncPreferences(int osVersion) {
        if (((AppTokenHolder)((Lazy)this.secondary).getValue()).value != null) {
            PreferencesStore preferencesHolder = PreferencesStore.getInstance();
            String currentToken = null;
            String storedToken;
            SharedPreferences preferences;
            // A missing store or preferences object is treated the same as no stored token, which
            // leads to the first-time write below.
            if (preferencesHolder != null && (preferences = (SharedPreferences)PreferencesStore.getInstance().preferences) != null) {
                storedToken = preferences.getString("ib_app_token", null);
            } else {
                storedToken = null;
            }

            // The same key is read again here to get the value compared with the configured token.
            if (storedToken != null && !StringUtils.isEmpty(storedToken)) {
                if (PreferencesStore.getInstance() != null) {
                    SharedPreferences tokenPreferences = (SharedPreferences)PreferencesStore.getInstance().preferences;
                    if (tokenPreferences != null) {
                        currentToken = tokenPreferences.getString("ib_app_token", null);
                    }
                }

                // Example: stored "x" and configured "y" writes "y" and passes TOKEN_CHANGED.
                // Stored "y" and configured "y" does nothing.
                if (!NullChecks.areEqual(currentToken, SdkSettings.getInstance().token)) {
                    String token = SdkSettings.getInstance().token;
                    if (PreferencesStore.getInstance() != null) {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor)PreferencesStore.getInstance().editor;
                        if (editor != null) {
                            editor.putString("ib_app_token", token).apply();
                        }
                    }

                    com.bumptech.glide.c_2.B(ChangeEvents.TOKEN_CHANGED);
                }
            } else {
                String token = SdkSettings.getInstance().token;
                if (PreferencesStore.getInstance() != null) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor)PreferencesStore.getInstance().editor;
                    if (editor != null) {
                        editor.putString("ib_app_token", token).apply();
                    }
                }
            }
        }

        if (((OsVersionHolder)((Lazy)this.tertiary).getValue()).value != null) {
            SharedPreferences preferences = PreferencesStore.getInstance() != null ? (SharedPreferences)PreferencesStore.getInstance().preferences : null;
            // -1 is the default that marks an OS version never stored; any stored value goes on to
            // the comparison.
            if (preferences != null && preferences.getInt("os_version", -1) != -1) {
                int storedOsVersion = -1;
                if (PreferencesStore.getInstance() != null) {
                    SharedPreferences osPreferences = (SharedPreferences)PreferencesStore.getInstance().preferences;
                    if (osPreferences != null) {
                        storedOsVersion = osPreferences.getInt("os_version", -1);
                    }
                }

                // Example: stored 30 with osVersion 33 writes 33 and passes OS_VERSION_CHANGED.
                // With nothing stored, 33 is written and no event is passed.
                if (storedOsVersion != osVersion) {
                    if (PreferencesStore.getInstance() != null) {
                        SharedPreferences.Editor editor = (SharedPreferences.Editor)PreferencesStore.getInstance().editor;
                        if (editor != null) {
                            editor.putInt("os_version", osVersion).apply();
                        }
                    }

                    com.bumptech.glide.c_2.B(ChangeEvents.OS_VERSION_CHANGED);
                }
            } else {
                if (PreferencesStore.getInstance() != null) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor)PreferencesStore.getInstance().editor;
                    if (editor != null) {
                        editor.putInt("os_version", osVersion).apply();
                    }
                }
            }
        }

        SdkVersionHolder sdkVersionHolder = (SdkVersionHolder)((Lazy)this.owner).getValue();
        if (sdkVersionHolder.value != null) {
            // The change is passed only when a recorded SDK version exists and differs from the
            // fixed literal.
            if (SessionProvider.getSdkVersion() != null && !NullChecks.areEqual(SessionProvider.getSdkVersion(), "12.0.0")) {
                com.bumptech.glide.c_2.B(ChangeEvents.SDK_VERSION_CHANGED);
            }

            // Runs whenever the holder's value is non-null, whether or not the version comparison
            // matched.
            SessionProvider.reset();
        }
    }

    @Override
    public void onIconSaveError(Throwable th) {
        // Logs only when the error has a message, but the step is recorded either way.
        if (th.getMessage() != null) {
            k2_2.I(th, new StringBuilder("Error saving button icon bitmap: "), "IBG-Core");
        }

        // The step object belongs to the ViewTracker in `owner` and is changed in place before
        // `primary` records it against the trace in `secondary`. A trackable view gives a
        // description with its content description. Any other view gets "a button" and loses its
        // target.
        if (((ViewTracker)this.owner).isTrackable((View)this.tertiary)) {
            ((StepDescriptor) ((ViewTracker)this.owner).step).description = String.format("the button \"%s\"", ((View)this.tertiary).getContentDescription());
            ((AttachmentUploadCallback)this.primary).recordStep((ActivityTrace)this.secondary, (StepDescriptor) ((ViewTracker)this.owner).step);
        } else {
            ((StepDescriptor)((ViewTracker)this.owner).step).description = "a button";
            ((StepDescriptor)((ViewTracker)this.owner).step).target = null;
            ((AttachmentUploadCallback)this.primary).recordStep((ActivityTrace)this.secondary, (StepDescriptor)((ViewTracker)this.owner).step);
        }

    }

    /**
     * Uses the file name from the uri as the step target. The path goes through the one-line call
     * below only when it is non-null, and the step is recorded for every uri.
     */
    @Override
    public void onUriReady(Uri uri) {
        ((StepDescriptor)((ViewTracker)this.owner).step).description = "the button ";
        ((StepDescriptor)((ViewTracker)this.owner).step).target = uri.getLastPathSegment();
        if (uri.getPath() != null) {
            com.bumptech.glide.d_2.encryptFile(uri.getPath());
        }

        ((AttachmentUploadCallback)this.primary).recordStep((ActivityTrace)this.secondary, (StepDescriptor)((ViewTracker)this.owner).step);
    }

    /**
     * Expects `tertiary` and `owner` to be Disposable or null. Each one is disposed only if not
     * already disposed. After that, the shared SubscriptionManager is marked inactive and its
     * callbacks lose their listener.
     */
    public final void cancelSubscriptions() {
        if (this.tertiary != null && !((Disposable)this.tertiary).isDisposed()) {
            ((Disposable)this.tertiary).dispose();
        }

        if (this.owner != null && !((Disposable)this.owner).isDisposed()) {
            ((Disposable)this.owner).dispose();
        }

        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance();
        subscriptionManager.active = false;
        Callbacks callbacks = subscriptionManager.callbacks;
        if (callbacks != null) {
            callbacks.listener = null;
        }

    }

    @Override
    public Object run() {
        ((SessionStateTask)this.owner).open();

        try {
            if (((SessionStateTask)this.owner).isOpen()) {
                return ((SessionStateTask)this.owner).database.delete((String)this.primary, (String)this.secondary, PendingValue.toStringArray((List)this.tertiary));
            }

            ((SessionStateTask)this.owner).reportFailure("DB deletion failed");
        } catch (Exception exception) {
            // The message and stack trace go both to the error log and to the helper's failure
            // report.
            ErrorLogger.log(0, "DB deletion failed: " + exception.getMessage() + Arrays.toString(exception.getStackTrace()), exception);
            SessionStateTask databaseHelper = (SessionStateTask)this.owner;
            StringBuilder builder = new StringBuilder("DB deletion failed due to: ");

            builder.append(exception.getMessage());
            builder.append(Arrays.toString(exception.getStackTrace()));
            databaseHelper.reportFailure(builder.toString());
        } catch (OutOfMemoryError error) {
            // OutOfMemoryError is caught separately because it is an Error, not an Exception; it
            // gets the same logging and report.
            ErrorLogger.log(0, "DB deletion failed: " + error.getMessage() + Arrays.toString(error.getStackTrace()), error);
            SessionStateTask databaseHelper = (SessionStateTask)this.owner;
            StringBuilder builder = new StringBuilder("DB deletion failed due to: ");

            builder.append(error.getMessage());
            builder.append(Arrays.toString(error.getStackTrace()));
            databaseHelper.reportFailure(builder.toString());
        }

        return 0;
    }

    @Override
    public void onCaptureError(Throwable th) {
        ((ActivityTrace) this.tertiary).finished = false;
        k2_2.I(th, new StringBuilder("capturing VisualUserStep failed error: "), "IBG-Core");
        ReproController.stopCapture();
    }

    public AttachmentHandler(int mode) {
        this.mode = mode;
        // Any mode other than 4 leaves all four slots null, so only methods that read no slot can
        // be used afterwards.
        if (this.mode != 4) {
            return;
        }

        // Mode 4 gets the same setup as the no-argument constructor.
        this.primary = SessionProvider.getInstance();
        this.secondary = new LazyValue(new ValueProvider(this, 0));
        this.tertiary = new LazyValue(new ValueProvider(this, 1));
        this.owner = new LazyValue(new ValueProvider(this, 2));
    }

    /**
     * Provider indexes 0, 1 and 2 feed the token, OS and SDK holders that syncPreferences reads
     * from `secondary`, `tertiary` and `owner`. The values are only read through getValue there.
     */
    public AttachmentHandler(SessionProvider sessionInstance) {
        this.mode = 4;
        this.primary   = sessionInstance;

        ValueProvider loadBridge1 = new ValueProvider(this, 0);
        secondary = new LazyValue(loadBridge1);
        ValueProvider loadBridge2 = new ValueProvider(this, 1);
        tertiary = new LazyValue(loadBridge2);
        ValueProvider loadBridge3 = new ValueProvider(this, 2);
        owner = new LazyValue(loadBridge3);
    }

    /**
     * Accepts any mode, so the caller must give the slot types that mode's methods cast to. For
     * example, mode 1 needs a MessageSyncer owner, a Context, a SyncCallback and a list of
     * MessageReference.
     */
    public AttachmentHandler(Object owner, Object primary, Object secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Mode 12 keeps only the two components; `tertiary` and `owner` stay null.
     */
    public AttachmentHandler(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.mode = 12;
        this.primary = singletonComponent;
        this.secondary = activityRetainedComponent;
    }

    /**
     * The int argument is not read, so this behaves exactly like the two-argument constructor.
     */
    public AttachmentHandler(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, int unused) {
        this(singletonComponent, activityRetainedComponent);
        this.mode = 12;
    }

    /**
     * The listener is checked for null before storing, and the capturer is always the
     * ALT_SCREENSHOT_INSTANCE constant, whatever the caller passes.
     */
    public AttachmentHandler(BitmapResultListener out, TaskHolder inp, CompositeHandler executor) {
        ScreenshotCapturer capturer = ScreenshotCapturer.ALT_SCREENSHOT_INSTANCE;

        this.mode = 7;
        NullChecks.checkParameterNotNull("listener", out);
        this.primary = out;
        this.secondary = inp;
        this.tertiary = capturer;
        this.owner = executor;
    }

    /**
     * These slots match what onBitmapReady reads.
     */
    public AttachmentHandler(ReproController controller, ActivityTrace trace, String capturedData, String activityName) {
        this.mode = 8;
        owner = controller;
        this.tertiary = trace;
        primary = capturedData;
        secondary = activityName;
    }

    /**
     * The slot order is the one read by the fatal-hang branches of handleResponse and handleError.
     */
    public AttachmentHandler(AttachmentRecord attachment, ArrayList uploadedAttachments, FatalHangReport report, UploadListener listener) {
        this.mode = 3;
        this.primary = attachment;
        this.secondary = uploadedAttachments;
        this.tertiary = report;
        this.owner = listener;
    }

    /**
     * The slot order is the one read by the mode 2 branches: the report in `secondary` and the
     * uploaded list in `tertiary`.
     */
    public AttachmentHandler(AttachmentRecord attachment, CrashReport report, ArrayList uploadedAttachments, TaskHolder listener) {
        this.mode = 2;
        this.primary = attachment;
        this.secondary = report;
        this.tertiary = uploadedAttachments;
        this.owner = listener;
    }
}
