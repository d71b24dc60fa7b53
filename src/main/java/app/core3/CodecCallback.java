/*
 * Abstract media codec callback that subclasses implement to receive output buffer indices with
 * their BufferInfo, output format changes paired with the codec.BaseEncoder, and errors.
 */
package app.core3;

import android.media.MediaCodec;
import android.media.MediaFormat;

public abstract class CodecCallback {

    public abstract void onOutputBufferAvailable(int index, MediaCodec.BufferInfo info);

    public abstract void onOutputFormatChanged(codec.BaseEncoder encoder, MediaFormat output);

    public abstract void onError(Exception exception);
}
