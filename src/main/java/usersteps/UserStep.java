package usersteps;

/** One step the user took in the app: when (epoch milliseconds), of which kind, and its details. */
public class UserStep {
    public long timestamp;
    public StepType type;
    public StepDetails details;

    /** What happened, in words ("In activity A: fragment F was resumed."). */
    public String description;
}
