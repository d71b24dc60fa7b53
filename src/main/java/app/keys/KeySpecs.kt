package app.keys

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

/**
 * Builds the keystore spec of the SDK's AES key ("aes_key"); the KeyGenParameterSpec API exists
 * from API 23 only.
 */
object KeySpecs {
    /** Fails fast below API 23, where the keystore cannot generate AES keys. */
    @JvmStatic
    fun prepare() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { "AES keystore keys need API 23" }
    }

    @JvmStatic
    fun newAesKeyBuilder(): KeyGenParameterSpec.Builder =
        KeyGenParameterSpec.Builder("aes_key", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)

    /** A 256-bit key, the same size as the wrapped key used below API 23. */
    @JvmStatic
    fun configureBuilder(builder: KeyGenParameterSpec.Builder): KeyGenParameterSpec.Builder =
        builder.setKeySize(256)

    /** The SDK supplies its own IV for GCM, so keystore-randomised encryption is not required. */
    @JvmStatic
    fun completeBuilder(builder: KeyGenParameterSpec.Builder): KeyGenParameterSpec.Builder =
        builder.setRandomizedEncryptionRequired(false)
}
