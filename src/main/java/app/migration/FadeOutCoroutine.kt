package app.migration

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationSpec

suspend fun Animatable<Float, AnimationVector1D>.fadeOut() {
    // Jumps to full opacity first, so the eased fade always starts from 1.
    snapTo(1f)
    animateWithEasing(0f, FadeEasing.DEFAULT)
}

/** Animates to [target] along [spec]; returns when the animation ends (never, for a repeating spec, until cancelled). */
private suspend fun Animatable<Float, AnimationVector1D>.animateWithEasing(target: Float, spec: AnimationSpec<Float>) {
    animateTo(target, spec)
}
