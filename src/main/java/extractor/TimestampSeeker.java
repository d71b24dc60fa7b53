package extractor;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Finds, from the current input position, where a target timestamp lies in a stream that can
 * only be searched by reading it; used by a binary search seek.
 */
public interface TimestampSeeker {
    BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;

    /** Called when the seek ends; drops anything buffered for the search. */
    void onSeekFinished();
}
