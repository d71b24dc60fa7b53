/*
 * Builds a card row from a ListItemBinding2 whose root view is a ConstraintLayout, and in init,
 * once per holder, sizes the card to a third of the screen width less padding and tints its icon
 * with the app-wide primary color.
 */
package app.feed.ui

import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding2
import compat.CompatHelpers
import kotlin.math.roundToInt
import app.ui.AppGlobals

class DiscountCardViewHolder(val binding: ListItemBinding2) : RecyclerView.ViewHolder(
    when (binding.variant) {
        VIEW_TYPE_CARD -> binding.rootView as ConstraintLayout
        else -> binding.rootView as ConstraintLayout
    }
) {
    companion object {
        const val VIEW_TYPE_CARD = 0
    }

    init {
        // Card width: a third of the screen width minus 64dp of padding
        val displayMetrics = itemView.context.resources.displayMetrics
        val padding = CompatHelpers.dpToPx(64, itemView.context)
        // For example, if widthPixels is 1080 and dpToPx returns 192, the card is (1080 - 192) / 3
        // = 296 px wide.
        val targetWidth = ((displayMetrics.widthPixels - padding) / 3).roundToInt()

        // The item view must already carry RecyclerView.LayoutParams, which happens when it is
        // inflated against its RecyclerView parent; otherwise this cast throws.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = targetWidth

        // Tint the icon with the app's primary color
        val btnImage = binding.itemIcon as ImageView
        btnImage.setColorFilter(Color.parseColor(AppGlobals.primaryColor))
    }
}
