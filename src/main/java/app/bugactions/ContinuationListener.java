package app.bugactions;

import app.bugreport2.ReportPresenter;
import ui.reporting.BaseView;

/**
 * Presenter of one report form. kind says which: 1 a bug report, 2 feedback, 3 a question. As a
 * ReportPresenter it sends the report or fetches more attachments for it.
 */
public final class ContinuationListener extends ReportPresenter {
    public static final int BUG = 1;
    public static final int FEEDBACK = 2;
    public static final int QUESTION = 3;

    public final int kind;

    public ContinuationListener(BaseView view, int kind) {
        super(view);
        this.kind = kind;
    }
}
