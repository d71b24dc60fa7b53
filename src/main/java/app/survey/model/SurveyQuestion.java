package app.survey.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of a survey and the user's answer to it. The type picks the page that asks it:
 * text, multiple choice, star rating, NPS score (0 to 10) or the rate-the-app prompt.
 */
public final class SurveyQuestion implements Serializable {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_MCQ = 1;
    public static final int TYPE_STAR_RATING = 2;
    public static final int TYPE_NPS = 3;
    public static final int TYPE_RATING_PROMPT = 5;

    public long id;
    public int type;
    public String title;
    public String description;
    /** The answers to pick from (multiple choice), or the buttons of the rate-the-app prompt. */
    public ArrayList<String> options;
    /** The answer as text: typed text, the picked option, or the score or star count in digits. */
    public String answer;
    /** When the answer was given, seconds since the epoch; 0 while unanswered. */
    public long answeredAt;

    public SurveyQuestion() {}

    public SurveyQuestion(long id, int type, String title, ArrayList<String> options) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.options = options;
    }

    /** Records an answer and when it was given; an empty answer counts as none. */
    public void setAnswer(String answer) {
        this.answer = answer;
        this.answeredAt = answer == null || answer.isEmpty() ? 0L : System.currentTimeMillis() / 1000L;
    }
}
