package prompt;

/**
 * A prompt shown over an activity that offers one follow-up (config). Tapping it
 * (ClickDispatcher kind 1) dismisses the prompt and queues the follow-up on PromptScheduler.
 */
public class PromptController {
    /** What the prompt offers; handed to the follow-up once the prompt is gone. */
    public final Object config;
    /** Runs the follow-up with config; null when the prompt offers nothing more. */
    public final FollowUp followUp;
    public boolean dismissed;

    public interface FollowUp {
        void run(Object config);
    }

    public PromptController(Object config, FollowUp followUp) {
        this.config = config;
        this.followUp = followUp;
    }

    public void dismiss() {
        dismissed = true;
    }
}
