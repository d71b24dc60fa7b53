package app.player.ui;

/**
 * Told which card row's radio button was picked; position is the row's adapter position.
 */
public interface CardCallback {
    void onCardSelected(int position);
}
