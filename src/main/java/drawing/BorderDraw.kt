package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import graphics.DrawScopeHolder

/**
 * Border drawing for Java callers: hands on to Compose's DrawScope.drawRect. Offsets and sizes
 * come packed in a Long (x or width in the high 32 bits, y or height in the low 32, as float bits);
 * [defaults] marks the arguments left at their default (bit 1 topLeft: the origin, bit 2 size:
 * the rest of the draw area, bit 3 alpha: 1, bit 4 style: Fill).
 */
object BorderDraw {
    @JvmStatic
    fun drawRect(
        scope: DrawScope,
        brush: DrawScopeHolder,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: StrokeStyle?,
        defaults: Int,
    ) {
        val origin = if (defaults and 2 != 0) Offset.Zero else Offset(highFloat(topLeft), lowFloat(topLeft))
        val area = if (defaults and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y)
        else Size(highFloat(size), lowFloat(size))
        scope.drawRect(
            brush = brush.brush,
            topLeft = origin,
            size = area,
            alpha = if (defaults and 8 != 0) 1.0f else alpha,
            style = if (defaults and 16 != 0) Fill else style!!.style,
        )
    }

    private fun highFloat(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    private fun lowFloat(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
