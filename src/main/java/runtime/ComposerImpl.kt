@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

/** Compose's ComposerImpl (internal to the runtime) under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
internal typealias ComposerImpl = androidx.compose.runtime.ComposerImpl
