package transcoders

/**
 * Stands for Glide's VideoDecoder.AssetFileDescriptorInitializer (package-private in Glide) under the
 * shrunk name com.bumptech.glide.e_2 uses: it picks the AssetFileDescriptor form of decoders.VideoDecoder.
 */
class AssetInitializer(@Suppress("unused") private val unused: Any?)
