@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Shared helpers under the name com.bumptech.glide.e_2 calls them by. */
object SharedHelpers {
  /**
   * Compose's Updater.set for a node being emitted: applies the setter to the node when inserting
   * or when the value differs from the remembered one (Updater.set hands on to the composer).
   */
  @JvmStatic
  fun <T, V> update(composer: Composer, value: V, setter: T.(V) -> Unit) {
    Updater<T>(composer).set(value, setter)
  }
}
