package decoders

/** Glide's ExifInterface header parser under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias ExifHeaderParser = com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
