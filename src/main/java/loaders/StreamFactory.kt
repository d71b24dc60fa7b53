package loaders

/** Glide's ResourceLoader and AssetUriLoader stream factories: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun StreamFactory(tag: Int, resources: android.content.res.Resources): Any = when (tag) {
  10 -> com.bumptech.glide.load.model.ResourceLoader.StreamFactory(resources)
  else -> throw IllegalArgumentException("StreamFactory tag $tag")
}

fun StreamFactory(tag: Int, assets: android.content.res.AssetManager): Any = when (tag) {
  9 -> com.bumptech.glide.load.model.AssetUriLoader.StreamFactory(assets)
  else -> throw IllegalArgumentException("StreamFactory tag $tag")
}
