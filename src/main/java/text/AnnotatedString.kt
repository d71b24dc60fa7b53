package text

/** Compose's AnnotatedString under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias AnnotatedString = androidx.compose.ui.text.AnnotatedString
