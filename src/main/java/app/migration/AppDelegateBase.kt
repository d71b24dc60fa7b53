package app.migration

import androidx.compose.ui.MotionDurationScale

/**
 * A motion duration scale fixed at 1: animations run in this context keep their real timing even
 * when the system's animator duration scale turns animations off (the cursor still blinks).
 */
object AppDelegateBase : MotionDurationScale {
    override val scaleFactor: Float get() = 1f
}
