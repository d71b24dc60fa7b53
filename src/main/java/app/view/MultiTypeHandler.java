/*
 * Implements many unrelated callback interfaces in one class; most methods cast the final target
 * field to the type they need, so calling a method on a handler built with a different target
 * fails with ClassCastException. Constructors choose mode and target together: the int-only
 * constructor creates a fresh target for modes 1, 8, 9 and 25, and otherwise a NetworkManager,
 * refusing when the static instance is already set. Among the methods, only toString, onResult and
 * applyEnabledState branch on mode. Paths include appending session logs, parsing announcements,
 * pooling CacheKey objects, routing navigation content and building requests.
 */
package app.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.a1_2;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.Status;
import com.google.firebase.crashlytics.internal.common.b0_2;
import com.google.firebase.crashlytics.internal.common.w_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.featuresrequest.R;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TimeUtils;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.dialog.Footer;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.SpecialContentData;

import app.api.StatusException;
import app.attachments.DeleteCallback;
import app.audio.AudioApi29;
import app.audio.AudioApi32;
import app.audio.AudioSettings;
import binder.BinderProxyBase;
import app.bug.BugReport;
import app.lanvalin.ParcelWriter;
import app.core.DispatchTask;
import app.core.TaggedDispatcher;
import kotlin.io.CloseableKt;
import app.crashreport.ReportSender;
import app.data2.AppDispatcher;
import app.endpoint.EndpointCall;
import app.errors.ArgumentError;
import featurelist.FeatureListFragment;
import featurelist.FeatureListPresenter;
import featurelist.FeatureListView;
import featuremodel.FeatureRequest;
import app.featurerequest.ui.NewFeatureFragment;
import functions.ValueConsumer;
import app.gesture.GestureHelper;
import app.http.HttpClientFactory;
import app.imageviewer.ImagePresenter;
import app.imageviewer.ImageScreen;
import app.inject.ContextHolder;
import app.inject.ContextProvider;
import app.input.FocusRunnable;
import app.keys.CacheKey;
import app.messaging.TopicSyncState;
import mvp.BasePresenter;
import app.parcel.ParcelCodec;
import app.pool.BoundedPool;
import app.reactive.NullChecks;
import app.ref.ViewReference;
import logging.Logger2;
import app.remote.RemoteDelegate;
import app.render.ValueHelpers;
import app.replay.ErrorListener;
import app.reportstate.ReportCoordinator;
import app.result.StoredResult;
import app.screenrecord.RecordingFabController;
import model.BaseActivity;
import norlavo.ArtifactProcessor;
import norlavo.SessionFileUtils;
import norlavo.SessionFiles;
import app.settings.ReportConfig;
import app.state.StateHolder;
import app.survey.model.Announcement;
import app.tabs.SearchActionListener;
import app.task3.ActionTask;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import kotlin.text.Charsets;
import app.ui.AppPreferences;
import app.ui.ButtonVariant;
import app.ui.PageTransition;
import app.ui.PageType;
import app.ui.ScreenRoute;
import app.util.DeviceInfo;
import app.viewmodel.ScreenModel;
import app.workarounds.CaptureQuirk;
import network.Request;
import network.RequestBuilder;
import network.RequestHeader;
import network.ResultListener;
import surveys.announcements.AnnouncementManager;
import ui.reporting.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Shared callback whose behaviour is chosen by {@code mode}; {@code target} holds the object it acts on. */
public class MultiTypeHandler implements SuccessContinuation, OnSuccessListener, ValueConsumer, SearchActionListener, DeleteCallback, ArtifactProcessor, ResultListener {
    /**
     * Checked only by the int constructor's fallback branch, which throws when this is non-null.
     */
    public static volatile MultiTypeHandler instance;
    /**
     * Chooses behaviour in toString, onResult and applyEnabledState; unlike target it is not
     * final.
     */
    public int mode;
    /**
     * Runtime type depends on the constructor used, and each method casts it to the type it
     * expects.
     */
    public final Object target;

    public MultiTypeHandler() {
        this.mode = 11;
        this.target = new BoundedPool(5);
    }

