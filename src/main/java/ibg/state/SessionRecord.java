package ibg.state;

/**
 * What the user typed into a report, kept with the report's device state: the reporter's e-mail
 * and the description of the problem.
 */
public class SessionRecord {
    public String email;
    public String description;
    /** The app token the report is sent under; null when the state was built without one. */
    public String appToken;
}
