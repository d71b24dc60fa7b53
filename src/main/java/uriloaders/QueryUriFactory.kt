package uriloaders

/** Glide's QMediaStoreUriLoader factories (API 29+): stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun QueryUriFactory(context: android.content.Context, tag: Int): Any = when (tag) {
  0 -> com.bumptech.glide.load.model.stream.QMediaStoreUriLoader.FileDescriptorFactory(context)
  1 -> com.bumptech.glide.load.model.stream.QMediaStoreUriLoader.InputStreamFactory(context)
  else -> throw IllegalArgumentException("QueryUriFactory tag $tag")
}
