package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** The alpha (0..1) of a blinking text cursor: Compose's float Animatable, under the name the fade coroutines use. */
typealias AlphaAnimator = Animatable<Float, AnimationVector1D>
