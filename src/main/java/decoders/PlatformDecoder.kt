package decoders

/** Glide's ImageDecoder-based Bitmap decoders (API 28+): stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun PlatformDecoder(tag: Int): com.bumptech.glide.load.ResourceDecoder<*, *> = when (tag) {
  0 -> com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder()
  1 -> com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder()
  else -> throw IllegalArgumentException("PlatformDecoder tag $tag")
}
