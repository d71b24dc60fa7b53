package extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * A media stream read from a position, with a peek position that can run ahead of it and be reset
 * back to it.
 */
public interface ExtractorInput {
    long getPosition();

    long getPeekPosition();

    /** The stream's length in bytes, or -1 when unknown. */
    long getLength();

    /** Reads up to length bytes into buffer at offset; -1 at the end of the stream. */
    int read(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException;

    void readFully(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException;

    void skipFully(int length) throws EOFException, InterruptedIOException;

    void resetPeekPosition();
}
