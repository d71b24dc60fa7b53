package callbacks;

/**
 * The receiving end of a one-shot storage job: onCleared hands over what was cleared (when the job
 * clears something), onDone says the job finished.
 */
public interface BaseActivity {
    void onCleared(Object cleared);

    void onDone();
}
