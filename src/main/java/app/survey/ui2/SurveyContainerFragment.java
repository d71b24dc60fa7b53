/*
 * Shows a survey as a pager with one page per question and a single button below it. The survey
 * comes from the fragment arguments under "survey". onViewCreated gives each page this screen as
 * its host and its own question, then wires the pager and the button. The button reads
 * currentIndex, which onPageChanged keeps up to date, to move to the next page or, on the last
 * page, to hand the survey to SurveyActivity.finishSurvey.
 */
package app.survey.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import app.survey.TextQuestionFragment;
import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;
import app.survey.nps.DefaultNpsSurveyFragment;
import app.survey.ui3.SurveyFragment;
import survey.mcq.McqSurveyFragment;

/**
 * The survey's pager screen (SurveyBaseFragment.showSurvey puts it into SurveyActivity with the
 * survey under "survey"): one page per question, picked by the question's type, and a button
 * that moves to the next page and, on the last one, submits the survey.
 */
public final class SurveyContainerFragment extends SurveyListener {

    public InstabugViewPager pager;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments survey stays null, and onViewCreated then builds no pages.
            survey = (SurveyAnswers) getArguments().getSerializable("survey");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.instabug_survey_pager_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = view.findViewById(R.id.instabug_survey_pager);
        submitButton = view.findViewById(R.id.instabug_survey_submit);
        // Without a survey or pager there is nothing to page through, so the button is also left
        // unwired.
        if (survey == null || pager == null) {
            return;
        }
        // Clearing first keeps a recreated view from adding a second copy of each page.
        pages.clear();
        pagerAdapter = new PagerPages();
        for (SurveyQuestion question : survey.questions) {
            Fragment page = pageFor(question);
            Bundle arguments = new Bundle();
            arguments.putSerializable("survey", survey);
            arguments.putSerializable("question", question);
            page.setArguments(arguments);
            // Only SurveyBaseFragment pages get the host link and question fields; every page also
            // gets the survey and question in its arguments.
            if (page instanceof SurveyBaseFragment) {
                ((SurveyBaseFragment) page).adapter = this;
                ((SurveyBaseFragment) page).currentQuestion = question;
            }
            pages.add(page);
            pagerAdapter.fragments.add(page);
        }
        // The adapter reads the shared pages list, so getItem and getCount always match what was
        // built above.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return (Fragment) pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        pager.addOnPageChangeListener(new SurveyPageSelectedListener(this, survey));
        if (submitButton != null) {
            submitButton.setOnClickListener(v -> onSubmitClicked());
        }
        // Sets the button's label and state for the page at currentIndex, which is 0 on first
        // creation.
        showPage(currentIndex, survey);
    }

    /** The page that asks a question of that type. */
    private static Fragment pageFor(SurveyQuestion question) {
        // Types with no case here, such as TYPE_TEXT and TYPE_RATING_PROMPT, get the text question
        // page.
        switch (question.type) {
            case SurveyQuestion.TYPE_MCQ:
                return new McqSurveyFragment();
            case SurveyQuestion.TYPE_STAR_RATING:
                return new SurveyFragment();
            case SurveyQuestion.TYPE_NPS:
                return new DefaultNpsSurveyFragment();
            default:
                return new TextQuestionFragment();
        }
    }

    /** Next page, or on the last one the survey is done and goes to SurveyActivity. */
    private void onSubmitClicked() {
        // With 3 pages, indices 0 and 1 advance the pager; index 2 finishes the survey, but only
        // when it is hosted in SurveyActivity.
        if (currentIndex < pages.size() - 1) {
            pager.setCurrentItem(currentIndex + 1);
        } else if (getActivity() instanceof SurveyActivity && survey != null) {
            ((SurveyActivity) getActivity()).finishSurvey(survey);
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        if (submitButton != null) {
            submitButton.setEnabled(enabled);
        }
    }

    @Override
    public void showPage(int position, SurveyAnswers survey) {
        // An out-of-range position is ignored rather than read past the end of the question list.
        if (submitButton == null || survey == null || position < 0 || position >= survey.questions.size()) {
            return;
        }
        // With 3 questions, position 2 shows the submit label and positions 0 and 1 show the next
        // label.
        submitButton.setText(position == survey.questions.size() - 1
                ? R.string.instabug_str_survey_submit : R.string.instabug_str_survey_next);
        String answer = survey.questions.get(position).answer;
        // NPS surveys keep the button on; other surveys need an answer with non-whitespace text,
        // so "  " leaves it off.
        setSubmitEnabled(survey.hasFixedSubmitState() || (answer != null && !answer.trim().isEmpty()));
    }

    @Override
    public void onPageChanged(int position) {
        currentIndex = position;
    }
}
