package drawablebytes

/** Glide's DrawableBytesTranscoder: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
@Suppress("UNUSED_PARAMETER")
fun DrawableBytesTranscoder(
  bitmapPool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool,
  bitmapBytesTranscoder: com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder,
  gifBytesTranscoder: com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder,
  tag: Int,
  flags: Int
): com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder =
  com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder)
