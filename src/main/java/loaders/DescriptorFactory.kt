package loaders

/** Glide's ResourceLoader and AssetUriLoader file descriptor factories: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun DescriptorFactory(tag: Int, resources: android.content.res.Resources): Any = when (tag) {
  8 -> com.bumptech.glide.load.model.ResourceLoader.AssetFileDescriptorFactory(resources)
  else -> throw IllegalArgumentException("DescriptorFactory tag $tag")
}

fun DescriptorFactory(tag: Int, assets: android.content.res.AssetManager): Any = when (tag) {
  7 -> com.bumptech.glide.load.model.AssetUriLoader.FileDescriptorFactory(assets)
  else -> throw IllegalArgumentException("DescriptorFactory tag $tag")
}
