/*
 * Packs many unrelated deferred jobs into one Runnable. The constructors store a kind, a target
 * and a data object, and run() switches on kind, casts target and data to the types that branch
 * expects, and performs one job. The jobs include placing the floating button, positioning a hint
 * bubble, saving a user attribute, checking free storage, recording a downloaded announcement
 * asset, opening surveys and announcements, relaying stream events and returning a barcode result.
 * If target or data does not have the type its kind expects, the first cast fails with
 * ClassCastException. Some branches chain further work: kind 1 posts a kind 2 task 100 ms later,
 * kinds 6 and 8 hand follow-up tasks to ThreadPools, and kind 27 re-dispatches this same instance
 * after replacing its data.
 */
package app.screenrecord;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.library.R;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.ui.SurveyActivity;
import com.torlarel.app.activity.BarcodeScannerActivity;
import com.torlarel.app.customView.BottomNavigationBubbleAbove;
import com.torlarel.app.customView.BottomNavigationViewWithIndicator;

import app.instabug.core.ActivityLifecycleTracker;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import lifecycle.ActivityTracker;

import app.coroutines.launch.SurveyUtils;

import app.core3.AnnouncementNavigator;

import app.core3.ExceptionReporter;

import app.task.AssetDownload;

import app.settings2.LottieColorCallback;
import app.settings2.SessionManager;
import app.settings2.SdkState;
import app.settings2.SdkStateHolder;

import streams.QueryResult;
import streams.ScheduledObserver;

