package app.migration

import app.animation.AlphaAnimator

suspend fun AlphaAnimator.fadeOut() {
    // Jumps to full opacity first, so the eased fade always starts from 1.
    animateTo(1f)
    animateWithEasing(0f, FadeEasing.DEFAULT)
}
