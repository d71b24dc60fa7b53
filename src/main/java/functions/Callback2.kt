package functions

/** a composable lambda (composer, changed flags) under the name that com.bumptech.glide.e_2 (a merged copy of library code) uses. */
typealias Callback2 = (androidx.compose.runtime.Composer, Int) -> Unit
