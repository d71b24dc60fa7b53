package decoders

/** Glide's ByteBufferBitmapDecoder and ParcelFileDescriptorBitmapDecoder: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun DownsamplerDecoder(downsampler: com.bumptech.glide.load.resource.bitmap.Downsampler, tag: Int): com.bumptech.glide.load.ResourceDecoder<*, *> = when (tag) {
  0 -> com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder(downsampler)
  1 -> com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder(downsampler)
  else -> throw IllegalArgumentException("DownsamplerDecoder tag $tag")
}
