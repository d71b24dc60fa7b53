package textui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The measure policy of a text node that has no children (Compose foundation's EmptyMeasurePolicy,
 * private to the library): it takes the largest size the constraints allow and places nothing.
 * Called by com.bumptech.glide.e_2 (a merged copy of Compose's BasicText) under this name.
 */
object EmptyMeasurePolicy : MeasurePolicy {
  val instance: EmptyMeasurePolicy
    get() = this

  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
    layout(constraints.maxWidth, constraints.maxHeight) {}
}
