package app.survey.ui2;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;

/**
 * The survey's pager screen: it holds the survey being answered and one page per question, keeps
 * the index of the page on screen and is told by the pages when an answer changes.
 */
public abstract class SurveyListener extends Fragment implements SurveyHost {

    /** The survey being answered; the pages write their answers into its questions. */
    public SurveyAnswers survey;
    /** The pages, one fragment per question (the thank-you page last, when there is one). */
    public List pages = new ArrayList();
    /** The pager's adapter, holding the same pages. */
    public PagerPages pagerAdapter;
    /** The index of the page on screen. */
    public int currentIndex;

    /** The position in survey.questions of the question with that id, or -1 when none has it. */
    public int indexOfQuestion(long questionId) {
        if (survey == null || survey.questions == null) {
            return -1;
        }
        for (int i = 0; i < survey.questions.size(); i++) {
            SurveyQuestion question = survey.questions.get(i);
            if (question != null && question.id == questionId) {
                return i;
            }
        }
        return -1;
    }

    /** Turns the submit/next button on or off. */
    public abstract void setSubmitEnabled(boolean enabled);

    /** Shows the page at position (its title, buttons and progress) for the survey. */
    public abstract void showPage(int position, SurveyAnswers survey);

    /** Called once the pager has moved to the page at position. */
    public abstract void onPageChanged(int position);

    /** The pages of a survey pager's adapter. */
    public static class PagerPages {
        public final List fragments = new ArrayList();
    }
}
