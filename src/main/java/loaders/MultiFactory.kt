package loaders

/** Glide's StreamEncoder, DataUrlLoader.StreamFactory and BitmapDrawableTranscoder: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun MultiFactory(tag: Int, arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool): Any = when (tag) {
  11 -> com.bumptech.glide.load.model.StreamEncoder(arrayPool)
  else -> throw IllegalArgumentException("MultiFactory tag $tag")
}

fun MultiFactory(tag: Int): Any = when (tag) {
  10 -> com.bumptech.glide.load.model.DataUrlLoader.StreamFactory<Any>()
  else -> throw IllegalArgumentException("MultiFactory tag $tag")
}

fun MultiFactory(resources: android.content.res.Resources): Any =
  com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder(resources)
