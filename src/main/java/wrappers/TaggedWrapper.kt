package wrappers

/** the header parsers and array pool that Glide's AnimatedImageDecoder is built from: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
class TaggedWrapper(
  val parsers: List<com.bumptech.glide.load.ImageHeaderParser>,
  val tag: Int,
  val arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
)
