package modifiers

/** Compose's empty Modifier (the Modifier companion) under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias EmptyModifier = androidx.compose.ui.Modifier.Companion