    public MultiTypeHandler(int mode) {
        this.mode = mode;
        // Modes 1 and 8 both get an empty ArrayDeque, the queue form that obtainPooledObject and
        // recycleObject lock on; mode 25 gets a Uri.Builder that toString renders.
        if (mode == 1) {
            this.target = new ArrayDeque<>();
        } else if (mode == 25) {
            this.target = new Uri.Builder();
        } else if (mode == 8) {
            this.target = new ArrayDeque<>();
        } else if (mode == 9) {
            this.target = new TaggedDispatcher();
        } else {
            // Any other mode lands here: for example new MultiTypeHandler(0) throws once instance
            // is non-null, and otherwise targets a new NetworkManager.
            if (instance != null) {
                throw new RuntimeException("Use getInstance() method to get the single instance of this class");
            }
            this.target = new NetworkManager();
        }
    }

    /**
     * Caller supplies both mode and target, and must pair them so that the target's type matches
     * every method later called on this handler.
     */
    public MultiTypeHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public MultiTypeHandler(StateHolder stateHolder) {
        this.mode = 14;
        this.target = stateHolder;
    }

    public MultiTypeHandler(Context context, GestureDetector.OnGestureListener listener) {
        this(context, listener, 0);
    }

    /**
     * Mode 6 wraps a new GestureHelper; the two-argument form delegates here with flags 0.
     */
    public MultiTypeHandler(Context context, GestureDetector.OnGestureListener listener, int flags) {
        this.mode = 6;
        this.target = new GestureHelper(context, listener);
    }

    public MultiTypeHandler(a1_2 quirks) {
        this.mode = 3;
        this.target = (CaptureQuirk) quirks.d(CaptureQuirk.class);
    }

    public MultiTypeHandler(AndroidComposeView composeView) {
        this.mode = 5;
        this.target = composeView;
    }

    /**
     * Mode 26 keeps the activity whose toJson output process appends to the session log.
     */
    public MultiTypeHandler(BaseActivity log) {
        this.mode = 26;
        this.target = log;
    }

    /**
     * Capture policy is applied only on SDK 29 and above and spatialization behaviour only on 32
     * and above; on SDK 30, for example, only the capture policy step runs before build.
     */
    public MultiTypeHandler(AudioSettings settings) {
        this.mode = 10;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(settings.contentType).setFlags(settings.flags)
                .setUsage(settings.usage);
        int sdkInt = DeviceInfo.SDK_INT;
        if (sdkInt >= 29) {
            AudioApi29.apply(builder, settings.capturePolicy);
        }
        if (sdkInt >= 32) {
            AudioApi32.apply(builder, settings.spatialBehavior);
        }
        this.target = builder.build();
    }

    public MultiTypeHandler(AudioSettings settings, int variant) {
        this(settings);
    }

    public MultiTypeHandler(ScreenModel screenModel) {
        this.mode = 20;
        this.target = screenModel;
    }

    @Override
    public final String toString() {
        // Only mode 25 prints the built Uri; every other mode falls back to Object.toString.
        switch (this.mode) {
            case 25:
                return ((Uri.Builder) this.target).toString();
            default:
                return super.toString();
        }
    }

