/*
 * Shared base for survey question fragments hosted in SurveyActivity. onCreate takes the survey
 * from the activity before the base class's creation step. setupViews finds the common views and
 * applies accessibility and RTL settings. showSurvey chooses the controller mode from the question
 * types and swaps in a SurveyContainerFragment. onSelect dismisses the survey and onShow shows it
 * again.
 */
package app.survey.ui2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.Reference;

import app.core3.AccessibilityHelper;
import app.core3.AnnouncementCache;
import app.presenter.ControllerHolder;
import app.render.ContextUtils;
import app.gesture.StateCallback;
import app.survey.host.LoginMode;
import app.survey.host.SurveyCallbacks;
import app.survey.host.SurveyController;
import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;
import app.survey.nps.NpsSurveyFragment;
import app.survey.pages.ThankYouFragment;
import app.survey.ui3.SurveyBaseFragmentUtils;
import ui.reporting.BaseFragment;

abstract public class SurveyBaseFragment extends BaseFragment implements View.OnClickListener, StateCallback {
    /**
     * Set in onCreate from the activity; it stays null when the host is not SurveyActivity, and
     * onSelect, onShow and the subclasses' handlers then return early.
     */
    public SurveyAnswers survey;
    /**
     * Found in setupViews; SurveyPageSelectedListener moves accessibility focus to it, and the
     * thank-you branch of the page listener writes the message into it.
     */
    public TextView questionView;
    @Nullable
    public RelativeLayout containerLayout;
    @Nullable
    public View shadowView;
    /**
     * Used for the question-order description and, on thank-you pages, as the fallback text for
     * the message.
     */
    public SurveyQuestion currentQuestion;
    public SurveyHost adapter;

    public abstract String getSurveyTitle();

    public abstract boolean isPartialSurvey();

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        // Without an activity or a context the method returns before any view lookup, and the view
        // fields keep their earlier values.
        if (getActivity() == null) {
            return;
        }

