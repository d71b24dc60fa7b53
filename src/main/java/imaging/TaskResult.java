package imaging;

import java.io.IOException;

/**
 * One image source that a ContinuationRunner can read: the implementation opens (or rewinds) its
 * data, hands it to the reader and returns what the reader found.
 */
public interface TaskResult {
    int decodeFromDescriptor(ContinuationRunner reader) throws IOException;
}
