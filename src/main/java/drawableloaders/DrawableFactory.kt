package drawableloaders

/** Glide's DirectResourceLoader drawable factory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun DrawableFactory(context: android.content.Context, tag: Int): Any = when (tag) {
  0 -> com.bumptech.glide.load.model.DirectResourceLoader.drawableFactory(context)
  else -> throw IllegalArgumentException("DrawableFactory tag $tag")
}
