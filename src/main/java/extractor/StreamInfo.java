package extractor;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

/**
 * What the header of a FLAC stream says about its frames: the smallest frame size and the
 * stream's duration, with the stream metadata they come from.
 */
public final class StreamInfo {
    public final FlacStreamMetadata metadata;
    public final int frameSize;
    public final long durationUs;

    public StreamInfo(FlacStreamMetadata metadata) {
        this.metadata = metadata;
        this.frameSize = metadata.minFrameSize;
        this.durationUs = metadata.getDurationUs();
    }
}
