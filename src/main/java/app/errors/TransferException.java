package app.errors;

/**
 * Why a transfer failed; kept by the transfer and thrown to whoever waits for it.
 */
public class TransferException extends Exception {
    public TransferException(String message) {
        super(message);
    }

    public TransferException(String message, Throwable cause) {
        super(message, cause);
    }
}
