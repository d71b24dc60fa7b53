/*
 * Builds a floating record button, with a mute button, a timer and a hint bubble, inside a
 * FrameLayout laid over the current activity's decor view, and starts screen recording from it.
 * onResume measures the screen and calls attachViews, which creates the views, subscribes to the
 * recording manager's stream and places the button either at the configured corner or at its last
 * margins. onPause detaches the overlay and hides the hint. A click toggles the controls and, when
 * not yet recording, starts the recording service. bindPresenter starts the presenter and a
 * configuration subscription; reset disposes both subscriptions, clears the flags and drops the
 * views so the next attach starts fresh. Edge limits such as fabMaxX, fabMaxY and windowTop are
 * set in attachViews and read by showControls, updatePosition and layoutControls, so those rely on
 * an earlier attach.
 */
package app.screenrecord;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.instabug.library.R;
import com.instabug.library.internal.video.ScreenRecordingService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import callbacks.ConfigurationCallback;
import capture.RecordingOptions;
import app.reactive.ObjectHashSet;
import common.ContextHolder;
import app.settings2.StringKey;
import compat.PermissionCompat;
import controls.MuteButton;
import controls.RecordingState;
import controls.TimerView;
import core.ActionClickListener;
import app.core.TaggedDispatcher;
import app.dispatch4.ActionRunnable;
import display.ViewBindings;
import features.FeatureFlags;
import app.feedback.ConfigurationHolder;
import app.feedback.LifecycleCallbacks;
import feedback.RecordingPresenter;
import app.view.MultiTypeHandler;
import hint.HintBubble;
import listeners.TimerClickListener;
import observables.ObservableSubscriber;
import observables.ObservableWrapper;
import orientation.OrientationListener;
import platform.ActivityProvider;
import platform.ServiceHelper;
import recording.ResultMapper;
import recording.ScreenRecordingManager;
import recording.StopRecordingTask;
import schedulers.Schedulers;
import settings.SettingsHolder;
import disposables.CompositeSubscription;
import subscriptions.Subscription;

public final class RecordingFabController implements View.OnClickListener, LifecycleCallbacks {
    /**
     * Weak reference to the last attached activity, so the overlay does not keep it alive;
     * detachViews sets it to null.
     */
    public WeakReference activityRef;
    /**
     * Pixel gap from resources, used both between the button and the screen edge and between
     * stacked controls.
     */
    public int actionsSpacing;
    /**
     * When set, showControls measures the visible height with availableHeight instead of using
     * windowTop, unless the button already sits at windowTop.
     */
    public boolean adjustForStatusBar = false;
    /**
     * Kept as a field so reset can remove any pending post of it from handler.
     */
    public final ActionRunnable hideHintTask = new ActionRunnable(29, this);
    /**
     * hideHint removes the bubble only while this is true, then clears it.
     */
    public boolean hintShown;
    public HintBubble hintBubble;

    public RecordingPresenter presenter = null;
    /**
     * Created on the first attach and never cleared by reset, so later attaches reuse its margins
     * instead of the configured corner.
     */
    public FrameLayout.LayoutParams fabLayoutParams;
    /**
     * Largest left margin that keeps the button plus spacing on screen, e.g. width 1080, fabSize
     * 168, spacing 48 gives 1080 - 216 = 864.
     */
    public int fabMaxX;
    /**
     * Largest top margin, also minus the status bar height, e.g. 2400 - (216 + 72) = 2112.
     */
    public int fabMaxY;
    public float density;
    public int fabSize;
    /**
     * Start at 0; on a reattach with existing layout params they become the left and top margins.
     */
    public int fabX = 0;
    public int fabY = 0;
    /**
     * Top of the visible display frame at attach time; used as the y of the top corners.
     */
    public int windowTop;
    public int windowWidth = 0;
    public int screenHeight = 0;
    public int screenWidth = 0;

    public final ActionsListener actionsListener;
    public int orientation = Configuration.ORIENTATION_UNDEFINED;
    public RecordingFab fab;
    /**
     * Set by the first click and cleared by reset; attachViews uses it to choose the button's
     * initial state.
     */
    public boolean isRecording = false;
    public boolean controlsShown = false;
    /**
     * Decides on each attach whether the mute button is enabled; reset restores it to true.
     */
    public boolean micEnabled = true;
    public MuteButton muteButton;
    public int miniFabSize;
    public FrameLayout rootContainer;
    public TimerView timerView;

