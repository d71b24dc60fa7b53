package surveys;

/**
 * A survey as one user meets it: the survey's id and targeting, and the user's interaction with
 * it (the columns of its user_interaction row, keyed by survey id, user uuid and action type).
 */
public class Survey {
    public long id;
    public String uuid;
    public int actionOnType;
    public SurveyTargeting targeting = new SurveyTargeting();
    public boolean isAnswered;
    public long dismissedAt;
    public long shownAt;
    public boolean isCancelled;
    public int attemptCount;
    public int eventsIndex;
    public boolean shouldShowAgain = true;
    public int sessionCounter;
    public boolean isShown;
}
