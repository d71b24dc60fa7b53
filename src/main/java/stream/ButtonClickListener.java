package stream;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

import decode.DecodeOptions;

/**
 * A buffered stream over an image whose buffer is borrowed from the decode options' array pool
 * (Glide's recyclable buffered stream).
 */
public final class ButtonClickListener extends RecyclableBufferedInputStream {
    public ButtonClickListener(InputStream in, DecodeOptions options) {
        super(in, options);
    }
}