    public OrientationListener orientationListener;
    public final Handler handler = new Handler();
    public long lastUpdateTime;
    /**
     * Holds the configuration subscription from bindPresenter; reset disposes its contents.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();
    /**
     * Holds the recording-stream subscription; attachViews and reset clear it so only one stays
     * live.
     */
    private final CompositeSubscription recordingSubscription = new CompositeSubscription();

    public RecordingFabController(ActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * Visible frame height minus spacing and button size, i.e. the lowest top margin in the
     * visible area, e.g. 2000 - 48 - 168 = 1784.
     */
    public final int availableHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        View rootView = decorView.getRootView();
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        return r.height() - actionsSpacing - fabSize;
    }

    @Override
    public final void onPause() {
        detachViews();
        hideHint();
    }

    /**
     * Called from onResume with the measured window width and screen height; builds a new
     * container and new views on every call.
     */
    public final void attachViews(Activity activity, int windowWidth, int screenHeight) {
        if (rootContainer != null) rootContainer.removeAllViews();
        rootContainer = new FrameLayout(activity);
        int statusBarHeight = ViewBindings.getStatusBarHeight(activity);

        orientation = activity.getResources().getConfiguration().orientation;
        Rect activityRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(activityRect);

        Resources resources = activity.getResources();
        density = resources.getDisplayMetrics().density;

        DisplayMetrics displayMetrics;

        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        // Real metrics include the system bars, so screenWidth is the full physical width.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        fabSize = (int) resources.getDimension(R.dimen.instabug_fab_size_normal);
        miniFabSize = (int) resources.getDimension(R.dimen.instabug_fab_size_mini);
        actionsSpacing = (int)
                resources.getDimension(R.dimen.instabug_fab_actions_spacing);

        // Space a button needs from an edge; subtracting it from the width and height yields the
        // far-corner margins.
        final int area = actionsSpacing + fabSize;
        fabMaxX = windowWidth - area;
        windowTop = activityRect.top;
        fabMaxY = screenHeight - (area + statusBarHeight);

        hintBubble = new HintBubble(activity);
        hintBubble.setTextColor(Color.WHITE);
        hintBubble.backgroundRect = new RectF();
        hintBubble.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintBubble.backgroundPaint.setColor(Color.DKGRAY);
        hintBubble.backgroundPaint.setStyle(Paint.Style.FILL);
        // 7dp converted to pixels; at density 3 that is 21px, giving padding left 31, top and
        // bottom 21, right (int)(31.5 + 21) = 52, the larger right side leaving room beside the
        // text.
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0F,
                hintBubble.getContext().getResources().getDisplayMetrics());
        hintBubble.spacing = spacing;
        hintBubble.halfSpacing = spacing / 2.0F;
        int verticalPadding = (int) spacing;
        double horizontalPadding = 1.5 * spacing;
        hintBubble.setPadding((int) horizontalPadding, verticalPadding,
                (int) (horizontalPadding + spacing), verticalPadding);
        hintBubble.firstPoint = new PointF();
        hintBubble.secondPoint = new PointF();
        hintBubble.thirdPoint = new PointF();
        hintBubble.path = new Path();
        hintBubble.setText(com.bumptech.glide.d_2.localizedText(
                ContextHolder.getContext(),
                StringKey.VIDEO_RECORDING_FAB_BUBBLE_HINT,
                R.string.instabug_str_video_recording_hint));

        muteButton = new MuteButton(activity);
        // Defaults to denied, so with no current activity the mute button is treated as lacking
        // microphone permission.
        int permission = PackageManager.PERMISSION_DENIED;
        final Activity currentActivity = ActivityProvider.instance.getCurrentActivity();
        if (currentActivity != null) {
            permission = PermissionCompat.checkSelfPermission(currentActivity, android.Manifest.permission.RECORD_AUDIO);
        }
        boolean hasMicPermission = permission == PackageManager.PERMISSION_GRANTED;
        // The check uses the provider's current activity, which may differ from the activity
        // passed in; the button is hidden only if it was visible.
        if (!hasMicPermission && muteButton.getVisibility() == View.VISIBLE) {
            muteButton.setVisibility(View.GONE);
        }
        if (micEnabled) {
            muteButton.enable();
        } else {
            muteButton.disable();
        }
        muteButton.setOnClickListener(new ActionClickListener(8, this));

        timerView = new TimerView(activity);

