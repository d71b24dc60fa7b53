package app.encryption;

import app.settings2.FeatureState;
import app.settings2.SessionManager;
import crypto.StringCipher;

/**
 * Gives the encryptor of the values the SDK stores while its ENCRYPTION feature is on.
 */
public final class EncryptorProvider {
    private EncryptorProvider() {
    }

    /** The encryptor while encryption is on, else null. */
    public static Encryptor getEncryptor() {
        return SessionManager.getEncryptionState() == FeatureState.ENABLED ? Encryptor.INSTANCE : null;
    }

    /** Seals and opens stored values with the database's key (kind 2 of StringCipher). */
    public static final class Encryptor {
        public static final Encryptor INSTANCE = new Encryptor();

        private Encryptor() {
        }

        public String encrypt(String value) {
            return StringCipher.encrypt(2, value);
        }

        public String decrypt(String value) {
            return StringCipher.decrypt(2, value);
        }
    }
}
