/*
 * Acts on a click on an attachment view of the report fragment, choosing what to do from the
 * clicked view's id. Image items and the edit button reset the sheet, then open either a step
 * preview screen (accessibility on) or the annotation editor with a shared-element transition. The
 * remove button hands the record to a background removal task. Video items open a player fragment
 * or, without a fragment manager, show the inline video container. Each run ends by cancelling and
 * clearing the fragment's pending runnable.
 */
package app.bugreport2;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import java.io.File;
import java.util.WeakHashMap;

import app.core3.AccessibilityHelper;
import annotations.AnnotationFragment;
import app.reactive.NullChecks;
import callbacks.TaskResult;
import ibg.state.AttachmentRecord;
import mvp.BasePresenter;
import bug.reprosteps.ReproStepPreviewFragment;
import settings.SettingsFragment;
import app.exec.ThreadPools;
import app.logs.ResponseUtils;
import video.VideoPlayerFragment;
import androidx.core.view.ViewCompat;

public final class AttachmentClickRunnable implements Runnable {
  public final ReportFragment fragment;
  /**
   * Id of the clicked view; run() compares it with resource ids, so an id that matches none of
   * them only triggers the final cleanup.
   */
  public final int viewId;
  public final AttachmentRecord attachment;
  public final View view;

  public AttachmentClickRunnable(ReportFragment fragment, int i, View view, AttachmentRecord attachmentRecord) {
    this.fragment = fragment;
    this.viewId = i;
    this.view = view;
    this.attachment = attachmentRecord;
  }

