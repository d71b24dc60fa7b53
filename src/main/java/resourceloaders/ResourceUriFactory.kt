package resourceloaders

/** Glide's ResourceLoader.UriFactory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun ResourceUriFactory(tag: Int, resources: android.content.res.Resources): Any = when (tag) {
  10 -> com.bumptech.glide.load.model.ResourceLoader.UriFactory(resources)
  else -> throw IllegalArgumentException("ResourceUriFactory tag $tag")
}
