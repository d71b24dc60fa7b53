/*
 * Declares a media extractor: seek reads the input to place a timestamp and reports where the
 * search stands, and release lets the extractor go.
 */
package extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;

import errors.BadDataException;
import errors.EndOfStreamException;
import errors.InvalidHeaderException;
import errors.TruncatedDataException;
import errors.UnrecognizedFormatException;
import errors.UnsupportedCodecException;

/**
 * Reads a media stream to find where a timestamp lies in it.
 */
public interface Extractor {
    void release();

    /**
     * The result's type is 0 when targetTime was found between frames, -1 when it lies earlier and
     * -2 when later, with the byte position to continue from.
     */
    SeekResult seek(ExtractorInput input, long targetTime) throws EOFException, InterruptedIOException,
            UnrecognizedFormatException, BadDataException, EndOfStreamException, TruncatedDataException,
            InvalidHeaderException, UnsupportedCodecException;
}
