package urlloaders

/** Glide's HttpGlideUrlLoader.Factory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun UrlLoaderFactory(tag: Int): Any = when (tag) {
  9 -> com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Factory()
  else -> throw IllegalArgumentException("UrlLoaderFactory tag $tag")
}
