/*
 * Drives the reporting container screen from an int action code. For each code it tags the current
 * bug with a type string, attaches the stored screenshot if needed, and swaps the matching screen
 * into the activity's fragment container. showReportFragment later reads that type string to
 * rebuild the same screen, so both methods must agree on "bug", "feedback" and "ask a question".
 * Screen changes are followed by hidePbiContainer, which restyles the footer view. All work goes
 * through the view held by viewReference and stops when it has been cleared.
 */
package app.bugreport2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.instabug.bug.BugReportManager;
import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import app.core3.AccessibilityHelper;
import app.core3.ViewColorUtils;
import app.feedback.ScreenCaptureType;
import app.tabs.AttrResolver;
import app.bugreport3.BugReportScreen;
import disposables.CompositeSubscription;
import feedbackform.FeedbackFragment;
import fragments.FragmentUtils;
import ibg.state.AttachmentType;
import logging.Logger2;
import mvp.BasePresenter;
import reactive.EventSubject;
import reporting.ReportingContainerView;
import androidx.core.view.ViewCompat;

public final class ReportingPresenter extends BasePresenter {
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public ReportingPresenter(ReportingContainerView view) {
        super(view);
        subscriptions.add(((EventSubject) ScreenCaptureType.getInstance().events).subscribe(new ContinuationListener(view)));
    }

    /**
     * The cast in each case assumes the view is a ReportingContainerActivity. Codes other than
     * 161, 162, 163 and 167 match no case and do nothing.
     */
    public final void handleAction(int action) {
        if (this.viewReference == null) {
            return;
        }
        ReportingContainerView reportingView = (ReportingContainerView) this.viewReference.get();
        if (reportingView == null) {
            return;
        }

        switch (action) {
            case 167: {
                // start with a hanging bug
                ReportingContainerActivity activity = (ReportingContainerActivity) reportingView;
                Logger2.debug("IBG-BR", "startWithHangingBug");
                if (BugReportManager.getInstance().bug != null) {
                    Logger2.debug("IBG-BR",
                            "bug attachment size: " + ((CopyOnWriteArrayList) BugReportManager.getInstance().bug.getAttachments()).size());
                }
                // ReportingTask and StoragePermissionTask set this flag when a gallery pick
                // starts; here it is cleared as reporting resumes.
                BugReportManager.getInstance().attachmentPending = false;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The feedback branch adds its screen under tag ej.a. Only when no such fragment
                // is attached is the container prepared and the screen rebuilt from the stored bug
                // type, so an attached feedback screen is left in place.
                if (fragmentManager.findFragmentByTag("ej.a") == null) {
                    activity.prepareFragmentContainer(R.id.instabug_fragment_container);
                    BasePresenter presenter = activity.presenter;
                    if (presenter != null) {
                        ((ReportingPresenter) presenter).showReportFragment();
                    }
                }
                BugReportManager.getInstance();
                // resumeReporting and the footer update run whether or not a screen was rebuilt
                // above.
                BugReportManager.resumeReporting(activity);
                BasePresenter activityPresenter = activity.presenter;
                if (activityPresenter != null) {
                    ((ReportingPresenter) activityPresenter).hidePbiContainer();
                }
                break;
            }

            case 162: {
                // bug
                ReportingContainerActivity activity = (ReportingContainerActivity) reportingView;
                if (BugReportManager.getInstance().bug == null) {
                    return;
                }

                BugReportManager.getInstance().bug.type = "bug";
                String screenshotPath = BugReportManager.getInstance().bug.screenshotUri;
                // The stored screenshot URI becomes the main screenshot only when the bug reports
                // none yet and a URI exists. Choosing this action a second time therefore skips
                // the add once the first one is recorded, and a null URI leaves the bug without
                // one.
                if (!BugReportManager.getInstance().bug.hasMainScreenshot() && screenshotPath != null) {
                    BugReportManager.getInstance().bug.addAttachment(Uri.parse(screenshotPath), AttachmentType.MAIN_SCREENSHOT, false);
                }
                int containerId = R.id.instabug_fragment_container;
                activity.prepareFragmentContainer(containerId);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The bug session's description reaches the new screen through the bug_message
                // argument key.
                String message = BugReportManager.getInstance().bug.session.description;
                BugReportScreen bugFragment = new BugReportScreen();
                Bundle arguments = new Bundle();
                arguments.putString("bug_message", message);
                bugFragment.setArguments(arguments);
                // The bug screen uses tag a and the feedback screen tag ej.a; the hanging-bug
                // branch looks only for ej.a.
                FragmentUtils.replaceFragment(fragmentManager, containerId, bugFragment, "a", false);
                BasePresenter presenter = activity.presenter;
                if (presenter != null) {
                    ((ReportingPresenter) presenter).hidePbiContainer();
                }
                break;
            }

            case 161: {
                // feedback
                ReportingContainerActivity activity = (ReportingContainerActivity) reportingView;
                if (BugReportManager.getInstance().bug == null) {
                    return;
                }

                // This follows the same sequence as the bug branch, differing only in the type
                // string, the fragment class and the tag.
                BugReportManager.getInstance().bug.type = "feedback";
                String screenshotPath2 = BugReportManager.getInstance().bug.screenshotUri;
                if (!BugReportManager.getInstance().bug.hasMainScreenshot() && screenshotPath2 != null) {
                    BugReportManager.getInstance().bug.addAttachment(Uri.parse(screenshotPath2), AttachmentType.MAIN_SCREENSHOT, false);
                }
                int containerId = R.id.instabug_fragment_container;
                activity.prepareFragmentContainer(containerId);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                String message = BugReportManager.getInstance().bug.session.description;
                FeedbackFragment feedbackFragment = new FeedbackFragment();
                Bundle arguments = new Bundle();
                arguments.putString("bug_message", message);
                feedbackFragment.setArguments(arguments);
                FragmentUtils.replaceFragment(fragmentManager, containerId, feedbackFragment, "ej.a", false);
                BasePresenter presenter = activity.presenter;
                if (presenter != null) {
                    ((ReportingPresenter) presenter).hidePbiContainer();
                }
                break;
            }

            case 163: {
                // ask a question
                if (BugReportManager.getInstance().bug == null) {
                    return;
                }

                BugReportManager.getInstance().bug.type = "ask a question";
                String screenshotPath3 = BugReportManager.getInstance().bug.screenshotUri;
                if (!BugReportManager.getInstance().bug.hasMainScreenshot() && screenshotPath3 != null) {
                    BugReportManager.getInstance().bug.addAttachment(Uri.parse(screenshotPath3), AttachmentType.MAIN_SCREENSHOT, false);
                }
                ((ReportingContainerActivity) reportingView).startAskQuestion();
                hidePbiContainer();
                break;
            }
        }
    }

