package segments;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import buffers.EncodedSegment;

/** A fixed list of encoded segments, looked up by position. */
public final class ByteStrings {
    private ByteStrings() {
    }

    public static List<EncodedSegment> of(EncodedSegment... segments) {
        return Collections.unmodifiableList(Arrays.asList(segments.clone()));
    }
}
