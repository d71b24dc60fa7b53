package shared

/**
 * The String companion that Kotlin reads before String.format (kotlin.jvm.internal.StringCompanionObject),
 * under the shrunk name com.bumptech.glide.e_2 reads it by.
 */
object SharedState {
  val value: String.Companion
    get() = String
}
