package attributes

/** Sets a user attribute sent with reports (Instabug.setUserAttribute), under the name com.bumptech.glide.e_2 calls. */
object UserAttributes {
  @JvmStatic
  fun put(key: String, value: String) {
    com.instabug.library.Instabug.setUserAttribute(key, value)
  }
}
