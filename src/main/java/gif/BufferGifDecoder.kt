package gif

/** Glide's ByteBuffer GIF decoder under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias BufferGifDecoder = com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
