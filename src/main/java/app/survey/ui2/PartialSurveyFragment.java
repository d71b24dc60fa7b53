/*
 * Base for survey screens that are first shown as a partial view and can be expanded or closed.
 * setupViews makes this fragment the click listener of the close button and the container, and
 * also the container's touch listener for closable surveys. onClick then either dismisses the
 * survey or calls showSurvey, and onTouch feeds a gesture detector that is built on first use.
 * onResume sets the host controller's mode for rating screens and resets the shared touch tracking
 * in AnnouncementCache.
 */
package app.survey.ui2;

import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import accessibility.TraversalUtils;
import app.core3.AccessibilityHelper;
import app.core3.AnnouncementCache;
import app.gesture.GestureListenerAdapter;
import app.presenter.ControllerHolder;
import app.survey.ui3.SurveyFragment;
import app.survey.host.LoginMode;
import app.survey.host.SurveyController;
import app.survey.host.SurveyGestureListener;
import survey2.SurveyMcqFragment;
import app.survey.model.SurveyAnswers;
import app.survey.nps.NpsSurveyFragment;
import app.survey.rating.RatingSurveyFragment;
import app.survey.star.StarSurveyFragment;
import app.util.AppUtils;

public abstract class PartialSurveyFragment extends SurveyBaseFragment implements View.OnTouchListener {
    @Nullable
    public ImageView closeButton;
    public GestureDetector gestureDetector;

    @Override
    public final boolean isPartialSurvey() {
        // A partial survey is one of these four subclasses; SurveyBaseFragment uses the answer to
        // decide whether RTL layouts are rotated.
        return this instanceof RatingSurveyFragment ||
                this instanceof SurveyMcqFragment ||
                this instanceof SurveyFragment || this instanceof StarSurveyFragment;
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        super.setupViews(view, savedInstanceState);

        closeButton = (ImageView) findViewOrNull(R.id.survey_partial_close_btn);

        // Needs both the button and a survey. A closable survey shows the button and listens for
        // its clicks; otherwise the button is GONE and takes no layout space.
        if (closeButton != null && survey != null) {
            applyCloseButtonId(closeButton.getRootView().getId());
            if (survey.closable) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        if (containerLayout != null) {
            // Closable surveys also get the touch handler. Because onTouch returns true, the
            // container's click listener then does not fire, and non-closable surveys rely on the
            // click listener alone.
            if (survey != null && survey.closable) {
                containerLayout.setOnTouchListener(this);
            }
            containerLayout.setOnClickListener(this);
        }
    }

    public final void applyCloseButtonId(int rootViewId) {
        if (AccessibilityHelper.isAccessibilityEnabled()) {
            // Traversal order is set only when accessibility is on and the device runs API 22 or
            // higher.
            if (closeButton != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                TraversalUtils.setTraversalOrder(rootViewId, closeButton);
            }
        }
    }

    public void dismissSurvey(SurveyAnswers survey) {
        if (getActivity() != null) {
            // Partial answers on an NPS screen go to the activity's partial dismissal. All other
            // cases go to the controller's dismiss, and nothing happens when there is no
            // presenter.
            if (survey.isPartial() && this instanceof NpsSurveyFragment) {
                ((SurveyActivity) getActivity()).dismissPartialSurvey(survey);

            } else {
                ControllerHolder presenter = ((SurveyActivity) getActivity()).presenter;
                if (presenter != null) {
                    ((SurveyController) presenter).dismiss(survey);
                }
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (survey == null) {
            return;
        }
        if (getActivity() != null && getActivity() instanceof SurveyActivity) {

            // Only rating screens set a mode: PRIMARY with true for primary-only surveys,
            // otherwise PARTIAL with false.
            if (this instanceof RatingSurveyFragment) {

                if (survey.isPrimaryOnly()) {
                    ControllerHolder presenter = ((SurveyActivity) getActivity()).presenter;
                    if (presenter != null) {
                        ((SurveyController) presenter).setMode(LoginMode.PRIMARY, true);
                    }
                } else {
                    ControllerHolder presenter = ((SurveyActivity) getActivity()).presenter;
                    if (presenter != null) {
                        ((SurveyController) presenter).setMode(LoginMode.PARTIAL, false);
                    }
                }
            }
            // Marks the shared touch index and position as unset (-1) whenever a survey screen in
            // SurveyActivity resumes.
            AnnouncementCache.touchIndex = -1;
            AnnouncementCache.touchPosition = -1.0F;
        }
    }

    @Override
    public void onClick(View v) {
        if (survey == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);

        } else {
            // Container clicks always expand the survey. Question-text clicks expand it only when
            // the controller's mode is not SECONDARY, with a missing presenter counting as
            // PRIMARY, and clicks on any other view id are ignored.
            if (id != R.id.instabug_survey_dialog_container) {
                if (id != R.id.instabug_text_view_question || getActivity() == null) {
                    return;
                }
                ControllerHolder presenter = ((SurveyActivity) getActivity()).presenter;
                LoginMode mode = presenter != null ? ((SurveyController) presenter).mode : LoginMode.PRIMARY;
                if (mode == LoginMode.SECONDARY) {
                    return;
                }
            }
            showSurvey(survey, false);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getActivity() == null) {
            return false;
        }
        AppUtils.hideKeyboard(getActivity());
        AnnouncementCache.trackTouch(view, motionEvent, isPartialSurvey(), false, this);
        // The detector is created on the first touch that has a context and is reused after that;
        // a touch with no context is still reported as handled.
        if (gestureDetector == null) {
            if (getContext() != null) {
                gestureDetector = new GestureDetector(
                        getContext(),
                        new GestureListenerAdapter(new SurveyGestureListener(1, this))
                );
            }
        }

        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Returning true consumes the event, so taps on a closable survey's container reach this
        // code only through the gesture detector.
        return true;
    }

}
