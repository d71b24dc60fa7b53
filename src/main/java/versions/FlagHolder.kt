package versions

/** Glide's ResourceUriLoader stream factory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun FlagHolder(tag: Int, context: android.content.Context): Any = when (tag) {
  12 -> com.bumptech.glide.load.model.ResourceUriLoader.newStreamFactory(context)
  else -> throw IllegalArgumentException("FlagHolder tag $tag")
}
