package com.bumptech.glide.load.data

/** Glide's InputStreamRewinder.Factory: stands for the served Glide class under the shrunk, merged name that com.bumptech.glide.e_2 (a merged copy of Glide's registry set-up) calls. */
fun m_2(arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool): DataRewinder.Factory<*> =
  InputStreamRewinder.Factory(arrayPool)
