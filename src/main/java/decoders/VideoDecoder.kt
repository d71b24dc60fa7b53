package decoders

import transcoders.AssetInitializer

/** Glide's VideoDecoder under the name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) uses. */
typealias VideoDecoder = com.bumptech.glide.load.resource.bitmap.VideoDecoder<*>

/** Glide's AssetFileDescriptor video frame decoder (VideoDecoder.asset), built as e_2 builds it. */
fun VideoDecoder(
  bitmapPool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool,
  initializer: AssetInitializer
): com.bumptech.glide.load.ResourceDecoder<android.content.res.AssetFileDescriptor, android.graphics.Bitmap> =
  com.bumptech.glide.load.resource.bitmap.VideoDecoder.asset(bitmapPool)
