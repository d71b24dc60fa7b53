package app.repro;

/**
 * The repro-steps state of one feature: whether it is available, whether it is active (recording
 * steps and screenshots) and the level of support it gives.
 */
public interface ReproStateProvider {
    void setReproEnabled(boolean value);

    void setEnabled(boolean value);

    boolean isReproActive();

    boolean isReproAvailable();

    int getSupportLevel();
}
