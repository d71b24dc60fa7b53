package app.bugreport2;

import com.instabug.bug.LiveBugManager;
import com.instabug.bug.model.Bug;

import mvp.BasePresenter;
import ui.reporting.BaseView;

/**
 * Presenter of a report form: it reads the report being written (LiveBugManager.getInstance().bug)
 * for the form's title and label, and tells the form when its attachments change.
 */
public class AttachmentPresenter extends BasePresenter {
    /**
     * True while an attachment is being added; requests for more are dropped until it clears.
     */
    public boolean isBusy;

    public AttachmentPresenter(BaseView view) {
        super(view);
    }

    /**
     * The report kind, the first step of the category path ("Report a problem", "Ask a Question",
     * "Suggest an Improvement"), or an empty string when no report is in progress.
     */
    public String getTitle() {
        Bug bug = LiveBugManager.getInstance().bug;
        if (bug == null || bug.L == null || bug.L.isEmpty()) {
            return "";
        }
        return bug.L.get(0);
    }

    /**
     * The full category path, joined with " > ", which is spoken for the form's category label.
     */
    public String getLabel() {
        Bug bug = LiveBugManager.getInstance().bug;
        if (bug == null || bug.L == null || bug.L.isEmpty()) {
            return "";
        }
        return String.join(" > ", bug.L);
    }

    /**
     * Has the form show the current report's attachments again.
     */
    public void refreshAttachments() {
        ReportFragment fragment = view();
        if (fragment != null) {
            fragment.onAttachmentsChanged();
        }
    }

    /**
     * Asks the form to take another screenshot for the report.
     */
    public void addExtraScreenshot() {
        ReportFragment fragment = view();
        if (fragment != null && !isBusy) {
            fragment.captureExtraScreenshot();
        }
    }

    private ReportFragment view() {
        Object view = viewReference == null ? null : viewReference.get();
        return view instanceof ReportFragment ? (ReportFragment) view : null;
    }
}
