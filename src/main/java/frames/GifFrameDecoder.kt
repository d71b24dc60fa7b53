package frames

/** Glide's GifDecoder (the model type of GIF frames) under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias GifFrameDecoder = com.bumptech.glide.gifdecoder.GifDecoder
