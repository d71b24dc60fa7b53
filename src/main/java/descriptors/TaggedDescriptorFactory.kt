package descriptors

/** Glide's DirectResourceLoader and UriLoader asset file descriptor factories: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun TaggedDescriptorFactory(tag: Int, context: android.content.Context): Any = when (tag) {
  8 -> com.bumptech.glide.load.model.DirectResourceLoader.assetFileDescriptorFactory(context)
  else -> throw IllegalArgumentException("TaggedDescriptorFactory tag $tag")
}

fun TaggedDescriptorFactory(tag: Int, contentResolver: android.content.ContentResolver): Any = when (tag) {
  9 -> com.bumptech.glide.load.model.UriLoader.AssetFileDescriptorFactory(contentResolver)
  else -> throw IllegalArgumentException("TaggedDescriptorFactory tag $tag")
}
