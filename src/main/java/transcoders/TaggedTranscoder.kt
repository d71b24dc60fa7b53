package transcoders

/** Glide's GifDrawableBytesTranscoder: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun TaggedTranscoder(tag: Int): com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder = when (tag) {
  8 -> com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder()
  else -> throw IllegalArgumentException("TaggedTranscoder tag $tag")
}