        ScreenRecordingManager manager = ScreenRecordingManager.getInstance();
        // The subscription goes into recordingSubscription, which each attach and reset clear.
        recordingSubscription.clear();
        // Emissions of the manager's source, mapped through ResultMapper, are handled on
        // Schedulers.io by a handler bound to this controller.
        Subscription subscribe = new ObservableSubscriber(
                new ObservableWrapper(manager.source),
                new ResultMapper(1, manager),
                Schedulers.io)
                .subscribe(new MultiTypeHandler(24, this));

        recordingSubscription.add(subscribe);

        if (timerView != null) {
            timerView.setOnClickListener(new TimerClickListener(this, 5, activity));
        }
        fab = new RecordingFab(RecordingFabController.this, activity);
        // if RecordingFab have no FrameLayout.LayoutParams yet.
        if (fabLayoutParams == null) {
            fabLayoutParams = new FrameLayout.LayoutParams(fabSize, fabSize, Gravity.TOP | Gravity.LEFT);
            fab.setLayoutParams(fabLayoutParams);

            // Set it's position to specific position
            switch (SettingsHolder.getInstance().config.position) {
                case BOTTOM_LEFT:
                    fab.setPosition(0, fabMaxY);
                    break;
                case TOP_LEFT:
                    fab.setPosition(0, windowTop);
                    break;
                case TOP_RIGHT:
                    fab.setPosition(fabMaxX, windowTop);
                    break;
                default:
                    fab.setPosition(fabMaxX, fabMaxY);
                    break;
            }
        } else {
            // For a non-zero width the scale and divide leave fabX unchanged; with a width of 0
            // the float 0/0 is NaN and Math.round turns it into 0.
            float percentFabX = (float) (fabX * windowWidth) / windowWidth;
            float newFabX = percentFabX;
            float percentFabY = (float) (fabY * screenHeight) / screenHeight;
            float newFabY = percentFabY;
            fabX = Math.round(newFabX);
            fabY = Math.round(newFabY);
            fabLayoutParams.leftMargin = fabX;
            // Right and bottom margins hold the remaining distance, e.g. width 1080 and fabX 864
            // give a right margin of 216.
            fabLayoutParams.rightMargin = windowWidth - fabLayoutParams.leftMargin;
            fabLayoutParams.topMargin = fabY;
            fabLayoutParams.bottomMargin = screenHeight - fabLayoutParams.topMargin;
            fab.setLayoutParams(fabLayoutParams);
            fab.refreshLayout();
        }

        if (fab != null) {
            fab.setOnClickListener(RecordingFabController.this);
            if (rootContainer != null) rootContainer.addView(fab);
        }

        // The button's state is restored from isRecording, so a reattach during recording keeps
        // showing the recording state.
        RecordingState newState = isRecording ? RecordingState.RECORDING : RecordingState.STOPPED;

        if (fab != null) fab.setRecordingState(newState);

        final View decorView = activity.getWindow().getDecorView();
        ViewGroup decorFrame = (FrameLayout) decorView;
        // -1 is MATCH_PARENT, so the container covers the whole decor view; the cast requires the
        // decor view to be a FrameLayout.
        decorFrame.addView(rootContainer, new ViewGroup.LayoutParams(-1, -1));

        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs a task for this activity 100 ms later on the main looper, after the container has
        // been added.
        handler.postDelayed(new DispatchTask(
                RecordingFabController.this, 1,
                activity), 100L);

