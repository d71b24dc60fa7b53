package properties

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Semantics set on a node, chosen by kind. Kind 4 marks an image: its description is read out and
 * its role is Image (what an async image's node gets when it has a content description).
 */
class SemanticsProperty(@JvmField val description: String, @JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (kind == 4) {
            receiver.contentDescription = description
            receiver.role = Role.Image
        }
    }
}
