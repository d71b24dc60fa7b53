package com.bumptech.glide.load.data

/** Glide's ByteBufferRewinder and ParcelFileDescriptorRewinder factories: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun h_2(tag: Int): DataRewinder.Factory<*> = when (tag) {
  1 -> ParcelFileDescriptorRewinder.Factory()
  2 -> com.bumptech.glide.load.resource.bytes.ByteBufferRewinder.Factory()
  else -> throw IllegalArgumentException("h_2 tag $tag")
}
