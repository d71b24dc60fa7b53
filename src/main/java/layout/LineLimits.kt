@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

/** Compose foundation's check of a text's minLines and maxLines, under the name com.bumptech.glide.e_2 calls. */
object LineLimits {
  @JvmStatic
  fun validate(minLines: Int, maxLines: Int) {
    androidx.compose.foundation.text.validateMinMaxLines(minLines, maxLines)
  }
}
