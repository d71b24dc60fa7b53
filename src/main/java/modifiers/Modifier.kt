package modifiers

/** Compose's Modifier under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias Modifier = androidx.compose.ui.Modifier
