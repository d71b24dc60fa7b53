package contextloaders

/** Glide's DirectResourceLoader and UriLoader stream factories: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun TaggedContextFactory(tag: Int, context: android.content.Context): Any = when (tag) {
  10 -> com.bumptech.glide.load.model.DirectResourceLoader.inputStreamFactory(context)
  else -> throw IllegalArgumentException("TaggedContextFactory tag $tag")
}

fun TaggedContextFactory(tag: Int, contentResolver: android.content.ContentResolver): Any = when (tag) {
  11 -> com.bumptech.glide.load.model.UriLoader.StreamFactory(contentResolver)
  else -> throw IllegalArgumentException("TaggedContextFactory tag $tag")
}
