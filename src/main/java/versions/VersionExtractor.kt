package versions

/** Firebase's library version extractor (reads a version from the Context), under the name com.bumptech.glide.e_2 uses. */
typealias VersionExtractor = com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<android.content.Context>
