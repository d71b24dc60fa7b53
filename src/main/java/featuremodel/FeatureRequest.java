package featuremodel;

/**
 * A feature request as the feature screens use it: what was asked, by whom, how many votes it
 * has and whether this user voted for it.
 */
public class FeatureRequest {
    public String title;
    public String description;
    public String requesterName;
    public String requesterEmail;
    public String pushToken;
    public int voteCount;
    public boolean liked;
}
