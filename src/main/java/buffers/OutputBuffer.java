package buffers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growable byte buffer that is written at its end and read from its start; size is the number of
 * unread bytes.
 */
public final class OutputBuffer {
    private byte[] bytes = new byte[64];
    private int start;
    public long size;

    private void append(byte[] data) {
        int end = start + (int) size;
        if (end + data.length > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, end + data.length));
        }
        System.arraycopy(data, 0, bytes, end, data.length);
        size += data.length;
    }

    public void writeByte(int b) throws IOException {
        append(new byte[]{(byte) b});
    }

    public void writeUtf8(String text) throws IOException {
        append(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the chars of text from start (inclusive) to end (exclusive). */
    public void writeUtf8Range(int from, int to, String text) throws IOException {
        writeUtf8(text.substring(from, to));
    }

    /** Removes and returns the first unread byte. */
    public byte readByte() {
        if (size == 0) {
            throw new IllegalStateException("buffer is empty");
        }
        byte b = bytes[start++];
        size--;
        return b;
    }

    /** Removes the first count unread bytes and returns them. */
    public EncodedSegment snapshot(long count) {
        byte[] data = Arrays.copyOfRange(bytes, start, start + (int) count);
        start += (int) count;
        size -= count;
        return new EncodedSegment(data);
    }
}
