@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/**
 * The restart lambda of com.bumptech.glide.e_2.c (Text with minLines): re-runs it with the
 * caller's arguments, its changed flags forced to re-check (bit 0) and its default flags as given.
 */
class TextWithMinLinesRestart(
  private val text: String,
  private val modifier: Modifier?,
  private val style: TextStyle?,
  private val onTextLayout: ((TextLayoutResult) -> Unit)?,
  private val overflow: Int,
  private val softWrap: Boolean,
  private val maxLines: Int,
  private val minLines: Int,
  private val changedFlags: Int,
  private val defaultFlags: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, force: Int) {
    com.bumptech.glide.e_2.c(
      text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer,
      updateChangedFlags(changedFlags or 1), defaultFlags
    )
  }
}
