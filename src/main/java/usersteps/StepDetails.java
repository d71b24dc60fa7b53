package usersteps;

/** What a user step touched: its kind, the label shown, the view's name and the screen's name. */
public class StepDetails {
    public StepType type;
    public String label;
    public String viewName;
    public String screenName;
}
