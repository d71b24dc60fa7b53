/*
 * Holds one int per EncodeMode ordinal so a switch can branch on fixed numbers: C40_ENCODE gets 1
 * up to BASE256_ENCODE 5, while PAD_ENCODE and ASCII_ENCODE keep the array's default 0. The array
 * is sized from values() at class load.
 */
package barcode.encoding;

public abstract class EncodeModeMap {
    // Maps encode modes to switch case indices
    public static final int[] $SwitchMap$barcode$encoding$EncodeMode = new int[EncodeMode.values().length];

    static {
        // Each assignment has its own try so a constant missing at run time throws
        // NoSuchFieldError for that entry only, leaving the other entries set and class loading
        // intact.
        try {
            $SwitchMap$barcode$encoding$EncodeMode[EncodeMode.C40_ENCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$barcode$encoding$EncodeMode[EncodeMode.TEXT_ENCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$barcode$encoding$EncodeMode[EncodeMode.ANSIX12_ENCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$barcode$encoding$EncodeMode[EncodeMode.EDIFACT_ENCODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$barcode$encoding$EncodeMode[EncodeMode.BASE256_ENCODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
