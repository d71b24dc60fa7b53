package images

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measure policy of an async image's node: it has no children and takes the smallest size its
 * constraints allow; the painter modifier in front of it does the sizing and drawing.
 */
class BoxAlignment private constructor() : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.minWidth, constraints.minHeight) {}

    companion object {
        @JvmField
        val instance = BoxAlignment()
    }
}
