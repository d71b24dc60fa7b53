@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package keys

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Writes a layout node's composite key hash: remembers the hash, then applies the setter to the node. */
internal object KeyHashHelper {
  @JvmStatic
  fun apply(hash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
  }
}
