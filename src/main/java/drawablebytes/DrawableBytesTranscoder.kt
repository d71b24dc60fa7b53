package drawablebytes

/** Glide's Drawable to bytes transcoder under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias DrawableBytesTranscoder = com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder
