package drawables

/** Glide's resource Uri to Drawable decoder under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias ResourceDrawableDecoder = com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
