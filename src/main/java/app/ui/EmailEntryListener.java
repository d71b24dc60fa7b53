package app.ui;

/**
 * Told the address typed into an e-mail dialog once the dialog's button accepts it (see
 * EmailInputClickListener).
 */
public interface EmailEntryListener {
    void onEmailEntered(String email);
}
