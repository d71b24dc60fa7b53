package frames;

import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import extractor.StreamInfo;
import media.ParsableBytes;
import pool.BufferPool;

/**
 * Checks whether bytes read at a sync code start a valid FLAC frame header of the stream; the
 * check is ExoPlayer's FlacFrameReader.
 */
public final class FrameMatcher {
    private FrameMatcher() {
    }

    /** True when header holds a frame header that fits info; result.offset gets the frame's first sample number. */
    public static boolean matchesRecord(ParsableBytes header, StreamInfo info, int syncCode, BufferPool result) {
        FlacFrameReader.SampleNumberHolder holder = new FlacFrameReader.SampleNumberHolder();
        boolean matches = FlacFrameReader.checkAndReadFrameHeader(new ParsableByteArray(header.data, header.length), info.metadata, syncCode, holder);
        if (matches) {
            result.offset = holder.sampleNumber;
        }
        return matches;
    }
}
