package gif

/** Glide's GifDrawable under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias GifDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
