package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

/**
 * A MediaCodec encoder of one MIME type (format). Subclasses give the output format and, when they
 * are fed through a surface, make that surface between configure and start. codec is the
 * MediaCodec while the encoder is prepared, null otherwise.
 */
public abstract class BaseEncoder {
    public final String format;
    public Object codec;

    public BaseEncoder(String format) {
        this.format = format;
    }

    public abstract MediaFormat createMediaFormat();

    /** Called after configure and before start; encoders fed through byte buffers need nothing. */
    public void setupInputSurface(MediaCodec codec) {
    }

    /** Creates the encoder for format, configures it with createMediaFormat and starts it. */
    public void prepare() throws IOException {
        MediaCodec mediaCodec = MediaCodec.createEncoderByType(format);
        try {
            mediaCodec.configure(createMediaFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            setupInputSurface(mediaCodec);
            mediaCodec.start();
        } catch (RuntimeException e) {
            mediaCodec.release();
            throw e;
        }
        codec = mediaCodec;
    }
}
