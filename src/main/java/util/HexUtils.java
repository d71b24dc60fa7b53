package util;

/**
 * Hex text of SHA-256 digests: the digit table and the shared buffer of two characters per digest
 * byte (callers lock the buffer while they fill it).
 */
public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] hexBuffer = new char[64];

    private HexUtils() {
    }
}
