// Stand-in for the Instabug SDK's static fallback encryption key (com.instabug.library.encryption),
// which no registry serves. Used only when no keystore-backed key can be had.
package com.instabug.library.encryption;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.SecretKeySpec;

public final class StaticKeyProvider {
    private StaticKeyProvider() {
    }

    /** A fixed 256-bit AES key (stand-in value). */
    public static Key a() {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-256")
                    .digest("stand-in static key".getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(bytes, "AES");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
