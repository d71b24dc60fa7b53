@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package textui

import androidx.compose.ui.node.ComposeUiNode

/** The factory a text node is created with: hands on to the layout node constructor (ComposeUiNode.Constructor). */
internal class NodeFactory(private val constructor: () -> ComposeUiNode, @Suppress("unused") private val tag: Int) : () -> ComposeUiNode {
  override fun invoke(): ComposeUiNode = constructor()
}
