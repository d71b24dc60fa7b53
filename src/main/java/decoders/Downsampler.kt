package decoders

/** Glide's Downsampler under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias Downsampler = com.bumptech.glide.load.resource.bitmap.Downsampler
