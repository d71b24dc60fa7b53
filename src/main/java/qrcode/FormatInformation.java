package qrcode;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * The 15-bit format information of a QR code: 5 data bits (error correction level and data mask
 * index) protected by a BCH(15,5) code and XORed with the format mask 0x5412. Up to 3 bit errors
 * are corrected by taking the nearest valid code word.
 */
public final class FormatInformation {
    public static final int FORMAT_INFO_MASK_QR = 0x5412;
    private static final int BCH_GENERATOR = 0x537;
    /** Masked code word of each 5-bit data value, indexed by that value. */
    private static final int[] MASKED_CODES = new int[32];

    static {
        for (int data = 0; data < 32; data++) {
            MASKED_CODES[data] = ((data << 10) | bchRemainder(data << 10)) ^ FORMAT_INFO_MASK_QR;
        }
    }

    public final ErrorCorrectionLevel errorCorrectionLevel;
    public final int maskIndex;

    private FormatInformation(int data) {
        this.errorCorrectionLevel = ErrorCorrectionLevel.forBits((data >> 3) & 0x03);
        this.maskIndex = data & 0x07;
    }

    private static int bchRemainder(int value) {
        int generatorMsb = 31 - Integer.numberOfLeadingZeros(BCH_GENERATOR);
        while (value != 0 && 31 - Integer.numberOfLeadingZeros(value) >= generatorMsb) {
            value ^= BCH_GENERATOR << (31 - Integer.numberOfLeadingZeros(value) - generatorMsb);
        }
        return value;
    }

    public static int numBitsDiffering(int a, int b) {
        return Integer.bitCount(a ^ b);
    }

    /**
     * Decodes the two read copies of the masked format information; null when neither is within 3
     * bits of a valid code word.
     */
    public static FormatInformation decode(int maskedFormatInfo1, int maskedFormatInfo2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestData = 0;
        for (int data = 0; data < 32; data++) {
            int code = MASKED_CODES[data];
            if (code == maskedFormatInfo1 || code == maskedFormatInfo2) {
                return new FormatInformation(data);
            }
            int difference = numBitsDiffering(maskedFormatInfo1, code);
            if (difference < bestDifference) {
                bestData = data;
                bestDifference = difference;
            }
            if (maskedFormatInfo1 != maskedFormatInfo2) {
                difference = numBitsDiffering(maskedFormatInfo2, code);
                if (difference < bestDifference) {
                    bestData = data;
                    bestDifference = difference;
                }
            }
        }
        if (bestDifference <= 3) {
            return new FormatInformation(bestData);
        }
        return null;
    }
}