        activityRef = new WeakReference(activity);
        // A new orientation listener is created on each attach; detachViews stops it.
        orientationListener = new OrientationListener(activity, new TaggedDispatcher(26, RecordingFabController.this));

    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onResume() {
        Activity currentActivity = ActivityProvider.instance.getCurrentActivity();

        if (currentActivity != null) {
            // Measures before attaching; without a window the width passed on is 0.
            screenHeight = ViewBindings.getScreenHeight(currentActivity);
            windowWidth = currentActivity.getWindow() != null ?
                    currentActivity.getWindow().getDecorView().getWidth() : 0;
            attachViews(currentActivity, windowWidth, screenHeight);
        }
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Removes the mute button and timer from the container but keeps them for the next
     * showControls.
     */
    public final void hideControls() {

        if (rootContainer != null) {
            if (muteButton != null) {
                rootContainer.removeView(muteButton);
            }
        }
        if (rootContainer != null && timerView != null) {
            rootContainer.removeView(timerView);
        }
        controlsShown = false;
    }

    /**
     * Shows the controls only when the button has no layout params yet or sits within 20px of a
     * corner. Example: leftMargin 870 with fabMaxX 864 differs by 6, so it passes horizontally.
     * Away from every corner nothing happens and controlsShown stays false, so the next click
     * tries again.
     */
    public final  void showControls() {
        Activity currentActivity;
        // Defaults to windowTop, the y that the top corners use.
        int availableHeight = windowTop;

        currentActivity = activityRef != null ? (Activity) activityRef.get() : null;

        int[] xy = new int[]{0, 0};
        if (fab != null) {
            fab.getLocationOnScreen(xy);
        }

        if (adjustForStatusBar
                && currentActivity != null
                && xy[1] != windowTop) {
            availableHeight = availableHeight(currentActivity);
        }

        if (fabLayoutParams == null
                || ((Math.abs(fabLayoutParams.leftMargin) <= 20
                || Math.abs(fabLayoutParams.leftMargin - fabMaxX) <= 20)
                && (Math.abs(fabLayoutParams.topMargin - availableHeight) <= 20
                || Math.abs(fabLayoutParams.topMargin - fabMaxY) <= 20))) {
            layoutControls();
            // add video mute button
            if (muteButton != null) {
                // A view that already has a parent cannot be added to another one; addView would
                // throw IllegalStateException.
                if (muteButton.getParent() != null) {
                    ((ViewGroup) muteButton.getParent()).removeView(muteButton);
                }
            }
            if (rootContainer != null) {
                if (muteButton != null) {
                    rootContainer.addView(muteButton);
                    // Keyboard focus moves forward from the container to the mute button.
                    rootContainer.setNextFocusForwardId(R.id.instabug_video_mute_button);
                }
            }
            // add timer
            if (timerView != null) {
                if (timerView.getParent() != null) {
                    ((ViewGroup) timerView.getParent()).removeView(timerView);
                }
            }
            if (rootContainer != null && timerView != null) {
                rootContainer.addView(timerView);
            }
            controlsShown = true;
        }
    }

    /**
     * When the button's screen y differs from windowTop it moves to the bottom edge at its current
     * x; fabMaxY is recomputed from the activity's display height only when x equals fabMaxX. Does
     * nothing without a button.
     */
    public final void updatePosition() {
        int[] xy = new int[]{0, 0};
        if (fab != null) {
            fab.getLocationOnScreen(xy);
        }

        if (xy[1] != windowTop && fab != null) {
            final Reference reference = activityRef;
            if (reference != null) {
                final Object as = reference.get();
                if (as != null) {
                    // The height from display metrics replaces the value onResume measured, so
                    // fabMaxY follows the current activity.
                    screenHeight = ((Activity) activityRef.get()).getResources().getDisplayMetrics().heightPixels;
                }
            }
            int x = xy[0];
            if (x == fabMaxX) {
                fabMaxY = screenHeight - (fabSize + actionsSpacing);
            }

            fab.setPosition(x, fabMaxY);

            if (hintShown) {
                hideHint();
            }
        }
    }

    /**
     * Clears activityRef first and removes the container from its parent; the views themselves
     * stay referenced until reset clears them.
     */
    public final void detachViews() {
        activityRef = null;
        if (orientationListener != null) {
            orientationListener.stop();
        }
        if (rootContainer != null) {
            rootContainer.setOnClickListener(null);
            if (rootContainer.getParent() != null && rootContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootContainer.getParent()).removeView(rootContainer);
            }
        }
    }

    public final void hideHint() {
        if (hintShown) {
            hintShown = false;
            if (rootContainer != null && hintBubble != null) {
                rootContainer.removeView(hintBubble);
            }
        }
    }

    /**
     * The presenter is created once and reused, but start runs on each call. Each call also adds
     * one more configuration subscription to disposables.
     */
    public final void bindPresenter() {
        if (presenter == null)
            presenter = FeatureFlags.create(this);

        presenter.start();
        // The ConfigurationHolder instance is shared and created lazily on first use.
        if (ConfigurationHolder.instance == null) {
            ConfigurationHolder.instance = new ConfigurationHolder(11);
        }
        Subscription subscribe = ConfigurationHolder.instance.observeConfiguration(new ConfigurationCallback(
                27, this));

        disposables.add(subscribe);
    }

