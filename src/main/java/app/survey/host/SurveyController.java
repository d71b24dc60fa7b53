package app.survey.host;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.WeakReference;

import app.presenter.ControllerHolder;
import app.survey.model.SurveyAnswers;
import events.SurveyEvent;
import events.SurveyEventType;
import events.SurveyInteraction;

/**
 * The presenter of SurveyActivity: keeps the display mode the survey pages ask for and closes the
 * survey when the user dismisses it.
 */
public final class SurveyController extends ControllerHolder {

    /** How the survey is shown; pages read it, PRIMARY until one of them sets another. */
    public LoginMode mode = LoginMode.PRIMARY;

    public SurveyController(SurveyActivity host) {
        super(host);
    }

    /** Stores the mode and has the host lay its survey container out for it. */
    public void setMode(LoginMode mode, boolean animate) {
        this.mode = mode;
        SurveyActivity host = (SurveyActivity) ((WeakReference) viewReference).get();
        if (host != null) {
            host.applyMode(mode, animate);
        }
    }

    /**
     * The user closed the survey without finishing it: a DISMISS event goes into the survey's
     * history and the host closes.
     */
    public void dismiss(SurveyAnswers survey) {
        SurveyInteraction interaction = survey.interaction;
        interaction.history.events.add(
                new SurveyEvent(SurveyEventType.DISMISS, TimeUtils.currentTimeSeconds(), interaction.eventIndex));
        SurveyActivity host = (SurveyActivity) ((WeakReference) viewReference).get();
        if (host != null) {
            host.finish();
        }
    }
}
