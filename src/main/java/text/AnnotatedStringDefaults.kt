package text

import androidx.compose.ui.text.SpanStyle

/**
 * AnnotatedString as com.bumptech.glide.e_2 builds it: the text, its span styles, and a mask of the
 * arguments left to their defaults (2: span styles, 4: paragraph styles), as Compose's default
 * constructor takes them. A defaulted argument is an empty list.
 */
fun AnnotatedString(
  text: String,
  spanStyles: List<androidx.compose.ui.text.AnnotatedString.Range<SpanStyle>>?,
  defaults: Int
): androidx.compose.ui.text.AnnotatedString =
  androidx.compose.ui.text.AnnotatedString(
    text,
    if ((defaults and 2) != 0 || spanStyles == null) emptyList() else spanStyles
  )
