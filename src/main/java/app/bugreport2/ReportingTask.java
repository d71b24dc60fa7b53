/*
 * Runs one of several report-screen actions for a ReportFragment, chosen by an int code fixed at
 * construction. Codes 0 to 2 add attachments: an extra screenshot, a gallery image after a storage
 * permission step, or a video recording. Each of these first refuses when there is no current bug
 * or it already holds four attachments. Codes 3 to 5 adjust the UI: toggling or expanding the
 * attachment bottom sheet, and playing a one-time reveal of the captured screenshot toward the
 * newest attachment. Any other code finishes the report, either by opening the thanks screen or by
 * clearing the cached video path and closing the host activity.
 */
package app.bugreport2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.BugReportManager;
import com.instabug.bug.R;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import animation.ImageRevealCallback;
import annotation.ui.AnnotationUtils;
import app.bugreport.ServiceLocator;
import app.core4.CoreUtils;
import app.tabs.BitmapLoadTask;
import app.cache.CacheEntry;
import app.cache.CacheManager;
import compat.PermissionCompat;
import encoder.VideoEncoderState;
import logging.Logger2;
import mvp.BasePresenter;
import settings.ReportSettings;
import thanks.ThanksScreenSettings;
import ui.reporting.BaseFragment;
import video.RecordingQueue;

public final class ReportingTask implements Runnable {

    /**
     * 0 to 5 select specific actions; every other value runs manageSendBtn.
     */
    private final int action;
    private final ReportFragment fragment;

    public ReportingTask(final ReportFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // Each attachment action checks the same two conditions first. No current bug only
                // logs, and an attachment count of four or more shows the limit error. For
                // example, a bug with three attachments proceeds, while one with four is refused.
                if (BugReportManager.getInstance().bug == null) {
                    Logger2.verbose("IBG-BR", "Bug is null");
                } else if (BugReportManager.getInstance().bug.getAttachmentCount() >= 4) {
                    ReportFragment.showMaxAttachmentsError(fragment);
                } else {
                    BasePresenter presenter = fragment.presenter;
                    if (presenter != null)
                        ((AttachmentPresenter) presenter).addExtraScreenshot();
                    else
                        Logger2.verbose("IBG-BR", "Presenter is null");
                }

                break;
            case 1:
                // request gallery access
                if (BugReportManager.getInstance().bug == null) {
                    Logger2.verbose("IBG-BR", "Bug is null");
                } else if (BugReportManager.getInstance().bug.getAttachmentCount() >= 4) {
                    ReportFragment.showMaxAttachmentsError(fragment);
                } else {
                    BasePresenter presenter = fragment.presenter;
                    if (presenter != null) {
                        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) presenter;
                        // While the attachment presenter reports itself busy, the action is
                        // ignored without any message.
                        if (!attachmentPresenter.isBusy) {
                            // The pending flag is raised before the permission step, whatever that
                            // step's outcome.
                            BugReportManager.getInstance().attachmentPending = true;
                            Reference reference = (WeakReference) attachmentPresenter.viewReference;
                            if (reference != null) {
                                PermissionTarget target = (PermissionTarget) reference.get();
                                if (target != null) {
                                    // The permission named depends on the platform:
                                    // READ_MEDIA_IMAGES from API 33 (TIRAMISU) on,
                                    // READ_EXTERNAL_STORAGE below it. The two tasks passed in are
                                    // the rationale dialog (type 0) and the path that opens the
                                    // gallery (any other type).
                                    com.bumptech.glide.c_2.D((BaseFragment) target,
                                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
                                                    : "android.permission.READ_EXTERNAL_STORAGE", 3873,
                                            new StoragePermissionTask(target, 0),
                                            new StoragePermissionTask(target, 1));
                                }
                            }
                        }
                    } else {
                        Logger2.verbose("IBG-BR", "Presenter is null");
                    }
                }

