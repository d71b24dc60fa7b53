package decoders

/** Glide's StreamBitmapDecoder, BitmapDrawableDecoder and ResourceBitmapDecoder: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun WrappingDecoder(
  downsampler: com.bumptech.glide.load.resource.bitmap.Downsampler,
  tag: Int,
  arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
): com.bumptech.glide.load.ResourceDecoder<*, *> = when (tag) {
  2 -> com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder(downsampler, arrayPool)
  else -> throw IllegalArgumentException("WrappingDecoder tag $tag")
}

@Suppress("UNCHECKED_CAST")
fun WrappingDecoder(
  resources: android.content.res.Resources,
  decoder: com.bumptech.glide.load.ResourceDecoder<*, *>
): com.bumptech.glide.load.ResourceDecoder<*, *> =
  com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder(
    resources, decoder as com.bumptech.glide.load.ResourceDecoder<Any, android.graphics.Bitmap>
  )

fun WrappingDecoder(
  drawableDecoder: com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder,
  tag: Int,
  bitmapPool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
): com.bumptech.glide.load.ResourceDecoder<*, *> = when (tag) {
  1 -> com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder(drawableDecoder, bitmapPool)
  else -> throw IllegalArgumentException("WrappingDecoder tag $tag")
}
