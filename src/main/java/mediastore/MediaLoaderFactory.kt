package mediastore

/** Glide's MediaStoreImageThumbLoader.Factory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun MediaLoaderFactory(context: android.content.Context, tag: Int): Any = when (tag) {
  0 -> com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader.Factory(context)
  else -> throw IllegalArgumentException("MediaLoaderFactory tag $tag")
}
