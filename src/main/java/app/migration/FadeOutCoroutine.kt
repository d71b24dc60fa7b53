package app.migration

import app.animation.AlphaAnimator
import androidx.compose.animation.core.AnimationSpec

suspend fun AlphaAnimator.fadeOut() {
    // Jumps to full opacity first, so the eased fade always starts from 1.
    snapTo(1f)
    animateWithEasing(0f, FadeEasing.DEFAULT)
}

/** Animates to [target] along [spec]; returns when the animation ends (never, for a repeating spec, until cancelled). */
private suspend fun AlphaAnimator.animateWithEasing(target: Float, spec: AnimationSpec<Float>) {
    animateTo(target, spec)
}
