/*
 * Runs fadeOut on the AppDelegateBase context, returning once the alpha fade from 1 to 0 ends.
 */
package app.migration

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.withContext

suspend fun Animatable<Float, AnimationVector1D>.runAfterFade() {
    withContext(AppDelegateBase) {
        fadeOut()
    }
}
