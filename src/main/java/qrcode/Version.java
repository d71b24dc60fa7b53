package qrcode;

/**
 * A QR code version (1 to 40); its matrix is 17 + 4 * version modules wide. From version 7 on the
 * version is also written in the symbol as 18 bits: 6 data bits and a BCH(18,6) remainder, of
 * which up to 3 wrong bits are corrected.
 */
public final class Version {
    private static final int BCH_GENERATOR = 0x1F25;
    private static final Version[] VERSIONS = new Version[40];

    static {
        for (int i = 0; i < 40; i++) {
            VERSIONS[i] = new Version(i + 1);
        }
    }

    public final int versionNumber;
    /** The 18-bit version information word, or 0 below version 7 where none is written. */
    public final int versionInformation;

    private Version(int versionNumber) {
        this.versionNumber = versionNumber;
        this.versionInformation = versionNumber >= 7 ? (versionNumber << 12) | bchRemainder(versionNumber << 12) : 0;
    }

    private static int bchRemainder(int value) {
        int generatorMsb = 31 - Integer.numberOfLeadingZeros(BCH_GENERATOR);
        while (value != 0 && 31 - Integer.numberOfLeadingZeros(value) >= generatorMsb) {
            value ^= BCH_GENERATOR << (31 - Integer.numberOfLeadingZeros(value) - generatorMsb);
        }
        return value;
    }

    public int getDimensionForVersion() {
        return 17 + 4 * versionNumber;
    }

    public static Version forNumber(int versionNumber) {
        if (versionNumber < 1 || versionNumber > 40) {
            throw new IllegalArgumentException();
        }
        return VERSIONS[versionNumber - 1];
    }

    /**
     * The version whose information word is nearest the read bits, or null when none is within 3
     * bits.
     */
    public static Version decodeVersion(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int number = 7; number <= 40; number++) {
            int target = VERSIONS[number - 1].versionInformation;
            if (target == versionBits) {
                return forNumber(number);
            }
            int difference = Integer.bitCount(versionBits ^ target);
            if (difference < bestDifference) {
                bestVersion = number;
                bestDifference = difference;
            }
        }
        if (bestDifference <= 3) {
            return forNumber(bestVersion);
        }
        return null;
    }

    @Override
    public String toString() {
        return String.valueOf(versionNumber);
    }
}
