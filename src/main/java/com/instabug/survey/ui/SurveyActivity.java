package com.instabug.survey.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.transition.TransitionManager;

import com.instabug.survey.R;
import com.instabug.library.util.TimeUtils;

import app.featurerequest.ui.TaskRunner;
import app.presenter.ControllerHolder;
import app.screenrecord.DispatchTask;
import app.survey.host.LoginMode;
import app.survey.host.SurveyCallbacks;
import app.survey.host.SurveyController;
import app.survey.model.SurveyAnswers;
import callbacks.SurveyActivityCallback;
import events.SurveyEvent;
import events.SurveyEventType;
import events.SurveyInteraction;
import survey.SurveyThanksFragment;
import ui.reporting.BaseView;

/**
 * The screen a survey is taken in (Instabug SDK's survey host, written from its callers). It
 * takes the survey from the "survey" extra and puts the project's survey pages into its fragment
 * container (app.coroutines.launch.SurveyUtils.showSurveyFragment, from DispatchTask kind 13);
 * its presenter keeps the display mode and handles dismissal; a finished survey shows the thanks
 * page, which TaskRunner kind 22 takes away before the screen closes.
 */
public class SurveyActivity extends AppCompatActivity implements SurveyCallbacks, SurveyActivityCallback, BaseView {

    /** Delay before the first page is shown, so the window is in place first. */
    private static final long SHOW_DELAY_MS = 500;
    /** How long the thanks page stays before the screen closes. */
    private static final long THANKS_DURATION_MS = 3000;

    /** The SurveyController; set in onCreate. */
    public ControllerHolder presenter;
    /** Whether this screen has a survey to show; without one it finishes instead of showing. */
    public boolean v0;
    /** The survey being taken, from the "survey" extra. */
    public SurveyAnswers y0;

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        presenter = new SurveyController(this);
        y0 = (SurveyAnswers) getIntent().getSerializableExtra("survey");
        v0 = y0 != null;
        // The first page goes in only on a fresh start; a restored screen keeps its fragments.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, 13, savedInstanceState), SHOW_DELAY_MS);
    }

    /**
     * Lays the survey container out for the mode: PARTIAL shows it as a sheet at the bottom, the
     * other modes fill the screen.
     */
    public void applyMode(LoginMode mode, boolean animate) {
        if (container == null) {
            return;
        }
        if (animate) {
            TransitionManager.beginDelayedTransition((ViewGroup) container.getRootView());
        }
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = mode == LoginMode.PARTIAL ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.BOTTOM;
        }
        container.setLayoutParams(params);
    }

    /** Dims the app behind the survey while a page asks for it, and clears the dim otherwise. */
    public void setBackgroundDimmed(boolean dim) {
        getWindow().getDecorView().setBackgroundColor(dim ? Color.argb(0x99, 0, 0, 0) : Color.TRANSPARENT);
    }

    /** The partial (NPS) sheet was closed: it slides out, then the survey is dismissed. */
    public void dismissPartialSurvey(SurveyAnswers survey) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (current != null) {
            S(current);
        }
        if (presenter != null) {
            ((SurveyController) presenter).dismiss(survey);
        }
    }

    /** Takes a survey page off the screen, sliding it out. */
    public void S(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(0, R.anim.instabug_anim_flyout_to_bottom)
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    /** Takes the thanks page away and closes the screen. */
    public void closeThanksPage(Fragment thanksFragment) {
        S(thanksFragment);
        finish();
    }

    /**
     * The survey was answered to the end: a SUBMIT event goes into its history, the thanks page
     * replaces the questions and the screen closes after a while.
     */
    public void finishSurvey(SurveyAnswers answers) {
        SurveyInteraction interaction = answers.interaction;
        interaction.history.events.add(
                new SurveyEvent(SurveyEventType.SUBMIT, TimeUtils.currentTimeSeconds(), interaction.eventIndex));
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            finish();
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable("key_survey", answers);
        SurveyThanksFragment thanks = new SurveyThanksFragment();
        thanks.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.instabug_anim_flyin_from_bottom, 0)
                .replace(R.id.instabug_fragment_container, thanks, "THANKS_FRAGMENT")
                .commit();
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(22, this), THANKS_DURATION_MS);
    }
}
