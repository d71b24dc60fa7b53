package app.survey.model;

import java.io.Serializable;
import java.util.ArrayList;

import events.SurveyInteraction;

/**
 * A survey as the user takes it: its questions with the answers given so far, how it may be
 * closed, what it says when done, and the history of its showings.
 *
 * Surveys are custom (any questions), NPS (a score, then an optional "why" text) or store rating
 * (a yes/no prompt, then the store prompt unless Google Play's in-app review is used, then a
 * feedback question).
 */
public final class SurveyAnswers implements Serializable {

    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_NPS = 1;
    public static final int TYPE_STORE_RATING = 2;

    public long id;
    public int type;
    public String title;
    public String token;
    public ArrayList<SurveyQuestion> questions = new ArrayList<>();
    /** Whether the user may close the survey before finishing it. */
    public boolean closable = true;
    /** Store rating through Google Play's in-app review instead of the store prompt question. */
    public boolean inAppReviewEnabled;
    public String thanksTitle;
    public String thanksSubtitle;
    public SurveyInteraction interaction = new SurveyInteraction();

    /** NPS surveys open as a partial sheet over the app rather than full screen. */
    public boolean isPartial() {
        return type == TYPE_NPS;
    }

    /** Store rating surveys always show in the primary (full) mode. */
    public boolean isPrimaryOnly() {
        return type == TYPE_STORE_RATING;
    }

    /** In NPS surveys the follow-up text is optional, so submit stays enabled whatever is typed. */
    public boolean hasFixedSubmitState() {
        return isPartial();
    }

    /**
     * Whether a feedback question follows the first one: it is the second question when in-app
     * review replaces the store prompt, the third otherwise.
     */
    public boolean hasNextQuestion() {
        return questions != null && questions.size() > (inAppReviewEnabled ? 1 : 2);
    }

    /** The title of the thanks page, or null for the default. */
    public String getThanksTitle() {
        return thanksTitle;
    }

    /** The subtitle of the thanks page, or null for the default. */
    public String getThanksSubtitle() {
        return thanksSubtitle;
    }

    /** The message of the thanks page (its subtitle), or null for the default. */
    public String getThanksMessage() {
        return thanksSubtitle;
    }
}