  @Override
  public final void run() {
    int intValue = R.id.instabug_attachment_img_item;
    AttachmentRecord attachmentRecord = this.attachment;
    ReportFragment reportFragment = this.fragment;
    int i = this.viewId;
    if (i == intValue || i == R.id.instabug_btn_image_edit_attachment) {
      int intValue2 = ReportFragment.sheetState;
      // The whole image path is skipped when the fragment has no presenter, since the title used
      // by both screens comes from it.
      if (reportFragment.progressController != null) {
        reportFragment.resetSheet();
        if (attachmentRecord.uri != null) {
          // The thumbnail is looked up inside the clicked view; without it neither the preview nor
          // the annotation editor opens.
          ImageView imageView = (ImageView) ((View) this.view).findViewById(R.id.instabug_img_attachment);
          if (imageView != null) {
            // With accessibility on, the preview screen replaces the editor; the image's content
            // description serves as the screen name and as the title when no presenter is set.
            if (AccessibilityHelper.isAccessibilityEnabled()) {
              String obj = imageView.getContentDescription().toString();
              String str = attachmentRecord.uri;
              String title = obj;
              if (reportFragment.progressController != null) {
                title = ((AttachmentPresenter) reportFragment.progressController).getTitle();
              }
              // Each value is checked for null before it is packed into the preview arguments.
              NullChecks.checkParameterNotNull("title", title);
              NullChecks.checkParameterNotNull("screenShotUri", str);
              NullChecks.checkParameterNotNull("screenName", obj);
              // The preview goes through the host activity's own fragment manager and container,
              // not the report fragment's manager; with no host nothing is shown.
              TaskResult reportingHost = (TaskResult) reportFragment.host;
              if (reportingHost != null) {
                ReportingContainerActivity reportingContainerActivity = (ReportingContainerActivity) reportingHost;
                int intValue3 = com.instabug.library.R.id.instabug_fragment_container;
                reportingContainerActivity.prepareFragmentContainer(intValue3);
                FragmentManager supportFragmentManager = reportingContainerActivity.getSupportFragmentManager();
                ReproStepPreviewFragment previewFragment = new ReproStepPreviewFragment();
                Bundle previewArgs = new Bundle();
                previewArgs.putString("title", title);
                previewArgs.putString("screen_name", obj);
                previewArgs.putString("uri", str);
                previewFragment.setArguments(previewArgs);
                ResponseUtils.addFragment(supportFragmentManager, intValue3, previewFragment, "visual_user_step_preview", true);
              }
            } else if (reportFragment.progressController != null) {
              String title = ((AttachmentPresenter) reportFragment.progressController).getTitle();
              if (attachmentRecord.uri != null) {
                FragmentManager fragmentManager = reportFragment.fragmentManager;
                if (fragmentManager != null) {
                  int intValue4 = R.id.instabug_fragment_container;
                  if (fragmentManager.findFragmentById(intValue4) instanceof SettingsFragment) {
                    ((SettingsFragment) reportFragment.fragmentManager.findFragmentById(intValue4)).getClass();
                  }
                }
                FragmentManager fragmentManager2 = reportFragment.fragmentManager;
                FragmentTransaction fragmentTransaction = null;
                if (fragmentManager2 != null) {
                  fragmentTransaction = fragmentManager2.beginTransaction();
                }
                // The stored uri string is treated as a file path and wrapped into a file Uri for
                // the editor.
                Uri fromFile = Uri.fromFile(new File(attachmentRecord.uri));
                String transitionName = ViewCompat.getTransitionName(imageView);
                // The thumbnail is registered as a shared element only when it has a transition
                // name and a transaction could be started.
                if (!(transitionName == null || fragmentTransaction == null)) {
                  fragmentTransaction.addSharedElement(imageView, transitionName);
                }
                // The editor replaces the container content and sits on the back stack under
                // "annotation", so back returns to the report; commitAllowingStateLoss lets the
                // commit proceed even after state has been saved.
                if (((BitmapDrawable) imageView.getDrawable()) != null && fragmentTransaction != null) {
                  int intValue5 = R.id.instabug_fragment_container;
                  String str2 = attachmentRecord.name;
                  Fragment fragment2 = new AnnotationFragment();
                  Bundle bundle = new Bundle();
                  bundle.putString("title", title);
                  bundle.putParcelable("image_uri", fromFile);
                  bundle.putString("name", str2);
                  fragment2.setArguments(bundle);
                  fragmentTransaction.replace(intValue5, fragment2, "annotation");
                  fragmentTransaction.addToBackStack("annotation");
                  fragmentTransaction.commitAllowingStateLoss();
                }
              }
            }
          }
        }
      }
    } else if (i == R.id.instabug_btn_remove_attachment) {
      int intValue6 = ReportFragment.sheetState;
      BasePresenter presenter = reportFragment.progressController;
      if (presenter != null) {
        // Removal runs on a background thread, so the click handler does not wait for it; nothing
        // happens without a presenter.
        ThreadPools.runInBackground(new AttachmentRemovalTask((AttachmentPresenter) presenter, attachmentRecord, 0));
      }
    } else if (i == R.id.instabug_attachment_video_item && attachmentRecord.uri != null) {
      int intValue7 = ReportFragment.sheetState;
      reportFragment.getClass();
      String str3 = attachmentRecord.uri;
      // The uri was already checked above, so this branch runs when the fragment has no fragment
      // manager: the inline video container is made visible (0 is View.VISIBLE) and the play icon
      // is hidden (8 is View.GONE).
      if (str3 == null || reportFragment.fragmentManager == null) {
        View view2 = reportFragment.mediaViews.videoContainer;
        if (view2 == null || view2.getVisibility() != 0) {
          View view3 = reportFragment.mediaViews.videoContainer;
          if (view3 != null) {
            view3.setVisibility(0);
          }
        }
        View view4 = reportFragment.mediaViews.playIcon;
        if (view4 != null && view4.getVisibility() == 0) {
          ImageView imageView2 = reportFragment.mediaViews.playIcon;
          if (imageView2 != null) {
            imageView2.setVisibility(8);
          }
        }
      } else {
        // Otherwise a player fragment receives the uri under "video.uri" and is added over the
        // container rather than replacing it, with back-stack entry "play video".
        FragmentTransaction fragmentTransaction2 = reportFragment.fragmentManager.beginTransaction();
        int intValue8 = R.id.instabug_fragment_container;
        Fragment videoPlayerFragment = new VideoPlayerFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("video.uri", str3);
        videoPlayerFragment.setArguments(bundle2);
        fragmentTransaction2.add(intValue8, videoPlayerFragment, "video_player");
        fragmentTransaction2.addToBackStack("play video");
        fragmentTransaction2.commitAllowingStateLoss();
      }
    }
    // Cleanup runs whichever branch was taken: any queued pending runnable is removed from the
    // fragment's handler and the field is cleared, so it cannot fire later.
    if (reportFragment.handler != null && reportFragment.pendingRunnable != null) {
      reportFragment.handler.removeCallbacks(reportFragment.pendingRunnable);
    }
    reportFragment.pendingRunnable = null;
  }
}