                break;
            case 2:
                // record video
                if (BugReportManager.getInstance().bug == null) {
                    Logger2.verbose("IBG-BR", "Bug is null");
                } else if (BugReportManager.getInstance().bug.getAttachmentCount() >= 4) {
                    ReportFragment.showMaxAttachmentsError(fragment);
                } else {
                    ServiceLocator.getInstance();
                    ServiceLocator.getConfig();
                    // The recording queue is created on first use and then kept in its static
                    // field for later runs.
                    if (RecordingQueue.instance == null) {
                        RecordingQueue.instance = new RecordingQueue(20);
                    }
                    // A busy encoder blocks recording and shows a short toast instead, built with
                    // the application context.
                    if (!VideoEncoderState.getInstance().isBusy) {
                        if (fragment.getActivity() != null) {
                            // A result of 0, the value of PackageManager.PERMISSION_GRANTED,
                            // starts recording at once; otherwise RECORD_AUDIO is requested with
                            // code 177. With no attached activity, neither happens.
                            if (PermissionCompat.checkSelfPermission(fragment.getActivity(), "android.permission.RECORD_AUDIO") == 0) {
                                fragment.startVideoRecording();
                            } else {
                                fragment.requestPermissionsForResult(177, new String[]{"android.permission.RECORD_AUDIO"});
                            }
                        }
                    } else if (fragment.getContext() != null) {
                        Toast.makeText(fragment.getContext().getApplicationContext(), R.string.instabug_str_video_encoder_busy, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            case 3:
                // collapse bottom sheet
                collapseBottomSheet();
                break;
            case 4:
                // expand bottom sheet
                expandBottomSheet();
                break;
            case 5:
                manageOverlayAnnotationBtn();
                break;
            default:
                manageSendBtn();
                break;
        }
    }

    /**
     * This toggles rather than only collapsing: a collapsed sheet is expanded and its hint hidden,
     * and any other state is collapsed. Nothing happens if either the hint view or the behavior is
     * missing.
     */
    private void collapseBottomSheet() {
        if (fragment.bottomSheetHint != null && fragment.bottomSheetBehavior != null) {
            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                fragment.bottomSheetHint.setVisibility(View.GONE);
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    private void expandBottomSheet(){
        // Each step is skipped on its own when its target is absent, so the sheet can still expand
        // without the add-attachment view.
        if (fragment.findViewOrNull(R.id.instabug_add_attachment) != null) {
            fragment.findViewOrNull(R.id.instabug_add_attachment).setVisibility(View.GONE);
        }

        if (fragment.bottomSheetBehavior != null) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void manageOverlayAnnotationBtn() {
        if (fragment.attachmentsRecyclerView != null && fragment.attachmentsRecyclerView.getLayoutManager() != null) {
            RecyclerView.LayoutManager layoutManager = fragment.attachmentsRecyclerView.getLayoutManager();
            int sizeOfAttachments = fragment.attachmentsAdapter.getItemCount();
            // findViewByPosition returns null when that item is not laid out, which includes an
            // empty adapter where the position is -1; the method then does nothing.
            View lastAttachmentView = layoutManager.findViewByPosition(sizeOfAttachments - 1);
            if (lastAttachmentView != null) {
                if (fragment.getActivity() != null) {
                    Rect outRect = new Rect();
                    lastAttachmentView.getGlobalVisibleRect(outRect);
                    DisplayMetrics displayMetrics = CoreUtils.getRealDisplayMetrics(fragment.getActivity());

                    // The target is the centre of the last attachment's visible rectangle as a
                    // fraction of the real display size. For example, a rectangle from (100,1000)
                    // to (300,1200) on a 1080x1920 display gives a centre of (200,1100), which is
                    // about 0.185 and 0.573 of the screen.
                    float centerX = (outRect.right + outRect.left) / 2f;
                    float centerY = (outRect.top + outRect.bottom) / 2f;
                    float relativeX = centerX / displayMetrics.widthPixels;
                    float relativeY = centerY / displayMetrics.heightPixels;
                    ReportingContainerActivity activity = (ReportingContainerActivity) fragment.host;
                    // animate the original screenshot towards the last attachment, only once
                    if (activity.getIntent().getParcelableExtra("screenshot_uri") != null && activity.shouldAnimateScreenshot) {
                        activity.shouldAnimateScreenshot = false;
                        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                        ImageView imageView = new ImageView(activity);
                        imageView.setBackgroundColor(PermissionCompat.getColor(activity, android.R.color.white));
                        // A white image view sized MATCH_PARENT in both directions (-1) is laid
                        // over the whole decor view to show the screenshot.
                        rootView.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                        Uri screenshotUri = (Uri) activity.getIntent().getParcelableExtra("screenshot_uri");
                        if (screenshotUri != null && screenshotUri.getPath() != null) {
                            String[] paths = {screenshotUri.getPath()};
                            // The bitmap loads from the URI's file path, and the callback set as
                            // its listener receives the relative centre and the image view.
                            ImageRevealCallback revealCallback = new ImageRevealCallback(relativeX, relativeY, imageView);
                            BitmapLoadTask loadTask = new BitmapLoadTask(imageView);
                            loadTask.listener = revealCallback;
                            loadTask.execute(paths);
                            activity.getIntent().putExtra("screenshot_uri", (Parcelable) null);
                        }
                    }
                }
            }
        }
    }

    private void manageSendBtn() {
        // Thanks are shown by default when no report settings exist; otherwise thanksScreenEnabled
        // decides.
        boolean shouldShowFeedbackThanks = true;
        ReportSettings annotationState = AnnotationUtils.obtainInstance();
        if (annotationState != null) {
            shouldShowFeedbackThanks = annotationState.thanksScreenEnabled;
        }
        if (shouldShowFeedbackThanks) {
            // Thanks-screen settings are loaded on first need, before skipThanksScreen is read.
            if (!ThanksScreenSettings.loaded) {
                ThanksScreenSettings.INSTANCE.load();
            }

            if (!ThanksScreenSettings.skipThanksScreen) {
                Activity callerActivity = fragment.getActivity();

                if (callerActivity != null) {
                    Intent intent = new Intent(callerActivity, InstabugThanksActivity.class);
                    // The thanks activity is started for a result under code 3940. The method
                    // returns here even without an activity, so the host is not finished on this
                    // path.
                    callerActivity.startActivityForResult(intent, 3940);
                }
                return;
            }
        }
        // Closing happens only when a finish listener is set, and the cached video.path entry is
        // removed before the host finishes.
        if (fragment.finishListener != null) {
            ReportingContainerActivity host = (ReportingContainerActivity) fragment.host;
            CacheEntry sdkCache = CacheManager.getInstance().getCache("DEFAULT_IN_MEMORY_CACHE_KEY");
            if (sdkCache != null) {
                sdkCache.delete("video.path");
            }
            host.finish();
        }
    }
}
