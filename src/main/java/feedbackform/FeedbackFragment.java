package feedbackform;

import app.bugreport2.ReportFragment;

import app.bugactions.ContinuationListener;

import com.instabug.bug.R;

/**
 * Feedback screen for ReportFragment ("Suggest an improvement"); it supplies the hint, the options
 * prompt and the accessibility descriptions for its buttons. The reporting container adds it under
 * the tag "ej.a".
 */
public class FeedbackFragment extends ReportFragment {
    @Override
    public final String getHintText() {
        return getLocalizedString(R.string.IBGReportFeedbackHint);
    }

    @Override
    public final String getOptionsText() {
        return getLocalizedString(R.string.IBGPromptOptionsFeedback);
    }

    @Override
    public final int getCloseButtonDescriptionId() {
        return R.string.ibg_core_ic_close_feedback_content_description;
    }

    @Override
    public final int getSendButtonDescriptionId() {
        return R.string.ibg_report_send_content_description;
    }

    @Override
    public final ContinuationListener createPresenter() {
        return new ContinuationListener(this, 2);
    }
}
