package transport;

import bits.SegmentConfig;
import bytes.ByteSink;

/** Asked to encode into sink with the given segment layout and encoder settings. */
public interface ButtonClickListener {
    void onEncode(ByteSink sink, SegmentConfig config, EncoderConfig encoderConfig);
}
