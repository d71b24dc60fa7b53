package resolvers

/** Glide's UriLoader.FileDescriptorFactory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun ResolverFactory(tag: Int, contentResolver: android.content.ContentResolver): Any = when (tag) {
  9 -> com.bumptech.glide.load.model.UriLoader.FileDescriptorFactory(contentResolver)
  else -> throw IllegalArgumentException("ResolverFactory tag $tag")
}
