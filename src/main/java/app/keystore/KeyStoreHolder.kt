package app.keystore

import java.security.KeyStore

/**
 * The loaded Android keystore that holds the "rsa_keys" pair (below API 23), or null when it
 * cannot be opened.
 */
object KeyStoreHolder {
    @JvmStatic
    val keyStore: KeyStore?
        get() = try {
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        } catch (e: Exception) {
            null
        }
}
