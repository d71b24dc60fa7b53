package fileloaders

/** Glide's FileLoader factories: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun FileLoaderFactory(tag: Int): Any = when (tag) {
  0 -> com.bumptech.glide.load.model.FileLoader.FileDescriptorFactory()
  1 -> com.bumptech.glide.load.model.FileLoader.StreamFactory()
  else -> throw IllegalArgumentException("FileLoaderFactory tag $tag")
}
