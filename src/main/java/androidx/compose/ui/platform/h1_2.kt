package androidx.compose.ui.platform

/**
 * Not a library class: Compose UI's composition locals file (CompositionLocals.kt) under the shrunk
 * name that com.bumptech.glide.e_2 reads them by; h is LocalFontFamilyResolver.
 */
object h1_2 {
  @JvmField
  val h = LocalFontFamilyResolver
}
