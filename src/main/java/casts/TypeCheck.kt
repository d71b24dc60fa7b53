package casts

/**
 * The shrinker's vestige of a checked cast: only this call on the value stays where the cast was.
 * It does nothing with the value. Called by com.bumptech.glide.e_2 under this name.
 */
object TypeCheck {
  @JvmStatic
  fun check(@Suppress("UNUSED_PARAMETER") value: Any?) {
  }
}
