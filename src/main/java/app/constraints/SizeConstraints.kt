package app.constraints

import androidx.compose.ui.unit.Constraints

/** Reads the bounds of a Compose [Constraints] value that is carried around as its packed Long. */
object SizeConstraints {
    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    /** Int.MAX_VALUE when the width is unbounded. */
    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    /** Int.MAX_VALUE when the height is unbounded. */
    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
