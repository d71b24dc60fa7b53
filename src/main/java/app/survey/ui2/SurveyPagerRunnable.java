/*
 * Runnable that calls the pager's x() or y() depending on the layout direction and on whether the
 * current question has a description. The mode field selects one of two mirrored rules.
 */
package app.survey.ui2;

import android.text.TextUtils;

import com.instabug.library.ui.custom.InstabugViewPager;

import app.render.ContextUtils;

public final class SurveyPagerRunnable implements Runnable {
    public final int mode;
    public final SurveyListener fragment;
    public final InstabugViewPager pager;

    public SurveyPagerRunnable(SurveyListener fragment, InstabugViewPager pager, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void run() {
        // Mode 0 needs a survey, a context and a pager. Under RTL it calls y() only when the
        // description is non-empty; under LTR it always calls x().
        switch (mode) {
            case 0:
                if (fragment.survey == null || fragment.getContext() == null || pager == null) {
                    break;
                } else {
                    if (ContextUtils.isRtl(fragment.getContext())) {
                        if (fragment.survey.questions.get(fragment.currentIndex).description != null &&
                                !TextUtils.isEmpty(fragment.survey.questions.get(fragment.currentIndex).description)) {
                            pager.y();
                        }
                    } else {
                        pager.x();
                    }
                    break;
                }
            // Any other mode swaps the rule: RTL always calls x(), and LTR calls y() only for a
            // non-empty description. The current question is the one at fragment.currentIndex.
            default:
                if (fragment.survey == null || fragment.getContext() == null) {
                    return;
                }

                if (ContextUtils.isRtl(fragment.getContext())) {
                    pager.x();
                } else if (fragment.survey.questions.get(fragment.currentIndex).description != null &&
                        !TextUtils.isEmpty(fragment.survey.questions.get(fragment.currentIndex).description)) {
                    pager.y();
                }
        }
    }
}
