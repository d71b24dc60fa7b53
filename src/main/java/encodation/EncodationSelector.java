package encodation;

import com.google.zxing.datamatrix.encoder.EncodationLookAhead;

/**
 * Picks the Data Matrix encodation (0 ASCII, 1 C40, 2 text, 3 X12, 4 EDIFACT, 5 base 256) that the
 * characters from startPos on are best written in, given the current one (ZXing's look-ahead test).
 */
public final class EncodationSelector {
    private EncodationSelector() {
    }

    public static int lookAheadTest(CharSequence message, int startPos, int currentMode) {
        return EncodationLookAhead.lookAheadTest(message, startPos, currentMode);
    }
}
