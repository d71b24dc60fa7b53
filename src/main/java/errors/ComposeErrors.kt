@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package errors

/** Compose runtime's error for a node emitted under the wrong applier, under the name com.bumptech.glide.e_2 calls. */
internal object ComposeErrors {
  @JvmStatic
  fun invalidApplier() {
    androidx.compose.runtime.invalidApplier()
  }
}
