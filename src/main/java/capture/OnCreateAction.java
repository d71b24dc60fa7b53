package capture;

/**
 * The action a model task takes when it is created: nothing beyond what the task does itself.
 */
public final class OnCreateAction implements InitialFetchAction {
    public static final OnCreateAction instance = new OnCreateAction();

    private OnCreateAction() {
    }
}
