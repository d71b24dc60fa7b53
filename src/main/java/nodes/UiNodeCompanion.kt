@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package nodes

import androidx.compose.ui.node.ComposeUiNode

/** Compose UI's ComposeUiNode companion (node constructor and setters), under the names com.bumptech.glide.e_2 uses. */
internal object UiNodeCompanion {
  val constructor: () -> ComposeUiNode
    get() = ComposeUiNode.Constructor
  val setMeasurePolicy
    get() = ComposeUiNode.SetMeasurePolicy
  val setLocalMap
    get() = ComposeUiNode.SetResolvedCompositionLocals
  val setModifier
    get() = ComposeUiNode.SetModifier
  val setCompositeKeyHash
    get() = ComposeUiNode.SetCompositeKeyHash
}
