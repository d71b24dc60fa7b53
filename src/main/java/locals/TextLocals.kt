@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package locals

/** Compose foundation's composition locals that text reads, under the names com.bumptech.glide.e_2 uses. */
internal object TextLocals {
  val registrar = androidx.compose.foundation.text.selection.LocalSelectionRegistrar
}