    public final void reset() {
        // Runs before the teardown because it needs the button and activityRef, which are cleared
        // below.
        updatePosition();
        if (presenter != null)
            presenter.stop();

        // Dispose the current subscriptions while keeping the container usable
        CompositeSubscription composite = disposables;
        // Takes the resource set under the lock and disposes it outside; disposed is not set, so
        // the container still accepts later adds. The second check covers a dispose by another
        // thread between the first check and the lock.
        clear:
        {
            if (!composite.disposed) {
                ObjectHashSet resources;
                synchronized (composite) {
                    if (composite.disposed) {
                        break clear;
                    }
                    resources = composite.resources;
                    composite.resources = null;
                }
                CompositeSubscription.disposeAll(resources);
            }
        }
        recordingSubscription.clear();
        isRecording = false;
        micEnabled = true;
        controlsShown = false;
        // Cancels a pending hide so it cannot run after the views are dropped.
        handler.removeCallbacks(hideHintTask);
        detachViews();
        fab = null;
        rootContainer = null;
        muteButton = null;
        timerView = null;
        hintBubble = null;
    }

    /**
     * Toggles the controls on every click; recording starts only on a click made while not
     * recording.
     */
    @Override
    public final void onClick(View view) {
        if (controlsShown) {
            hideControls();
        } else {
            showControls();
        }
        if(!isRecording) {
            if (fab != null) fab.setTimerText("00:00", Boolean.TRUE);
            isRecording = true;

            if (actionsListener != null) {
                // actionsListener must be a ScreenRecordingManager here, since it is cast without
                // a check.
                ScreenRecordingManager manager = (ScreenRecordingManager) actionsListener;
                manager.recordingRequested = true;
                Context context = ContextHolder.getContext();
                if (context != null) {
                    // From Android 10 (Q) the service is started as a foreground service; earlier
                    // versions use a plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ServiceHelper.startForegroundService(context,
                                ScreenRecordingService.newStartIntent(context, -1, RecordingOptions.projectionIntent, true));
                    } else {
                        context.startService(
                                ScreenRecordingService.newStartIntent(context, -1, RecordingOptions.projectionIntent, true));
                    }
                }
                // Posts a StopRecordingTask for the manager on the current thread's looper 1000 ms
                // after the start request.
                new Handler().postDelayed(new StopRecordingTask(manager), 1000L);
            }


            if (fab != null) fab.setRecordingState(RecordingState.RECORDING);
        }
        hideHint();
    }

    /**
     * Centers the mute button and the timer horizontally on the button with an offset of (fabSize
     * - miniFabSize) / 2, e.g. (168 - 120) / 2 = 24. The timer keeps its current width and height,
     * which are 0 before it has been laid out.
     */
    public final void layoutControls() {
        FrameLayout.LayoutParams muteButtonParams = new FrameLayout.LayoutParams(miniFabSize, miniFabSize);
        if (fabLayoutParams != null) {
            muteButtonParams.leftMargin = fabLayoutParams.leftMargin + (fabSize - miniFabSize) / 2;
            muteButtonParams.rightMargin = fabLayoutParams.rightMargin + (fabSize - miniFabSize) / 2;
        }
        FrameLayout.LayoutParams timerViewParams = null;
        if (timerView != null) {
            if (fabLayoutParams != null) {
                timerViewParams = new FrameLayout.LayoutParams(
                        timerView.getWidth(),
                       timerView.getHeight());

                timerViewParams.leftMargin = fabLayoutParams.leftMargin + (fabSize - miniFabSize) / 2;
                timerViewParams.rightMargin = fabLayoutParams.rightMargin + (fabSize - miniFabSize) / 2;
            }
        }

        if (fabLayoutParams != null) {
            // With spacing 48 and mini size 120 the threshold is (96 + 120) * 2 = 432. A top
            // margin of 2000 stacks the controls above: timer at 2000 - 168 = 1832, mute at 1664.
            // A top margin of 100 stacks them below: timer at 100 + 216 = 316, mute at 316 + 168 =
            // 484.
            if (fabLayoutParams.topMargin > (2 * actionsSpacing + miniFabSize) * 2) {
                final int n = fabLayoutParams.topMargin - (actionsSpacing + miniFabSize);
                int n2 = n - (actionsSpacing + miniFabSize);
                if (timerViewParams != null) {
                    timerViewParams.topMargin = n;
                }
                muteButtonParams.topMargin = n2;
            } else {
                final int n3 = fabLayoutParams.topMargin + (actionsSpacing + fabSize);
                int n4 = n3 + (miniFabSize + actionsSpacing);
                if (timerViewParams != null) {
                    timerViewParams.topMargin = n3;
                }
                muteButtonParams.topMargin = n4;
            }
        }

        if (muteButton != null) {
            muteButton.setLayoutParams(muteButtonParams);
        }
        if (timerView != null && timerViewParams != null) {
            timerView.setLayoutParams(timerViewParams);
        }
    }
}
