/*
 * Wraps a pointer icon type, compared and hashed by its integer type alone, so equal types are
 * interchangeable.
 */
package app.density

import androidx.compose.ui.input.pointer.PointerIcon

class AndroidPointerIconType(val type: Int) : PointerIcon {
    override fun equals(other: Any?): Boolean = this === other || other is AndroidPointerIconType && this.type == other.type
    override fun hashCode(): Int = type.hashCode()
    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
