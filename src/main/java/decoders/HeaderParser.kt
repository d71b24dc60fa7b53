package decoders

/** Glide's default image header parser under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias HeaderParser = com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
