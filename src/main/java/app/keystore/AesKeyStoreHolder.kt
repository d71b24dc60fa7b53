package app.keystore

import java.security.KeyStore

/**
 * The loaded Android keystore that holds the "aes_key" secret key (API 23+), or null when it
 * cannot be opened. Keystore entries carry no password, so [password] is null.
 */
object AesKeyStoreHolder {
    @JvmStatic
    val keyStore: KeyStore?
        get() = KeyStoreHolder.keyStore

    @JvmStatic
    val password: CharArray? = null
}
