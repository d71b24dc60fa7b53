/*
 * Pairs a byte array with a position and a version; the size-only constructor starts at position 0
 * with version 1.
 */
package barcode.encoding;

public final class CodewordBuffer {
    public final int version;
    public final byte[] data;
    public int position;

    public CodewordBuffer(int size) {
        this.version = 1;
        this.data = new byte[size];
        this.position = 0;
    }

    public CodewordBuffer(byte[] data, int position, int version) {
        this.version = version;
        this.position = position;
        this.data = data;
    }
}
