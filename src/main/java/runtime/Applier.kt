package runtime

/** Compose's Applier (checked with `is`) under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias Applier = androidx.compose.runtime.Applier<*>
