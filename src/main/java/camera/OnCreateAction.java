package camera;

/** An action run once a pending load has finished, whether it succeeded or failed. */
public interface OnCreateAction {
    void execute();
}