    /**
     * Styles the powered-by container and, when accessibility is enabled, hides it from accessibility services
     */
    public final void hidePbiContainer() {
        ReportingContainerView reportingView;
        // This returns early when the view is gone; the cast below assumes the view is the
        // container activity.
        if (viewReference == null || (reportingView = (ReportingContainerView) viewReference.get()) == null) return;
        ReportingContainerActivity activity = (ReportingContainerActivity) reportingView;
        View pbiContainer = activity.findViewById(R.id.instabug_pbi_container);
        com.bumptech.glide.d_2.updatePoweredByFooter(pbiContainer);
        // Both the foreground tint and the background color are resolved from the activity's theme
        // attributes through AttrResolver.
        ViewColorUtils.applyColor(pbiContainer, AttrResolver.resolveColor(R.attr.instabug_foreground_color, activity));
        pbiContainer.setBackgroundColor(AttrResolver.getColor(activity, R.attr.ibg_bug_color_bg_pbi));

        if (AccessibilityHelper.isAccessibilityEnabled()) {
            pbiContainer = activity.findViewById(R.id.instabug_pbi_container);
            // The value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so the container and
            // every view inside it are excluded. The lookup repeats the same id, so it returns the
            // same view styled above.
            ViewCompat.setImportantForAccessibility(pbiContainer, 4);
        }
    }

    /**
     * Rebuilds the screen matching the type that handleAction stored on the bug. It does nothing
     * when the view is gone, there is no current bug, or the type matches none of the three cases.
     * Unlike handleAction, it does not prepare the container, add the screenshot or restyle the
     * footer; the hanging-bug branch does those around its call.
     */
    public final void showReportFragment() {
        ReportingContainerView reportingView;
        if (viewReference == null || (reportingView = (ReportingContainerView) viewReference.get()) == null) return;
        if (BugReportManager.getInstance().bug == null)
            return;
        String bugShowState = BugReportManager.getInstance().bug.type;
        switch (bugShowState) {
            case "bug": {
                ReportingContainerActivity activity = (ReportingContainerActivity) reportingView;
                // The repeated null check leaves message null if the bug is cleared between the
                // guard above and this read.
                String message = null;
                if (BugReportManager.getInstance().bug != null) {
                    message = BugReportManager.getInstance().bug.session.description;
                }
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                int containerId = R.id.instabug_fragment_container;
                BugReportScreen bugFragment = new BugReportScreen();
                Bundle arguments = new Bundle();
                arguments.putString("bug_message", message);
                bugFragment.setArguments(arguments);
                FragmentUtils.replaceFragment(fragmentManager, containerId, bugFragment, "a", false);
                break;
            }
            case "feedback": {
                ReportingContainerActivity activity = (ReportingContainerActivity) reportingView;
                String message = null;
                if (BugReportManager.getInstance().bug != null) {
                    message = BugReportManager.getInstance().bug.session.description;
                }
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                int containerId = R.id.instabug_fragment_container;
                FeedbackFragment feedbackFragment = new FeedbackFragment();
                Bundle arguments = new Bundle();
                arguments.putString("bug_message", message);
                feedbackFragment.setArguments(arguments);
                FragmentUtils.replaceFragment(fragmentManager, containerId, feedbackFragment, "ej.a", false);
                break;
            }
            case "ask a question":
                ((ReportingContainerActivity) reportingView).startAskQuestion();
                break;
        }
    }
}
