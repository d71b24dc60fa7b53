package decode;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * The pool of byte and int arrays that image header readers borrow their buffers from (Glide's
 * ArrayPool).
 */
public interface DecodeOptions extends ArrayPool {
}
