package environment

/** The user attributes as the JSON a report's state keeps (as StateBuilder reads them), under the name com.bumptech.glide.e_2 calls. */
object EnvironmentInfo {
  @JvmStatic
  fun collect(): String? = app.util.AppUtils.getUserAttributesJson()
}
