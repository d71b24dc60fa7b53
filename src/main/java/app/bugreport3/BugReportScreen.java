/*
 * Supplies the bug-report variant of ReportFragment. The hint and options prompts are resolved
 * through the inherited getLocalizedString, and the close and send buttons get their
 * content-description string ids. createPresenter builds a ContinuationListener bound to this
 * screen with the argument 1.
 */
package app.bugreport3;

import app.bugreport2.ReportFragment;

import app.bugactions.ContinuationListener;

import com.instabug.bug.R;

public class BugReportScreen extends ReportFragment {
    @Override
    public final String getHintText() {
        return getLocalizedString(R.string.IBGReportBugHint);
    }

    @Override
    public final String getOptionsText() {
        return getLocalizedString(R.string.IBGPromptOptionsReportBug);
    }

    @Override
    public final int getCloseButtonDescriptionId() {
        return R.string.ibg_core_ic_close_bug_report_content_description;
    }

    @Override
    public final int getSendButtonDescriptionId() {
        return R.string.ibg_report_send_content_description;
    }

    @Override
    public final ContinuationListener createPresenter() {
        return new ContinuationListener(this, 1);
    }
}
