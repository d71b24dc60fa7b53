package runtime

/** Compose's Composer under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias Composer = androidx.compose.runtime.Composer
