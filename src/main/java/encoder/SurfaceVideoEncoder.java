/*
 * Configures a surface-fed AVC video encoder: createMediaFormat derives the output format from the
 * shared config, setupInputSurface keeps the codec's input Surface, and releaseResources frees
 * that surface, then the codec. The config field must be set before createMediaFormat runs.
 */
package encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import codec.BaseEncoder;
import config.EncoderConfig;
import app.store.SdkSettings;
import logging.Logger2;

public final class SurfaceVideoEncoder extends BaseEncoder {

    public EncoderConfig config;

    public Surface inputSurface;

    @Override public final MediaFormat createMediaFormat() {
        SdkSettings.getInstance();
        Logger2.d("IBG-Core", "Custom Video Encoder Config: null");

        // Height is rounded down to a multiple of 16 for the AVC encoder
        int h = (config.height / 16) * 16;
        // Only the height is rounded, so 1080 becomes 1072 (67 × 16), while the width passes
        // through unchanged.
        MediaFormat mf = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, config.width, h);
        // The Surface color format means frames arrive through the input Surface rather than
        // through byte buffers.
        mf.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        mf.setInteger(MediaFormat.KEY_BIT_RATE, 8000000);
        mf.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        mf.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);

        return mf;
    }

    @Override public final void setupInputSurface(MediaCodec codec) {
        inputSurface = codec.createInputSurface();
    }

    public final void releaseResources() {
        if (inputSurface != null) {
            inputSurface.release();
            // Nulling each field after release makes a repeated call skip it.
            inputSurface = null;
        }
        if (codec != null) {
            ((MediaCodec) codec).release();
            codec = null;
        }
    }

    public SurfaceVideoEncoder(String format) {
        super(format);
    }
}
