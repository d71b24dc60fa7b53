package gif

/** Glide's InputStream GIF decoder under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias StreamGifDecoder = com.bumptech.glide.load.resource.gif.StreamGifDecoder
