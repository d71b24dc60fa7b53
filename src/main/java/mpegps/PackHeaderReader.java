package mpegps;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads the system clock reference (SCR) of an MPEG program stream pack header.
 */
public final class PackHeaderReader {
    private PackHeaderReader() {
    }

    /**
     * Reads the SCR from the pack header that starts at the buffer's position (just after the
     * pack start code), or -9223372036854775807L (no timestamp) when fewer than 9 bytes are left
     * or the marker bits are wrong. The buffer's position is not moved.
     */
    public static long readScrValue(ParsableByteArray packetBuffer) {
        int originalPosition = packetBuffer.getPosition();
        if (packetBuffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scrBytes = new byte[9];
        packetBuffer.readBytes(scrBytes, 0, scrBytes.length);
        packetBuffer.setPosition(originalPosition);
        if ((scrBytes[0] & 0xC4) != 0x44 || (scrBytes[2] & 0x04) != 0x04 || (scrBytes[4] & 0x04) != 0x04
                || (scrBytes[5] & 0x01) != 0x01 || (scrBytes[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return (((long) scrBytes[0] & 0x38) >> 3) << 30
                | ((long) scrBytes[0] & 0x03) << 28
                | ((long) scrBytes[1] & 0xFF) << 20
                | (((long) scrBytes[2] & 0xF8) >> 3) << 15
                | ((long) scrBytes[2] & 0x03) << 13
                | ((long) scrBytes[3] & 0xFF) << 5
                | ((long) scrBytes[4] & 0xF8) >> 3;
    }
}
