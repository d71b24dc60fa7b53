package uriloaders

/** Glide's MediaStore video thumbnail loader factory under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias ContentUriFactory = com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader.Factory
