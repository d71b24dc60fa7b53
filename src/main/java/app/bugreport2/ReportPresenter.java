package app.bugreport2;

import com.instabug.bug.AttachmentAction;
import com.instabug.bug.BugReportManager;
import com.instabug.bug.model.Bug;

import app.reports.ReportUploadState;
import ui.reporting.BaseView;

/**
 * Presenter of a report form that can send the report or fetch more attachments for it. The form
 * records what it was asked to do in action; while attachment steps are still running
 * (pendingCount above zero) a send is held back, and the queued step (ActionTask kind 12) runs the
 * action once the form's progress dialog can be dismissed.
 */
public class ReportPresenter extends AttachmentPresenter {
    /** What the form was asked to do; SEND_BUG until the user picks an attachment action. */
    public ReportAction action = ReportAction.SEND_BUG;
    /** How many attachment steps are still running; a send waits until it is back at zero. */
    public int pendingCount;

    public ReportPresenter(BaseView view) {
        super(view);
    }

    /**
     * Marks the report being written as ready to be sent and closes the form's screen, so the bug
     * uploader picks it up. Does nothing when no report is in progress.
     */
    public void sendBug() {
        Bug bug = BugReportManager.getInstance().bug;
        if (bug == null) {
            return;
        }
        bug.state = ReportUploadState.READY_TO_BE_SENT;
        BugReportManager.getInstance().attachmentPending = false;
        BugReportManager.getInstance().attachmentAction = null;
        ReportFragment fragment = form();
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    /**
     * Captures another screenshot of the screen the form is on and attaches it to the report;
     * the form shows its attachments again afterwards. Dropped while another attachment is being
     * added.
     */
    public void takeExtraScreenshot() {
        if (BugReportManager.getInstance().bug == null) {
            return;
        }
        addExtraScreenshot();
    }

    /**
     * Leaves the form to record the screen: the manager remembers the pending recording so the
     * form resumes once it is attached.
     */
    public void recordVideo() {
        if (BugReportManager.getInstance().bug == null) {
            return;
        }
        BugReportManager.getInstance().attachmentPending = true;
        BugReportManager.getInstance().attachmentAction = AttachmentAction.RECORD_VIDEO;
    }

    private ReportFragment form() {
        Object view = viewReference == null ? null : viewReference.get();
        return view instanceof ReportFragment ? (ReportFragment) view : null;
    }
}
