package tagged

/** Glide's ByteBufferFileLoader.Factory and UrlUriLoader.StreamFactory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun SwitchLoaderFactory(tag: Int): Any = when (tag) {
  6 -> com.bumptech.glide.load.model.ByteBufferFileLoader.Factory()
  7 -> com.bumptech.glide.load.model.UrlUriLoader.StreamFactory()
  else -> throw IllegalArgumentException("SwitchLoaderFactory tag $tag")
}