/** Runnable whose work is selected by {@code kind}, acting on {@code target} with {@code data}. */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run(): values 0 to 28 each have their own case, and any other value
     * falls to the default barcode-result branch.
     */
    public final int kind;
    /**
     * The object the job acts on, cast differently per kind; for kind 5 it is the attribute value
     * string rather than a receiver object.
     */
    public final Object target;
    /**
     * Not final, because kind 27 overwrites it with the next polled Runnable so that the same task
     * instance can be dispatched again.
     */
    public Object data;

    /**
     * Argument order (target, kind, data); the overload at the end takes (data, target, kind), and
     * Java tells the two apart by where the int parameter sits.
     */
    public DispatchTask(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Starts at -1 so that in kind 8 a missing context or files directory leaves it below 50
        // and the SDK gets paused, exactly as for a truly full disk.
        long freeMb = -1L;
        // Counts the tasks run inline by kind 27 in one turn.
        int i = 0;
        // Stays null; kind 28 passes it to the preview host when no Camera was obtained.
        app.camera.CameraWithId nullCamera = null;
        switch (kind) {
            case 0:
                {
                    // Builds the floating button from scratch for the given activity; the old
                    // button is removed first so that the window holds only one.
                    FloatingButtonController runner = (FloatingButtonController) target;
                    Activity activity = (Activity) this.data;
                    runner.removeButton();
                    ButtonContainer container = new ButtonContainer(activity);
                    runner.orientation = activity.getResources().getConfiguration().orientation;
                    container.setId(R.id.instabug_fab_container);
                    runner.density = activity.getResources().getDisplayMetrics().density;
                    DisplayMetrics metrics = new DisplayMetrics();
                    // The previous screen size is captured before it is overwritten, because the
                    // rescaling branch below needs both the old and the new size.
                    int oldWidth = runner.screenWidth;
                    int oldHeight = runner.screenHeight;
                    runner.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                    runner.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                    // getRealMetrics fills the metrics with the full display size, separately from
                    // the resource display metrics used for screenWidth and screenHeight.
                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                    runner.realScreenWidth = metrics.widthPixels;
                    // The button is 56 dp converted to pixels; for example, at density 2.0 it is
                    // 112 px.
                    runner.buttonSize = (int) (runner.density * 56.0F);
                    FloatingButton fab = new FloatingButton(runner, activity);
                    OvalShape shape = new OvalShape();
                    ShapeDrawable drawable1 = new ShapeDrawable(shape);
                    OvalShape shape1 = new OvalShape();
                    ShapeDrawable drawable2 = new ShapeDrawable(shape1);
                    drawable2.getPaint().setColor(com.bumptech.glide.d_2.v());
                    drawable1.getPaint().setColor(com.bumptech.glide.d_2.v());
                    // Two filled ovals are stacked, and the top layer is inset 2 px on every side,
                    // so the bottom oval shows as a 2 px rim around it.
                    Drawable[] drawables = {drawable2, drawable1};
                    LayerDrawable drawable3;
                    LayerDrawable drawable4 = drawable3 = new LayerDrawable(drawables);
                    drawable3.setLayerInset(0, 0, 0, 0, 0);
                    drawable3.setLayerInset(1, 2, 2, 2, 2);
                    fab.setBackgroundDrawable(drawable4);
                    fab.setImageDrawable(activity.getResources().getDrawable(R.drawable.ibg_core_ic_floating_btn));
                    fab.setScaleType(ImageView.ScaleType.CENTER);
                    fab.setContentDescription(" ");
                    // Null layoutParams means there is no saved position. Gravity 51 is TOP|LEFT
                    // and 53 is TOP|RIGHT. The button starts 10 px beyond the chosen edge (x = -10
                    // or screenWidth + 10), at the vertical offset taken from the settings.
                    if (runner.layoutParams == null) {
                        int x;
                        int y;
                        if ((placement.Side) options.SettingsRegistry.getInstance().settings.buttonPosition.side == placement.Side.LEFT) {
                            int size = runner.buttonSize;
                            fab.setLayoutParams(runner.layoutParams = new FrameLayout.LayoutParams(size, size, 51));
                            y = options.SettingsRegistry.getInstance().settings.buttonPosition.offset;
                            x = -10;
                        } else {
                            int size = runner.buttonSize;
                            fab.setLayoutParams(runner.layoutParams = new FrameLayout.LayoutParams(size, size, 53));
                            x = runner.screenWidth + 10;
                            y = options.SettingsRegistry.getInstance().settings.buttonPosition.offset;
                        }
                        fab.setPosition(x, y);
                    } else {
                        // Rescale the saved position to the new screen size.
                        float f1 = (float) (runner.buttonX * runner.screenWidth) / oldWidth;
                        // Each coordinate is scaled by the ratio of new to old screen size; for
                        // example, buttonX 300 with the width going from 1080 to 2340 gives 300 *
                        // 2340 / 1080 = 650.
                        float f2 = (float) (runner.buttonY * runner.screenHeight) / oldHeight;
                        runner.buttonX = Math.round(f1);
                        int round = Math.round(f2);
                        runner.buttonY = round;
                        FrameLayout.LayoutParams params = runner.layoutParams;
                        // The margins pin the button at (buttonX, buttonY): left and top are the
                        // coordinates, and right and bottom are the remaining distance to the
                        // screen edge.
                        int left = params.leftMargin = runner.buttonX;
                        params.rightMargin = runner.screenWidth - left;
                        params.topMargin = round;
                        params.bottomMargin = runner.screenHeight - round;
                        fab.setLayoutParams(params);
                        fab.applyPosition();
                    }
                    // The controller receives the button's clicks.
                    fab.setOnClickListener(runner);
                    fab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    container.addView(fab);
                    ((FrameLayout) activity.getWindow().getDecorView()).addView(container, new ViewGroup.LayoutParams(-1, -1));
                    // Held weakly, so the controller's references do not keep the activity's views
                    // from being garbage collected.
                    runner.containerRef = new WeakReference<>(container);
                    runner.buttonRef = new WeakReference<>(fab);
                    return;
                }
            case 1:
                {
                    // If the soft keyboard is taking text, the controller is flagged and the
                    // recording button is told about it. The hint bubble is then shown at most
                    // once per controller, only while not recording, and only after the button has
                    // layout params with a non-zero left margin.
                    RecordingFabController controller = (RecordingFabController) target;
                    Activity activity = (Activity) this.data;
                    controller.getClass();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    if (inputMethodManager != null && inputMethodManager.isAcceptingText()) {
                        controller.adjustForStatusBar = true;
                        RecordingFab fab = controller.fab;
                        if (fab != null) {

                            fab.onKeyboardShown();
                        }
                    }
                    if (!controller.isRecording) {
                        FrameLayout.LayoutParams layoutParams = controller.fabLayoutParams;
                        if (layoutParams != null && !controller.hintShown && layoutParams.leftMargin != 0) {
                            // Set before the bubble is added, so a later call never adds it a
                            // second time.
                            controller.hintShown = true;
                            // Both dimensions are WRAP_CONTENT (-2).
                            FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(-2, -2);
                            View view = controller.hintBubble;
                            if (view != null) {
                                view.setLayoutParams(newParams);
                                // Positioning is deferred by 100 ms and reuses this same params
                                // object, because kind 2 needs the bubble's measured width and
                                // height.
                                controller.hintBubble.postDelayed(new DispatchTask(controller, 2, newParams), 100L);
                            }
                            ViewGroup rootContainer = controller.rootContainer;
                            if (rootContainer != null) {
                                hint.HintBubble bubble = controller.hintBubble;
                                if (bubble != null) {
                                    rootContainer.addView(bubble);
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Places the hint bubble to the left of the recording button, vertically
                    // centred against it. It does nothing if the bubble or the button's params are
                    // gone.
                    RecordingFabController controller = (RecordingFabController) target;
                    View view = controller.hintBubble;
                    if (view != null) {
                        FrameLayout.LayoutParams layoutParams = controller.fabLayoutParams;
                        if (layoutParams != null) {
                            ((FrameLayout.LayoutParams) this.data).leftMargin = layoutParams.leftMargin - view.getWidth();
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.data;
                            int windowWidth = controller.windowWidth;
                            FrameLayout.LayoutParams fabParams = controller.fabLayoutParams;
                            params.rightMargin = windowWidth - fabParams.leftMargin;
                            int topMargin = fabParams.topMargin;
                            // For example, a button top of 400, height 150, fabSize 150 and bubble
                            // height 50 give ((150 + 150) / 2 - 50) / 2 + 400 = 450.
                            params.topMargin = ((fabParams.height + controller.fabSize) / 2 - controller.hintBubble.getHeight()) / 2 + topMargin;
                            controller.hintBubble.setLayoutParams((FrameLayout.LayoutParams) this.data);
                        }
                    }
                    return;
                }
            case 3:
                {
                    // data is a screenshot file path. It is turned into a file Uri, converted by
                    // toContentUri, and passed to the observer's callback; if no callback is set,
                    // the Uri is dropped.
                    Context context = app.settings2.InstabugSdk.getContext();
                    String path = (String) this.data;
                    File file = new File(path);
                    logging.Logger2.d("IBG-Core", "Creating new Uri for screenshot: " + file + " {" + file.getPath() + "}");
                    Uri uri = app.logs.ResponseUtils.toContentUri(context, Uri.fromFile(file), null);
                    app.screenshot.ScreenshotListener callback = ((ScreenshotContentObserver) target).callback;
                    if (callback != null) {
                        callback.onScreenshotReady(uri);
                    }
                    return;
                }
            case 4:
                // A log entry is appended only if the SDK is not DISABLED, logging settings exist
                // with a non-zero level, and a writer is present; otherwise it is silently
                // dropped.
                if (SdkStateHolder.getInstance().state != SdkState.DISABLED) {
                    ibg.state.LoggingSettings settings = ((app.maintenance.CoreStateManager) ((LottieColorCallback) target).stateManager).loggingSettings;
                    if (settings != null && settings.level != 0) {
                        sessionlog.SessionLogWriter sink = (sessionlog.SessionLogWriter) ((LottieColorCallback) target).logWriter;
                        if (sink != null) {
                            ibg.state.LogEntry entry = (ibg.state.LogEntry) this.data;
                            sink.getClass();
                            // Null check on the entry before it reaches the writer's buffer.
                            app.reactive.NullChecks.checkParameterNotNull("sessionDescriptor", entry);
                            sink.buffer.append(entry);
                        }
                    }
                }
                return;
            case 5:
                {
                    // Saves a user attribute. The (String, String) constructor puts the key in
                    // data and the value in target, so the pair is built as (key, value).
                    String key = (String) this.data;
                    String value = (String) target;
                    app.obfuscated.holder.ObjectHolder holder = app.obfuscated.holder.ObjectHolder.wrap(new Pair<>(key, value));
                    // The mapped result is written back into the holder and read as a Pair; a null
                    // result means nothing is stored.
                    Pair pair = (Pair) (holder.target = new app.storage.ValueMapper(10).map(holder.target));
                    if (pair != null) {
                        Object second = pair.second;
                        if (second == null) {
                            // A null value is logged and ignored, and any earlier stored value for
                            // the key is left alone.
                            logging.Logger2.e("IBG-Core",
                                    "Passed null value to UserAttribute key: " + (String) pair.first
                                    + ".Ignoring this attribute.");
                        } else if (app.storage.StorageDirs.isValid((String) pair.first, (String) second)) {
                            app.core4.UserAttributeStore.save((String) pair.first, (String) pair.second);
                        }
                    }
                    return;
                }
            case 6:
                {
                    // Does no work on the current thread; it wraps this task and the listener in a
                    // kind 4 diagnostics task that runs on the thread pool.
                    network.ResultListener listener = (network.ResultListener) this.data;
                    app.exec.ThreadPools.execute(new diagnostics.DispatchTask(this, 4, listener));
                    return;
                }
            case 7:
                ((app.capture.ScreenshotRequester) target).start((app.capture.BitmapResultListener) this.data);
                return;
            case 8:
                // Free space is computed in whole megabytes as usable bytes / 1048576; for
                // example, 52428800 bytes gives 50, which is not below the threshold, so the SDK
                // stays active.
                if (k2_2.q().k) {
                    Context context = app.settings2.InstabugSdk.getContext();
                    String message;
                    if (context != null) {
                        File filesDir = context.getFilesDir();
                        if (filesDir != null) {
                            freeMb = filesDir.getUsableSpace() / 1048576L;
                        } else {
                            message = "Got Error while calculating free storage";
                            logging.Logger2.e("IBG-Core", message);
                        }
                    } else {
                        message = "Context was null while calculating free storage";
                        logging.Logger2.e("IBG-Core", message);
                    }
                    // Pause the SDK while less than 50 MB of storage is free.
                    if (freeMb < 50L) {
                        app.settings2.InstabugSdk.pause();
                        logging.Logger2.e("IBG-Core",
                                "Instabug was disabled temporary because of low disk storage '< 50MB' and it will be resumed next session one there is available disk storage");
                        ((ActivityLifecycleTracker) target).sdkPaused = true;
                        return;
                    }
                    // Only a pause made by this check is undone: the feature state is set to
                    // ENABLED, a resume is run through ApiChecker, and the flag is cleared.
                    if (((ActivityLifecycleTracker) target).sdkPaused) {
                        SessionManager.getInstance().setFeatureState("INSTABUG", app.settings2.FeatureState.ENABLED);
                        app.settings2.ApiChecker.runInExecutor(new app.bugreport.AnrReportHandler(28), "Instabug.resumeSdk");
                        ((ActivityLifecycleTracker) target).sdkPaused = false;
                    }
                    LottieColorCallback.getInstance().onSdkResumed();
                    app.store.SessionProvider.getInstance().getClass();
                    app.store.SdkSettings.getInstance().featureEnabled = false;
                }
                // Reached both after a successful storage check and when the check was skipped;
                // only the pause path returns before it.
                app.exec.ThreadPools.post(new DeferredTask(2, this));
                return;
            case 9:
                {
                    // Records where a downloaded announcement asset was saved, then notifies the
                    // asset task: onAssetLoaded first, then onComplete.
                    AssetDownload holder = (AssetDownload) ((download.AssetDownloadListener) target).request;
                    long announcementItemId = holder.announcementItemId;
                    long assetId = ((app.survey.model.SurveyFeature) holder.asset).id;
                    String path = ((ibg.state.Attachment) this.data).file.getPath();
                    // Locking on CoreUtils.class serialises this write with any other code that
                    // locks the same class.
                    synchronized (app.core4.CoreUtils.class) {
                        sqlite.SessionStateTask db = app.database.schema.DatabaseProvider.getInstance().openDatabase();
                        db.beginTransaction();
                        try {
                        ContentValues values = new ContentValues();
                        values.put("asset_id", Long.valueOf(assetId));
                        values.put("announcement_item_id", Long.valueOf(announcementItemId));
                        values.put("asset_path", path);
                        // insert returns -1 when the row could not be inserted; the same asset is
                        // then written through updateAnnouncementAsset instead.
                        if (db.insert("announcement_assets_table", values) == -1L) {
                            app.core4.CoreUtils.updateAnnouncementAsset(announcementItemId, assetId, path);
                        }
                        db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                            db.close();
                        }
                    }
                    tasks.TaskCallback task = (tasks.TaskCallback) ((download.AssetDownloadListener) target).callback;
                    ibg.state.Attachment attachment = (ibg.state.Attachment) this.data;
                    ((assets.AssetLoadTask) task).onAssetLoaded(attachment);
                    ((assets.AssetLoadTask) (tasks.TaskCallback) ((download.AssetDownloadListener) target).callback).onComplete();
                    return;
                }
            case 10:
                {
                    // With one or fewer started activities, the announcement activity finishes at
                    // once.
                    int startedCount = com.bumptech.glide.d_2.startedActivityCount();
                    Object host = target;
                    if (startedCount <= 1) {
                        logging.Logger2.d("IBG-Surveys", "Announcement Error: StartedActivitiesCount <= 1");
                        ((AnnouncementActivity) host).finish();
                    } else {
                        // Otherwise, if the activity is not finishing and its flag is set, the
                        // announcement extra is read. It is shown only when the Bundle in data is
                        // null and the extra exists; if the flag is clear, the activity finishes.
                        // An exception is logged and the activity is left open.
                        try {
                            if (!((AnnouncementActivity) host).isFinishing()) {
                                AnnouncementActivity activity = (AnnouncementActivity) host;
                                if (activity.v0) {
                                    app.survey.model.Announcement serializableExtra = (app.survey.model.Announcement) activity.getIntent()
                                            .getSerializableExtra("announcement");
                                    ((AnnouncementActivity) host).x0 = serializableExtra;
                                    if ((Bundle) this.data == null && serializableExtra != null) {
                                        AnnouncementNavigator.show(((AnnouncementActivity) host).getSupportFragmentManager(), serializableExtra);
                                    }
                                } else {
                                    activity.finish();
                                }
                            }
                        } catch (Exception e) {
                            k2_2.F(e, new StringBuilder("Announcement has not been shown due to this error: "),
                                    "IBG-Surveys");
                        }
                    }
                    return;
                }
            case 11:
                // An announcement that is no longer showable is only logged.
                if (!((app.survey.model.Announcement) this.data).isShowable()) {
                    logging.Logger2.log("IBG-Surveys", "this announcement " + ((app.survey.model.Announcement) this.data).id + " is answered and outdated");
                } else {
                    // Showing needs a current activity, and the survey object checked here must
                    // not be null.
                    Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
                    if (activity != null && com.instabug.survey.d_2.g() != null) {
                        com.instabug.survey.d_2.g().k();
                        scheduling.AnnouncementTimer.reset();
                        app.survey.model.Announcement announcement = (app.survey.model.Announcement) this.data;
                        announcement.getClass();
                        long currentTimeSeconds = TimeUtils.currentTimeSeconds();
                        // Before the activity is launched, the show is recorded: lastShownAt
                        // becomes the current time in seconds, and showCount is incremented; for
                        // example, a count of 2 becomes 3. A SHOW event carrying the new count is
                        // then appended to the interaction events.
                        announcement.state.lastShownAt = currentTimeSeconds;
                        tracking.ActionType mode = tracking.ActionType.SHOW;
                        long currentTimeSeconds1 = TimeUtils.currentTimeSeconds();
                        tracking.AnnouncementState state = announcement.state;
                        int count = ++state.showCount;
                        tracking.StateAction event = new tracking.StateAction(mode, currentTimeSeconds1, count);
                        state.interaction.events.add(event);
                        ((app.login.mapping.MultiTaskHandler) target).getClass();
                        Intent intent = new Intent(activity, AnnouncementActivity.class);
                        intent.putExtra("announcement", (app.survey.model.Announcement) this.data);
                        activity.startActivity(intent);
                    }
                }
                return;
            case 12:
                ((com.instabug.survey.d_2) target).d((String) this.data);
                return;
            case 13:
                {
                    // Same guard as kind 10, but for surveys. The survey fragment is shown, with
                    // fly-in and fly-out animations, only when data is null and the activity holds
                    // answers. Unlike kind 10, an exception here also finishes the activity.
                    int startedCount = com.bumptech.glide.d_2.startedActivityCount();
                    Object host = target;
                    if (startedCount <= 1) {
                        logging.Logger2.d("IBG-Surveys", "Survey Error: StartedActivitiesCount <= 1");
                        ((SurveyActivity) host).finish();
                    } else {
                        try {
                            if (!((SurveyActivity) host).isFinishing()) {
                                SurveyActivity activity = (SurveyActivity) host;
                                if (activity.v0) {
                                    if ((Bundle) this.data == null) {
                                        if (activity.presenter != null) {
                                            ((app.survey.host.SurveyController) ((SurveyActivity) host).presenter).getClass();
                                            int type = app.settings.SurveyUtils.NONE;
                                            app.settings.SettingsHolder.getInstance().getClass();
                                        }
                                        SurveyActivity activity1 = (SurveyActivity) host;
                                        app.survey.model.SurveyAnswers answers = activity1.y0;
                                        if (answers != null) {
                                            SurveyUtils.showSurveyFragment(activity1.getSupportFragmentManager(), answers,
                                                    com.instabug.survey.R.anim.instabug_anim_flyin_from_bottom,
                                                    com.instabug.survey.R.anim.instabug_anim_flyout_to_bottom);
                                        }
                                    }
                                } else {
                                    activity.finish();
                                }
                            }
                        } catch (Exception e) {
                            k2_2.F(e, new StringBuilder("Survey has not been shown due to this error: "),
                                    "IBG-Surveys");
                            ((SurveyActivity) host).finish();
                        }
                    }
                    return;
                }
            case 14:
                {
                    Object host = target;
                    try {
                        SurveyActivity activity = (SurveyActivity) host;
                        // data is the fragment handed to the activity's S method.
                        androidx.fragment.app.x_2 fragment = (androidx.fragment.app.x_2) this.data;
                        int flag = SurveyActivity.C0;
                        activity.S(fragment);
                    } catch (Exception e) {
                        // If that call throws, S is called on the fragment manager, the activity
                        // is finished, and the error is logged.
                        SurveyActivity activity = (SurveyActivity) host;
                        activity.getSupportFragmentManager().S();
                        activity.finish();
                        k2_2.F(e, new StringBuilder("Fragment couldn't save it's state due to: "), "IBG-Surveys");
                    }
                    return;
                }
            case 15:
                ((EditText) this.data).addTextChangedListener((app.survey.BaseTextQuestionFragment) target);
                return;
            case 16:
                {
                    // Moves the indicator to the currently selected item; kind 17 does the same
                    // for the other navigation view.
                    BottomNavigationBubbleAbove view = (BottomNavigationBubbleAbove) target;
                    int selectedItemId = view.getSelectedItemId();
                    int flag = BottomNavigationBubbleAbove.DEFAULT_FLAG;
                    view.animateIndicatorTo(selectedItemId, false);
                    return;
                }
            case 17:
                {
                    BottomNavigationViewWithIndicator view = (BottomNavigationViewWithIndicator) target;
                    int selectedItemId = view.getSelectedItemId();
                    int flag = BottomNavigationViewWithIndicator.DEFAULT_FLAG;
                    view.animateIndicatorTo(selectedItemId, false);
                    return;
                }
            case 18:
                app.render.ValueHelpers.ensureNullObject(this.data);
                throw null;
            case 19:
                {
                    // Raised for a handler Message whose what code has no handler; the code
                    // appears in the message text.
                    String message = "Unknown handler message received: " + ((Message) this.data).what;
                    throw new AssertionError(message);
                }
            case 20:
                {
                    // Wraps a checked exception so that it can be thrown from run().
                    Exception exception = (Exception) this.data;
                    throw new RuntimeException(exception);
                }
            case 21:
                {
                    String message = "Unhandled stats message." + ((Message) this.data).what;
                    throw new AssertionError(message);
                }
            case 22:
                {
                    // Forwards the query result to the listener held by the forwarder.
                    tasks.TaskListener listener = ((streams.ResultForwarder) target).listener;
                    QueryResult row = (QueryResult) this.data;
                    ((tasks.Task) listener).onResult(row);
                    return;
                }
            case 23:
                {
                    // The worker is disposed in the finally block, so it is released even if the
                    // downstream onError call throws.
                    Object host = target;
                    try {
                        ((ScheduledObserver) host).downstream.onError((Throwable) this.data);
                    } finally {
                        ((ScheduledObserver) host).worker.dispose();
                    }
                    return;
                }
            case 24:
                ((ScheduledObserver) target).downstream.onNext(this.data);
                return;
            case 25:
                {
                    ((pipeline.Element) this.data).getClass();
                    ((pipeline.Stage) target).getClass();
                    throw null;
                }
            case 26:
                ((channels.Emitter) this.data).attach((subscribers.Subscriber) target);
                return;
            case 27:
                {
                    // Run queued tasks; after 16 in a row, hand the worker back to the delegate if it asks for that.
                    dispatch.BoundedDispatcher task;
                    // Each task's exception goes to ExceptionReporter, so one failing task does
                    // not stop the loop. The loop ends when the queue is empty. After the 16th
                    // task i reaches 16, and the loop continues only while the delegate reports
                    // that no dispatch is needed.
                    do {
                        try {
                            ((Runnable) this.data).run();
                        } catch (Throwable e) {
                            ExceptionReporter.handle(runtime.EmptyContext.INSTANCE, e);
                        }
                        task = (dispatch.BoundedDispatcher) target;
                        AtomicIntegerFieldUpdater updater = dispatch.BoundedDispatcher.RUNNING_WORKERS;
                        Runnable runnable = task.pollTask();
                        if (runnable == null) {
                            return;
                        }
                        // The next task is stored in data before the loop test, so a re-dispatch
                        // resumes with that task.
                        this.data = runnable;
                    } while (++i < 16 || !task.delegate.isDispatchNeeded());
                    // At most 16 tasks run inline per turn; the next one is left in data and this
                    // instance is handed back to the delegate.
                    task.delegate.dispatch(task, this);
                    return;
                }
            case 28:
                {
                    // Passes the opened camera, paired with its id, to the preview host; if no
                    // camera was obtained, it passes null.
                    camerasetup.CameraOpenTask listener = (camerasetup.CameraOpenTask) target;
                    app.camera.CameraPreviewHost preview = (app.camera.CameraPreviewHost) ((holders.ValueRef) listener.callbackHolder).value;
                    Camera camera = (Camera) this.data;
                    int cameraId = listener.cameraId;
                    preview.setupCameraPreview(camera != null ? new app.camera.CameraWithId(camera, cameraId) : nullCamera);
                    return;
                }
            default:
                {
                    // Handles a decoded barcode. The listener is cleared before use, so a second
                    // result for the same handler is not delivered again, and the camera is
                    // stopped.
                    barcode.ScanHandler listener = (barcode.ScanHandler) target;
                    barcode.ScanListener activityRef = listener.resultListener;
                    listener.resultListener = null;
                    app.camera.ScannerView scanner = listener.scannerView;
                    if (scanner != null) {
                        scanner.stopCamera();
                    }
                    if (activityRef != null) {
                        decoding.DecodeResult payload = (decoding.DecodeResult) this.data;
                        Activity activity = (BarcodeScannerActivity) activityRef;
                        // -1 is Activity.RESULT_OK; the decoded text goes back to the caller under
                        // the "barcode" extra.
                        activity.setResult(-1, new Intent().putExtra("barcode", payload.text));
                        activity.finish();
                    }
                    return;
                }
        }
    }

    /**
     * Same fields as the first constructor, but takes its arguments as (data, target, kind).
     */
    public DispatchTask(Object data, Object target, int kind) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    /**
     * Kind is fixed at 5: data receives the attribute key and target receives its value, which is
     * the order kind 5 reads them in.
     */
    public DispatchTask(String data, String target) {
        this.kind = 5;
        this.data = data;
        this.target = target;
    }
}
