package modelloaders

/** Glide's ResourceUriLoader asset file descriptor factory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun UriDescriptorFactory(context: android.content.Context, tag: Int): Any = when (tag) {
  0 -> com.bumptech.glide.load.model.ResourceUriLoader.newAssetFileDescriptorFactory(context)
  else -> throw IllegalArgumentException("UriDescriptorFactory tag $tag")
}
