package threads;

/**
 * The error a thread report is made for: its name (e.g. "ANRError: Application Not Responding
 * for at least 5000 ms.") and its message.
 */
public final class AnrErrorDetails {
    public final String name;
    public final String message;

    public AnrErrorDetails(String name, String message) {
        this.name = name;
        this.message = message;
    }
}
