package decoders

/** Glide's Bitmap encoder under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias BitmapEncoder = com.bumptech.glide.load.resource.bitmap.BitmapEncoder
