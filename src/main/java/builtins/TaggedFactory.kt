package builtins

/** Glide's StringLoader.AssetFileDescriptorFactory and ByteArrayLoader.ByteBufferFactory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun TaggedFactory(tag: Int): Any = when (tag) {
  6 -> com.bumptech.glide.load.model.ByteArrayLoader.ByteBufferFactory()
  7 -> com.bumptech.glide.load.model.StringLoader.AssetFileDescriptorFactory()
  else -> throw IllegalArgumentException("TaggedFactory tag $tag")
}
