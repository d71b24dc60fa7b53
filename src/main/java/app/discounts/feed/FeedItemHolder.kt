/*
 * Binds one discount feed item into a reusable card holder in one of two styles: a chart style,
 * with a circular progress bar, a transparent value tile and centred text, or an icon style, with
 * a Glide-loaded icon on a tile tinted with the primary colour. Both branches set the same
 * visibilities, text colours, gravities, text size and value-tile constraints, so a holder that
 * changes style on reuse carries nothing over. The shared text fields and the click handlers for
 * the footer, the button and the card are then set the same way for both styles. Each
 * primary-colour use parses AppGlobals.primaryColor, so a malformed string throws from
 * Color.parseColor.
 */
package app.discounts.feed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import app.binding.ProgressItemBinding
import app.actions.ActionHandler
import app.feed.ui.BaseFeedViewHolder2
import app.logs.Analytics
import app.ui.AppGlobals
import com.bumptech.glide.Glide
import com.good2go.app.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.torlarel.app.model.DiscountsFeedResponse

class FeedItemHolder(
    val binding: ProgressItemBinding, @JvmField val callbacks: ActionHandler) :
    BaseFeedViewHolder2(binding.root as FrameLayout) {
    override fun bind(data: Any) {
        val item = data as DiscountsFeedResponse.FeedItem
        val param: ConstraintLayout.LayoutParams
        // The type check ignores case, so "Chart" also picks the chart style, while a null or any
        // other type picks the icon style. In this branch a percentFull of 0.42 gives progress 42,
        // a missing value gives 0, and the track uses the primary colour at alpha 13 of 255.
        if (item.element.type!=null && item.element.type.equals("chart", true)) {
            (binding.extra as TextView).gravity =
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            binding.subtitle.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            binding.valueBackground.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            binding.subtitle.setTextColor(Color.BLACK)
            (binding.extra as TextView).setTextColor(itemView.resources.getColor(R.color.RT_GENERAL_TEXT))
            (binding.progressBar as CircularProgressBar).setVisibility(View.VISIBLE)
            (binding.icon as AppCompatImageView).visibility = View.GONE
            // percentFull is a fraction, the bar expects a percentage
            (binding.progressBar as CircularProgressBar).progress =
                item.element.percentFull?.toFloat()?.times(100) ?: 0.0f
            (binding.progressBar as CircularProgressBar).progressBarColor =
                Color.parseColor(
                    AppGlobals.primaryColor
                )
            (binding.progressBar as CircularProgressBar).backgroundProgressBarColor =
                ColorUtils.setAlphaComponent(
                    Color.parseColor(AppGlobals.primaryColor),
                    13
                )
            binding.subtitle.textSize = 24f
            // The value tile's own layout params are edited in place; with its start tied to the
            // divider, a bias of 0.5 puts it midway along its horizontal constraints.
            param = binding.valueBackground.layoutParams as ConstraintLayout.LayoutParams
            param.startToStart = (binding.divider as ConstraintLayout).id
            param.horizontalBias = 0.5f
        } else {
            (binding.extra as TextView).gravity = Gravity.START or Gravity.TOP
            binding.subtitle.gravity = Gravity.START or Gravity.BOTTOM
            binding.subtitle.setTextColor(Color.WHITE)
            (binding.extra as TextView).setTextColor(Color.WHITE)
            binding.valueBackground.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor))
            (binding.progressBar as CircularProgressBar).setVisibility(View.GONE)
            (binding.icon as AppCompatImageView).visibility = View.VISIBLE
            Glide.with(itemView).load(item.element.icon).into((binding.icon as AppCompatImageView))
            // Example: with primary 0xFF2060A0 the multiplier is 0x00DF9F5F, so a black pixel
            // becomes 0x2060A0 and a white pixel stays white, since 0xDF + 0x20 = 0xFF on red.
            if (item.element != null && item.element.iconTint == true) {
                // multiply by the inverted primary colour, then add the primary colour
                (binding.icon as AppCompatImageView).colorFilter = LightingColorFilter(
                    -1 - Color.parseColor(AppGlobals.primaryColor),
                    Color.parseColor(AppGlobals.primaryColor)
                )
            } else {
                (binding.icon as AppCompatImageView).colorFilter = null
            }
            binding.subtitle.textSize = 28f
            param = binding.valueBackground.layoutParams as ConstraintLayout.LayoutParams
            // In this style the tile starts at the guideline, and a bias of 0.2 shifts it toward
            // its start side.
            param.startToStart = binding.guideline.id
            param.horizontalBias = 0.2f
        }
        (binding.caption as TextView).text = item.element.subject
        val value = item.element.value
        binding.subtitle.text = value
        (binding.extra as TextView).text = item.element.valueFooter
        (binding.valueText as TextView).text = item.element.fineFooter
        val footer = binding.labelText as TextView
        // Unlike the chart check, action types are compared case-sensitively. A null action hides
        // both the footer and the button, and both still get their text even while hidden.
        footer.visibility =
            if (item.element?.action?.type == "text") View.VISIBLE else View.GONE
        footer.text = item.element.action?.text
        Analytics.onClick(footer, ActionClickCallback(this, item))

        val button = binding.button


        button.visibility =
            if (item.element?.action?.type == "button") View.VISIBLE else View.GONE
        button.text=item.element.action?.text?:(null)
        Analytics.onClick(button, CardActionCallback(this, item))

        (button.setBackgroundTintList(
            ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor))
        ))

        val root = binding.root as FrameLayout

        // The whole card gets its own ItemClickCallback, separate from the footer's
        // ActionClickCallback and the button's CardActionCallback, and all three are built from
        // this holder and the current item.
        Analytics.onClick(root, ItemClickCallback(this, item))

    }
}

// The variant-1 constructor of ProgressItemBinding (item_statistic.xml) keeps
// @id/textBackgroundContainer in footer, @id/footer in labelText and @id/button in title.
private val ProgressItemBinding.valueBackground get() = footer
private val ProgressItemBinding.button get() = title
