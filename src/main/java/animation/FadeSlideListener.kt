/*
 * Copies each frame's animated value onto a view as alpha or translationY, depending on mode; a
 * null target ignores updates, and a non-Float value throws on the cast.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

class FadeSlideListener(
    private val target: View?,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // mode 0 fades, every other mode slides vertically
        when (mode) {
            0 -> target?.alpha = animation.animatedValue as Float
            else -> target?.translationY = animation.animatedValue as Float
        }
    }
}
