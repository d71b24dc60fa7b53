package feedback;

/**
 * The presenter of the floating record button: while started, the activity lifecycle events reach
 * the button's controller (through an EventSubscriber), so it attaches on resume and detaches on
 * pause; stop ends that.
 */
public final class RecordingPresenter {
    public final EventSubscriber lifecycleSubscriber;

    public RecordingPresenter(EventSubscriber lifecycleSubscriber) {
        this.lifecycleSubscriber = lifecycleSubscriber;
    }

    public void start() {
        lifecycleSubscriber.start();
    }

    public void stop() {
        lifecycleSubscriber.stop();
    }
}