        // Turns off the host's background dimming each time views are set up.
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setBackgroundDimmed(false);
        }

        if (getContext() == null) {
            return;
        }

        shadowView = findViewOrNull(R.id.survey_shadow);

        // questionView is looked up on the passed view directly, while the other views go through
        // findViewOrNull and may be null.
        questionView = (TextView) view.findViewById(R.id.instabug_text_view_question);

        containerLayout = (RelativeLayout) findViewOrNull(R.id.instabug_survey_dialog_container);
        // With accessibility on, the container itself is marked not important for accessibility,
        // which leaves its children reachable. On API 28 and up it is also refreshed.
        if (AccessibilityHelper.isAccessibilityEnabled()) {
            if (containerLayout != null) {
                containerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    SurveyBaseFragmentUtils.refreshAccessibility(containerLayout);
                }
            }
        }

        // Only non-partial fragments are rotated 180 degrees when the context is RTL.
        if (getContext() != null && !isPartialSurvey() && ContextUtils.isRtl(getContext())) {
            view.setRotation(180);
        }

        // Thank-you screens stop here and get no question-order description.
        if (this instanceof ThankYouFragment)
            return;

        final View firstScreenTextView = questionView;

        // Runs only for surveys with more than one question. The position is 1-based, so the
        // second of five questions passes 2 and 5 to the string, together with its title.
        if (AccessibilityHelper.isAccessibilityEnabled() && survey != null && survey.questions.size() > 1 && currentQuestion != null && firstScreenTextView != null) {
            int nq = survey.questions.size();
            int qn = survey.questions.indexOf(currentQuestion);
            firstScreenTextView.setContentDescription(
                    getResources().getString(
                            R.string.ibg_surveys_question_order_content_description,
                            qn + 1,
                            nq,
                            currentQuestion.title
                    )
            );
        }
    }

    @Override
    public void onSelect() {
        if (survey == null) {
            return;
        }
        // Same routing as PartialSurveyFragment.dismissSurvey, except that the activity must also
        // implement SurveyCallbacks.
        if (survey.isPartial() && this instanceof NpsSurveyFragment) {
            if (getActivity() instanceof SurveyCallbacks) {
                SurveyCallbacks callbacks = (SurveyCallbacks) getActivity();
                ((SurveyActivity) callbacks).dismissPartialSurvey(survey);
            }
        } else {

            if (getActivity() instanceof SurveyCallbacks) {
                SurveyCallbacks callbacks = (SurveyCallbacks) getActivity();
                ControllerHolder presenter = ((SurveyActivity) callbacks).presenter;
                if (presenter != null) {
                    ((SurveyController) presenter).dismiss(survey);
                }
            }
        }
    }

    /**
     * Sets the controller mode and, if the activity is resumed, replaces the fragment container
     * with a SurveyContainerFragment. It does nothing when there is no activity or the activity is
     * not SurveyActivity.
     */
    public final void showSurvey(@Nullable SurveyAnswers survey, boolean shouldShowKeyboard) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {

            // The mode comes from the survey type and the first question. Survey type 2, or a
            // first question of type 3, gives PRIMARY. A first question of type 2 gives PRIMARY,
            // switched to SECONDARY if any question has another type. Anything else gives
            // SECONDARY, and a null or empty question list leaves the mode as it was.
            if (survey != null && survey.questions != null && survey.questions.size() > 0) {
                if (survey.type == 2 || ((SurveyQuestion) survey.questions.get(0)).type == 3) {
                    ControllerHolder presenter = ((SurveyActivity) getActivity()).presenter;
                    if (presenter != null) {
                        ((SurveyController) presenter).setMode(LoginMode.PRIMARY, true);
                    }
                } else if (((SurveyQuestion) survey.questions.get(0)).type == 2) {
                    ControllerHolder presenter = ((SurveyActivity) getActivity()).presenter;
                    if (presenter != null) {
                        ((SurveyController) presenter).setMode(LoginMode.PRIMARY, true);
                    }
                    // Example: question types [2, 2, 1] end in SECONDARY, while [2, 2] stay
                    // PRIMARY.
                    boolean allQuestionsAreMCQ = true;
                    for (Object q : survey.questions) {
                        if (((SurveyQuestion) q).type != 2) {
                            allQuestionsAreMCQ = false;
                            break;
                        }
                    }
                    if (!allQuestionsAreMCQ) {
                        ControllerHolder secondaryPresenter = ((SurveyActivity) getActivity()).presenter;
                        if (secondaryPresenter != null) {
                            ((SurveyController) secondaryPresenter).setMode(LoginMode.SECONDARY, true);
                        }
                    }
                } else {
                    ControllerHolder presenter = ((SurveyActivity) getActivity()).presenter;
                    if (presenter != null) {
                        ((SurveyController) presenter).setMode(LoginMode.SECONDARY, true);
                    }
                }
            }

            // The fragment swap runs only while the activity is RESUMED, because committing after
            // its state is saved throws. The mode above is set either way.
            boolean activityStateResumed = getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;

            if (activityStateResumed) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // All four animation ids are 0, so the replacement appears without any transition.
                transaction.setCustomAnimations(0, 0, 0, 0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("survey", survey);
                bundle.putBoolean("should_show_keyboard", shouldShowKeyboard);
                Fragment fragment = new SurveyContainerFragment();
                fragment.setArguments(bundle);
                transaction.replace(R.id.instabug_fragment_container, fragment, null);
                transaction.commit();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without an activity this returns before super.onCreate, so the base class's creation
        // step is skipped too.
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            // The survey is read from the activity's y0 field before the base class's onCreate
            // runs.
            survey = ((SurveyActivity) getActivity()).y0;
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the view reference shared through AnnouncementCache on every destroy, whichever
        // fragment set it.
        Reference viewReference = AnnouncementCache.viewReference;
        if (viewReference != null) {
            viewReference.clear();
        }
        super.onDestroy();
    }

    @Override
    public final void onShow() {
        // Shows the current survey again without the keyboard; with no survey it does nothing.
        if (survey == null) {
            return;
        }
        showSurvey(survey, false);
    }

}
