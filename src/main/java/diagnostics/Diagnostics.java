package diagnostics;

/** The SDK's diagnostics: one lock guards its shared state. */
public final class Diagnostics {
    public static final Object lock = new Object();

    private Diagnostics() {
    }
}
