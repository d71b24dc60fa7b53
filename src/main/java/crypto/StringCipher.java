package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

import app.keys.KeySpecs;
import app.keystore.KeyStoreHolder;
import com.instabug.library.encryption.StaticKeyProvider;

/**
 * Encrypts the values that the SDK writes to its database when encryption is on, and decrypts them
 * when they are read. A value is sealed with AES-GCM under the SDK's key (every kind shares it;
 * the database uses kind 2) and stored as Base64 of the random IV followed by the sealed
 * bytes. A value that cannot be opened (it was stored before encryption was turned on, or is not
 * Base64) is handed back as it is, and so is a null value.
 */
public final class StringCipher {
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static Key cachedKey;

    private StringCipher() {
    }

    public static String encrypt(int kind, String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(kind), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return value;
        }
    }

    public static String decrypt(int kind, String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            if (in.length <= IV_LENGTH) {
                return value;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(kind), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * The AES-256 key: the Android keystore's "aes_key", made there on first use and kept for the
     * process; where the keystore can't give one, the SDK's static fallback key.
     */
    private static synchronized Key key(int kind) throws Exception {
        if (cachedKey == null) {
            KeyStore keyStore = KeyStoreHolder.getKeyStore();
            if (keyStore != null && !keyStore.containsAlias("aes_key")) {
                try {
                    KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    generator.init(KeySpecs.completeBuilder(KeySpecs.configureBuilder(
                            KeySpecs.newAesKeyBuilder().setBlockModes("GCM").setEncryptionPaddings("NoPadding"))).build());
                    generator.generateKey();
                } catch (Exception e) {
                    // No key is made; the static key below stands in.
                }
            }
            Key key = keyStore == null ? null : keyStore.getKey("aes_key", null);
            cachedKey = key != null ? key : StaticKeyProvider.a();
        }
        return cachedKey;
    }
}
