/*
 * Writes an animator's current float value onto a view's scale on each update; a null target turns
 * every update into a no-op.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

class ScaleUpdateListener(
    private val target: View?,
    private val animator: ValueAnimator,
    private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The value comes from the animator passed at construction, not from the animation argument,
     * so attaching this listener to a different animator still applies the stored animator's
     * value.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // mode 0 scales both axes, every other mode only the vertical one
        when (mode) {
            0 -> {
                target?.scaleX = animator.animatedValue as Float
                target?.scaleY = animator.animatedValue as Float
            }
            else -> target?.scaleY = animator.animatedValue as Float
        }
    }
}
