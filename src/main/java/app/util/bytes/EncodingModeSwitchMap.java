package app.util.bytes;

import qrcode.EncodingMode;

/**
 * Maps each encoding mode to its case index for switch statements.
 */
public abstract class EncodingModeSwitchMap {

    /**
     * Indexed by enum ordinal; modes not assigned below keep 0, so a switch over this table falls
     * to its default for them.
     */
    public static final int[] $SwitchMap$qrcode$EncodingMode = new int[EncodingMode.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at runtime leaves only its own
        // slot at 0.
        try {
            $SwitchMap$qrcode$EncodingMode[EncodingMode.NUMERIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qrcode$EncodingMode[EncodingMode.ALPHANUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qrcode$EncodingMode[EncodingMode.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qrcode$EncodingMode[EncodingMode.KANJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
