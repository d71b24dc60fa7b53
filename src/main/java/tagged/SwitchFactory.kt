package tagged

/** Glide's UrlLoader.StreamFactory and GifDrawableEncoder: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun SwitchFactory(tag: Int): Any = when (tag) {
  7 -> com.bumptech.glide.load.model.stream.UrlLoader.StreamFactory()
  8 -> com.bumptech.glide.load.resource.gif.GifDrawableEncoder()
  else -> throw IllegalArgumentException("SwitchFactory tag $tag")
}
