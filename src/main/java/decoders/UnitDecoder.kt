package decoders

/** Glide's UnitBitmapDecoder, UnitDrawableDecoder and FileDecoder: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun UnitDecoder(tag: Int): Any = when (tag) {
  0 -> com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder()
  1 -> com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder()
  2 -> com.bumptech.glide.load.resource.file.FileDecoder()
  else -> throw IllegalArgumentException("UnitDecoder tag $tag")
}
