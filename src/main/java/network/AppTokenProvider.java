/*
 * Supplies the app token that RequestBuilder.build attaches; null skips it.
 */
package network;

public interface AppTokenProvider {
    String provideToken();
}
