/*
 * Static byte helpers: compare two byte-array ranges, check an offset and count against a size,
 * resolve a sentinel position for an okio ByteString, and format one byte as two hex characters.
 */
package app.core3;

import app.reactive.NullChecks;
import okio.ByteString;
import text.HexDigits;

public abstract class ByteUtilsKt {
    public static final boolean bytesEqualRange(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        NullChecks.checkParameterNotNull("a", a);
        NullChecks.checkParameterNotNull("b", b);
        // Compares byteCount bytes from each start offset; a byteCount of 0 or less returns true
        // without reading, and a range past either array's end throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < byteCount; index++) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetBounds(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either one is, so one test covers both, and
        // size - offset avoids the overflow that offset + byteCount could hit; e.g. size 10,
        // offset 8, byteCount 3 throws because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    // -1234567890 stands for "use the whole size".
    public static final int resolveSentinel(ByteString byteBlock, int position) {
        NullChecks.checkParameterNotNull("<this>", byteBlock);
        return position == -1234567890 ? byteBlock.size() : position;
    }

    public static final String toHexByte(byte value) {
        // High nibble first; >> sign-extends a negative byte, so & 15 keeps only four bits and the
        // index stays within 0..15, e.g. byte 0xA3 picks CHARS[10] then CHARS[3].
        return new String(new char[]{HexDigits.CHARS[(value >> 4) & 15], HexDigits.CHARS[value & 15]});
    }
}
