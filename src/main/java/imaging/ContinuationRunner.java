package imaging;

import decode.DecodeOptions;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one property of an encoded image (its orientation or type) from the head of a stream,
 * borrowing buffers from options.
 */
public interface ContinuationRunner {
    int decode(InputStream stream, DecodeOptions options) throws IOException;
}
