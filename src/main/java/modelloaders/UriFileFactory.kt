package modelloaders

/** Glide's MediaStore Uri to File loader factory under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias UriFileFactory = com.bumptech.glide.load.model.MediaStoreFileLoader.Factory
