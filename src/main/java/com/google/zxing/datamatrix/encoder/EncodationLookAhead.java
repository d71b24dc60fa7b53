package com.google.zxing.datamatrix.encoder;

/**
 * Not a ZXing class: opens ZXing's package-private Data Matrix look-ahead test to the app's own
 * encoder steps (encodation.EncodationSelector).
 */
public final class EncodationLookAhead {
    private EncodationLookAhead() {
    }

    public static int lookAheadTest(CharSequence message, int startPos, int currentMode) {
        return HighLevelEncoder.lookAheadTest(message, startPos, currentMode);
    }
}