    /** Appends the log entry as one JSON line to logs.txt and returns the number of bytes written. */
    @Override
    public final Object process(Object obj) throws IOException, JSONException {
        // The argument must be a SessionFiles, and the target must be the BaseActivity stored by
        // the mode 26 constructor.
        SessionFiles sessionFiles = (SessionFiles) obj;
        JSONObject json = ((BaseActivity) this.target).toJson();
        String text;
        byte[] bytes;
        // A null JSON object or a null string leaves bytes null, which returns 0 without touching
        // the file system.
        if (json != null && (text = json.toString()) != null) {
            bytes = text.getBytes(Charsets.UTF_8);
        } else {
            bytes = null;
        }
        Integer written;
        if (bytes == null) {
            written = 0;
        } else {
            // A missing parent directory and file are created first, then the file is opened in
            // append mode so entries accumulate across calls.
            File file = new File(sessionFiles.sessionDir(), "logs.txt");
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                SessionFileUtils.createDirectory(parentFile);
            }
            if (!file.exists()) {
                SessionFileUtils.createFile(file);
            }
            FileOutputStream stream = new FileOutputStream(file, true);
            try {
                stream.write(bytes);
                // Byte 10 is the newline that ends each JSON line, giving one entry per line.
                stream.write(10);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(stream, e);
                }
            }
            CloseableKt.closeFinally(stream, null);
            // The count includes the newline, so a 20-byte JSON string returns 21.
            written = bytes.length + 1;
        }
        return written;
    }

    public final Task then(Object obj) {
        // A stored StoredResult becomes an already-completed task; an empty reference gives a task
        // that fails with a StatusException.
        AtomicReference reference = (AtomicReference) this.target;
        if (reference.get() != null) {
            return Tasks.forResult((StoredResult) reference.get());
        }
        return Tasks.forException(new StatusException(Status.g));
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        try {
            // The fetch time is saved before parsing, so it is recorded even when the response is
            // null or malformed.
            AppDispatcher.getInstance().saveAnnouncementsFetchTime(TimeUtils.currentTimeMillis());
            if (jSONObject != null) {
                // A missing published key makes getJSONArray throw JSONException, which the catch
                // below reports through onFetchFailed.
                JSONArray jSONArray = jSONObject.getJSONArray("published");
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject announcementJson = jSONArray.getJSONObject(i);
                    Announcement announcement = new Announcement();
                    // Each element is passed to Announcement.fromJson in its string form.
                    announcement.fromJson(announcementJson.toString());
                    arrayList.add(announcement);
                }
                ((AnnouncementManager) this.target).onFetchSucceeded(arrayList);
            } else {
                ((AnnouncementManager) this.target).onFetchFailed(new NullPointerException("json response is null"));
            }
        } catch (JSONException e) {
            ((AnnouncementManager) this.target).onFetchFailed(e);
        }
    }

    /**
     * Locks on the target queue so two concurrent callers never receive the same pooled key; an
     * empty pool yields a new CacheKey.
     */
    public final CacheKey obtainPooledObject() {
        CacheKey key;
        synchronized ((Queue) this.target) {
            key = (CacheKey) ((Queue) this.target).poll();
        }
        return key == null ? new CacheKey() : key;
    }

    public final void recycleObject(CacheKey item) {
        synchronized ((Queue) this.target) {
            // The pool holds at most 10 keys; with 10 already queued, an 11th recycled key is not
            // kept.
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(item);
            }
        }
    }

    /**
     * Any fetch error object is cast to Throwable and passed on to the AnnouncementManager target.
     */
    @Override
    public final void onError(Object obj) {
        ((AnnouncementManager) this.target).onFetchFailed((Throwable) obj);
    }

    public final void onResult(Object obj) {
        // Mode 18 handles topic sync; any other mode treats the result as a Boolean and hands it
        // to applyEnabledState.
        switch (this.mode) {
            case 18: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TopicSyncState syncState = (TopicSyncState) obj;
                // Proceeds only when the check on the messaging target holds and the operation
                // store has a pending entry.
                if (firebaseMessaging.c.i() && syncState.operationStore.peek() != null) {
                    boolean syncing;
                    // Reads syncing under the state's own lock, and schedules a sync with zero
                    // delay only when no sync is already running.
                    synchronized (syncState) {
                        syncing = syncState.syncing;
                    }
                    if (!syncing) {
                        syncState.scheduleSync(0L);
                    }
                }
                return;
            }
            default:
                applyEnabledState((Boolean) obj);
                return;
        }
    }

    @Override
    public final void showSearchFragment() {
        // NewFeatureFragment is added to the container and pushed on the back stack as
        // search_features only when presenter, view and activity are all present; otherwise
        // nothing happens.
        BaseFragment fragment = (FeatureListFragment) this.target;
        BasePresenter presenter = fragment.progressController;
        if (presenter != null) {
            FeatureListView listView = ((FeatureListPresenter) presenter).view;
            if (listView != null) {
                androidx.fragment.app.Fragment host = (FeatureListFragment) listView;
                if (host.getActivity() != null) {
                    FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = ValueHelpers.createTransaction(fragmentManager, fragmentManager);
                    transaction.add(R.id.instabug_fragment_container, new NewFeatureFragment(), null);
                    transaction.addToBackStack("search_features");
                    transaction.commit();
                }
            }
        }
    }

    public final void applyEnabledState(Boolean enabled) {
        // Mode 21 hands off the BugReport target and sets coordinator state 1 without reading
        // enabled; other modes toggle the recording timer view when it exists.
        switch (this.mode) {
            case 21:
                ParcelWriter.handleReport((BugReport) this.target);
                ReportCoordinator.INSTANCE.updateState(1);
                return;
            default: {
                View view = ((RecordingFabController) this.target).timerView;
                if (view != null) {
                    view.setEnabled(enabled);
                }
                return;
            }
        }
    }

    @Override
    public final Object provideContext() {
        // A null context throws NullPointerException instead of producing a holder.
        Context context = ((ContextProvider) this.target).module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ContextHolder(context);
    }

    @Override
    public final void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // Follows the target ActionTask to its owner presenter, its view reference, its screen
            // and its image view; a null bitmap or a missing image view leaves the screen
            // unchanged.
            ImageView imageView = ((ImageScreen) ((ViewReference) ((ImagePresenter) ((ActionTask) this.target).owner).viewReference).view).imageView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Behaves like the non-18 branch of onResult, so the value must be a Boolean.
        applyEnabledState((Boolean) obj);
    }

    @Override
    public final void onDeleteFailed(Throwable th) {
        // Logs the failure message and still moves the coordinator to state 1, the same state the
        // mode 21 path sets.
        Logger2.error("IBG-BR", NullChecks.concatValue("Deleting attachment file failed due to: ", th.getMessage()), th);
        ReportCoordinator.INSTANCE.updateState(1);
    }

    public void hideKeyboard() {
        // The target must be a View or null; when it is null the keyboard is left as it is.
        if (((View) this.target) != null) {
            ((InputMethodManager) ((View) this.target).getContext().getSystemService("input_method")).hideSoftInputFromWindow(((View) this.target).getWindowToken(), 0);
        }
    }

    public void requestFocusIfNeeded() {
        View findFocus = (View) this.target;
        if (findFocus != null) {
            // An editor view takes focus directly; otherwise the window's currently focused view
            // is used, falling back to the content root when nothing is focused.
            if (findFocus.isInEditMode() || findFocus.onCheckIsTextEditor()) {
                findFocus.requestFocus();
            } else {
                findFocus = findFocus.getRootView().findFocus();
            }
            if (findFocus == null) {
                findFocus = ((View) this.target).getRootView().findViewById(android.R.id.content);
            }
            // FocusRunnable is posted only when the chosen view has window focus, which defers it
            // to that view's message queue.
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(new FocusRunnable(findFocus, 0));
            }
        }
    }

    /**
     * The endpoint comes from the string resource com.crashlytics.ApiEndpoint; a lookup result of
     * 0 or less gives an empty endpoint.
     */
    public final ReportSender buildCrashReport(ReportConfig config) {
        String primaryUrl = config.primaryUrl;
        String reportId = config.reportId;
        w_2 controller = (w_2) this.target;
        Context context = controller.b;
        int resourceId = com.google.firebase.crashlytics.internal.common.f_2.j(context, "com.crashlytics.ApiEndpoint", "string");
        String endpoint;
        if (resourceId > 0) {
            endpoint = context.getString(resourceId);
        } else {
            endpoint = "";
        }
        HttpClientFactory httpClientFactory = controller.g;
        // Primary and secondary calls share the endpoint and client factory but differ in URL and
        // index, 0 or 1, and are combined into one ErrorListener for the sender.
        EndpointCall primaryCall = new EndpointCall(endpoint, primaryUrl, httpClientFactory, 0);
        EndpointCall secondaryCall = new EndpointCall(endpoint, config.secondaryUrl, httpClientFactory, 1);
        ErrorListener calls = new ErrorListener(primaryCall, 17, secondaryCall);
        return new ReportSender(reportId, (String) controller.j.b, b0_2.getState(config), controller.m, calls, controller.n);
    }

    public final void writeRemoteParcel() {
        try {
            BinderProxyBase proxy = (RemoteDelegate) this.target;
            Parcel data = proxy.obtainData();
            int codecMarker = ParcelCodec.marker;
            // Writes a single int 0 and transacts with code 18; a RemoteException is rethrown as
            // ArgumentError with code 6.
            data.writeInt(0);
            proxy.transact(data, 18);
        } catch (RemoteException e) {
            throw new ArgumentError(6, e);
        }
    }

    public final void handleSpecialContent(SpecialContentData specialContentData) {
        // Content without a special type is ignored, and login-required content opens login for a
        // new user instead of any route.
        if (specialContentData != null && specialContentData.getspecialtype() != null) {
            if (specialContentData.getRequireLogin() && AppPreferences.getNewUser()) {
                int activeState = NavigationBaseActivity.STATE_DEFAULT;
                ((NavigationBaseActivity) this.target).openLoginSignUp();
                return;
            }
            // An explicit route and route type take precedence over the type string; type checks
            // ignore case, so Website and WEBSITE match alike.
            if (specialContentData.getRoute() != null && specialContentData.getRouteType() != null) {
                ((NavigationBaseActivity) this.target).handleFeature(new Feature(specialContentData));
            } else if (specialContentData.getspecialtype().equalsIgnoreCase("website")) {
                ((NavigationBaseActivity) this.target)
                        .pushSecondaryFragment(RTWebViewFragment.newInstance(specialContentData.getUrl(), NavigationBaseActivity.createBackListener((NavigationBaseActivity) this.target), ""), "webview_fragment", PageTransition.SlideUp);
            } else if (specialContentData.getspecialtype().equalsIgnoreCase("external_website")) {
                ((NavigationBaseActivity) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(specialContentData.getUrl())));
            } else if (specialContentData.getspecialtype().equalsIgnoreCase("loyalty")) {
                // Loyalty content does nothing when the loyalty type is empty.
                if (((NavigationBaseActivity) this.target).featuresData.getLoyaltyType().isEmpty()) {
                    return;
                }
                ((NavigationBaseActivity) this.target).openNavTarget(ScreenRoute.POINT_REWARD);
            } else if (specialContentData.getspecialtype().equalsIgnoreCase("support")) {
                ((NavigationBaseActivity) this.target).openNavTarget(ScreenRoute.SUPPORT);
            } else {
                // Page content becomes a Feature built from the page id and the page route type,
                // with an empty title when the page title is null or empty.
                if (specialContentData.getspecialtype().equalsIgnoreCase("page")) {
                    ((NavigationBaseActivity) this.target)
                            .handleFeature(new Feature(String.valueOf(specialContentData.getPageId()),
                                    PageType.PAGE.getRouteType(), specialContentData.getPageTitle() != null && !specialContentData.getPageTitle().isEmpty() ? specialContentData.getPageTitle() : ""));
                    return;
                }
                // An unrecognised type string leads to no navigation at all.
                if (specialContentData.getspecialtype().equalsIgnoreCase("user_loyalty_card")) {
                    ((NavigationBaseActivity) this.target).openNavTarget(ScreenRoute.USER_LOYALTY_CARD);
                }
            }
        }
    }

    public final void handleFooterRoute(Footer footer) {
        // Footers without a route type do nothing; modal routes open as a modal, and any other
        // type opens as a feature with the secondary button variant.
        if (footer.getRouteType() != null) {
            if (footer.getRouteType().equals(PageType.MODAL.getRouteType())) {
                int activeState = NavigationBaseActivity.STATE_DEFAULT;
                ((NavigationBaseActivity) this.target).openModal(footer.getRoute());
            } else {
                ((NavigationBaseActivity) this.target).openFeature(new Feature(footer.getRoute(), footer.getRouteType(), footer.getSubject()), ButtonVariant.SECONDARY);
            }
        }
    }

    /**
     * Builds a POST to /feature_reqs: email, name and push token each become a parameter, and
     * title and description go in a nested JSON object under feature_request.
     */
    public static Request buildFeatureRequest(FeatureRequest newFeatureRequest) throws JSONException {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = "/feature_reqs";
        requestBuilder.httpMethod = "POST";
        requestBuilder.addParam(new RequestHeader("email", newFeatureRequest.requesterEmail));
        requestBuilder.addParam(new RequestHeader("name", newFeatureRequest.requesterName));
        requestBuilder.addParam(new RequestHeader("push_token", newFeatureRequest.pushToken));
        requestBuilder.addParam(new RequestHeader("feature_request", new JSONObject().put("title", newFeatureRequest.title).put("description", newFeatureRequest.description)));
        return requestBuilder.build();
    }

    /**
     * Mode 27: the target is the SharedPreferences that the sanitization settings are read from and
     * written to (the service locator passes its APM prefs store).
     */
    public MultiTypeHandler(android.content.SharedPreferences preferences) {
        // SanitizationSettings receives a handler like this one and casts its target to
        // SharedPreferences.
        this.mode = 27;
        this.target = preferences;
    }
}
