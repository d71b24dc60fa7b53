package builtins

/** Glide's ByteArrayLoader.StreamFactory and StringLoader.FileDescriptorFactory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun TaggedLoaderFactory(tag: Int): Any = when (tag) {
  6 -> com.bumptech.glide.load.model.ByteArrayLoader.StreamFactory()
  7 -> com.bumptech.glide.load.model.StringLoader.FileDescriptorFactory()
  else -> throw IllegalArgumentException("TaggedLoaderFactory tag $tag")
}
