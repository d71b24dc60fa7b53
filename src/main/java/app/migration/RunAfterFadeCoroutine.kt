package app.migration

import app.animation.AlphaAnimator
import kotlinx.coroutines.withContext

suspend fun AlphaAnimator.runAfterFade() {
    // Runs the fade in the AppDelegateBase context; the caller resumes only when it completes.
    withContext(AppDelegateBase) {
        fadeOut()
    }
}
