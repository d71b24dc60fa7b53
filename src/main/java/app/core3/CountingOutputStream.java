package app.core3;

import java.io.OutputStream;

/**
 * Discards what is written and counts the bytes, so ProtoWriter can learn a nested message's
 * length before writing it.
 */
public final class CountingOutputStream extends OutputStream {

    public long count;

    /**
     * Starts counting from the given number of bytes.
     */
    public CountingOutputStream(long initialCount) {
        this.count = initialCount;
    }

    @Override
    public void write(int b) {
        this.count++;
    }

    @Override
    public void write(byte[] bytes) {
        this.count += bytes.length;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += length;
    }
}
