package bytes

/** Glide's BitmapBytesTranscoder: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun BitmapBytesTranscoder(tag: Int): com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder = when (tag) {
  5 -> com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder()
  else -> throw IllegalArgumentException("BitmapBytesTranscoder tag $tag")
}
