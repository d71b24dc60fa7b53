package decoding

/** Glide's ResourceDecoder, used without type arguments under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias ResourceDecoder = com.bumptech.glide.load.ResourceDecoder<*, *>
