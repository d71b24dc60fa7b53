package drawables

/** Glide's AnimatedImageDecoder stream and ByteBuffer decoders (API 28+): stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun AnimatedDecoder(tag: Int, source: wrappers.TaggedWrapper): com.bumptech.glide.load.ResourceDecoder<*, *> = when (tag) {
  0 -> com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder.byteBufferDecoder(source.parsers, source.arrayPool)
  1 -> com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder.streamDecoder(source.parsers, source.arrayPool)
  else -> throw IllegalArgumentException("AnimatedDecoder tag $tag")
}
