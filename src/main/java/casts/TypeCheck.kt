package casts

/**
 * The shrinker's vestige of a checked cast: where it proved a value's cast could never be used
 * (the code after it throws, or the result is dropped), only this call on the value stays. It does
 * nothing with the value. Called by com.bumptech.glide.e_2 under this name.
 */
object TypeCheck {
  @JvmStatic
  fun check(@Suppress("UNUSED_PARAMETER") value: Any?) {
  }
}
