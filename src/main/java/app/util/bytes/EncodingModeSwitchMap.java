/*
 * Maps each QR encoding Mode's ordinal to a case number: 1 for NUMERIC, 2 for ALPHANUMERIC, 3 for
 * BYTE and 4 for KANJI, while every other mode stays 0.
 */
package app.util.bytes;

import com.google.zxing.qrcode.decoder.Mode;

/**
 * Maps each encoding mode to its case index for switch statements.
 */
public abstract class EncodingModeSwitchMap {

    public static final int[] $SwitchMap$qrcode$EncodingMode = new int[Mode.values().length];

    static {
        // Each assignment has its own catch, so a Mode constant missing at runtime leaves only its
        // slot at 0 and class initialization does not fail.
        try {
            $SwitchMap$qrcode$EncodingMode[Mode.NUMERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qrcode$EncodingMode[Mode.ALPHANUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qrcode$EncodingMode[Mode.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qrcode$EncodingMode[Mode.KANJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
