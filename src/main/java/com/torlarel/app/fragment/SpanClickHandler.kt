/*
 * ClickableSpan with two behaviours chosen by mode. In mode 0, target is a Piece and payload a
 * ModalFragment: a click clears the text selection, goes back, then gives the Piece to the
 * fragment's listener, and the span is drawn in the Piece's color without an underline. In any
 * other mode, target is an optional callback that gets the URLSpan payload's url, and drawing is
 * left to ClickableSpan.
 */
package com.torlarel.app.fragment

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

class SpanClickHandler(
    private val target: Any?,
    private val mode: Int,
    private val payload: Any?,
) : ClickableSpan() {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val textView = view as TextView
                val text = textView.text
                // Collapsing the selection to offset 0 removes the highlight the click left on the
                // span; the cast needs the TextView to hold Spannable text.
                Selection.setSelection(text as Spannable, 0)
                textView.invalidate()
                
                val modalFragment = payload as ModalFragment
                // Back is pressed before the listener runs, so the listener is called after the
                // modal is dismissed.
                modalFragment.requireActivity().onBackPressed()
                
                val listener = modalFragment.listener
                if (listener != null) {
                    listener.invoke(target as com.torlarel.app.dialog.Piece)
                }
            }
            else -> {
                val listener = target as ((Any?) -> Any?)?
                if (listener != null) {
                    listener.invoke((payload as URLSpan).url)
                }
            }
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        when (mode) {
            0 -> {
                val piece = target as com.torlarel.app.dialog.Piece
                // Color.parseColor throws IllegalArgumentException if the Piece's color string
                // cannot be parsed.
                textPaint.color = Color.parseColor(piece.color)
                textPaint.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(textPaint)
            }
        }
    }
}
