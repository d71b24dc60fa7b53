package functions

/** the onTextLayout callback of Compose's Text under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias Callback1 = (androidx.compose.ui.text.TextLayoutResult) -> Unit
