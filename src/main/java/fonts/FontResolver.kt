package fonts

/** Compose's font family resolver under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias FontResolver = androidx.compose.ui.text.font.FontFamily.Resolver
