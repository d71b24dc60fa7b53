package targeting;

/**
 * One row of user_interaction: what the user with uuid did with a survey or announcement
 * (surveyId), told apart by actionOnType (1 for announcements).
 */
public final class ResponseRecord {
    public final String uuid;
    public final int actionOnType;
    public final long surveyId;

    public ResponseRecord(String uuid, int actionOnType, long surveyId) {
        this.uuid = uuid;
        this.actionOnType = actionOnType;
        this.surveyId = surveyId;
    }

    @Override
    public String toString() {
        return "ResponseRecord(uuid=" + uuid + ", actionOnType=" + actionOnType + ", surveyId=" + surveyId + ")";
    }
}
