package network;

/**
 * Hands out one app token chosen when the request was built (the session's language token or the
 * mapped app token).
 */
public final class FixedTokenProvider implements AppTokenProvider {
    public final String token;

    public FixedTokenProvider(String token) {
        this.token = token;
    }

    @Override // network.AppTokenProvider
    public final String provideToken() {
        return this.token;
    }
}
