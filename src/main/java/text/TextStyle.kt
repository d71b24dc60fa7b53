package text

/** Compose's TextStyle under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias TextStyle = androidx.compose.ui.text.TextStyle
