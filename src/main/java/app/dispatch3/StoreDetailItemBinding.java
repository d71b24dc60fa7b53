package app.dispatch3;

/**
 * Told when the APM session that a feature handler records into ends.
 */
public interface StoreDetailItemBinding {
    void onSessionEnd();
}
