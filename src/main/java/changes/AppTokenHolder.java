package changes;

/**
 * The app token the SDK was built with, checked against the stored one at start; null when the
 * SDK has no token yet, and then nothing is compared.
 */
public final class AppTokenHolder {
    public final String value;

    public AppTokenHolder(String value) {
        this.value = value;
    }
}
