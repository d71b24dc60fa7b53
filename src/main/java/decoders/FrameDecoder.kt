package decoders

/** Glide's GIF frame decoder (GifDecoder to Bitmap) under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias FrameDecoder = com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
