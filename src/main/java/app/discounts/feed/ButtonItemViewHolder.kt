/*
 * Binds a feed item's button data into a card-like row. It picks the jumbo or default button
 * layout, scales text and icon by fontSize, tints the root background and sets a click action.
 * bind() reads data.buttonData plus the column count of data.row, and takes both icon sizes from
 * dimension resources before any branch uses them.
 */
package app.discounts.feed

import app.actions.ActionHandler
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.good2go.app.R
import com.torlarel.app.model.DiscountsFeedResponse
import app.adapter.ActionClickListener
import app.binding.ItemBinding
import app.feed.ui.BaseFeedViewHolder2
import app.ui.AppGlobals

class ButtonItemViewHolder(
    val binding: ItemBinding,
    @JvmField val callbacks: ActionHandler,
    @JvmField val actionButton: Button?,
    private val useMargins: Boolean
): BaseFeedViewHolder2(binding.getRoot()) {
    companion object {
        const val DEFAULT_PADDING = 0
    }

    override fun bind(data: Any?) {
        data as DiscountsFeedResponse.FeedItem

        val mediumIconSize = binding.getRoot().context.resources.getDimension(R.dimen.padding_32dp).toInt()
        val largeIconSize = binding.getRoot().context.resources.getDimension(R.dimen.padding_48dp).toInt()

        // The row gets 16dp start and end margins only when useMargins is false; top and bottom
        // margins are left as they are.
        if (!useMargins) {
            val dims = binding.getRoot().context.resources.getDimension(R.dimen.padding_16dp).toInt()
            (binding.getRoot().layoutParams as ViewGroup.MarginLayoutParams).marginStart = dims
            (binding.getRoot().layoutParams as ViewGroup.MarginLayoutParams).marginEnd = dims
        }

        val background = data.buttonData
        // Any style other than "jumbo", including a null buttonData, shows the default button.
        val isJumbo = background?.style == "jumbo"

        if (isJumbo) {
            binding.jumboButton.visibility = VISIBLE
            binding.defaultButton.visibility = GONE
        } else {
            binding.defaultButton.visibility = VISIBLE
            binding.jumboButton.visibility = GONE
        }

        (binding.icon as View).layoutParams.let { (it as ConstraintLayout.LayoutParams).horizontalBias = if (background?.align.equals("left")) 0f else 0.5f }
        // The label is 14sp only when the item's row has exactly two columns; a null row or any
        // other count gives 24sp.
        binding.label.textSize = when {
            data.row != null && data.row.columns.toInt() == 2 -> 14f
            else -> 24f
        }
        binding.root.setBackgroundResource(R.drawable.button_item_background_primary)

        val tagLineView = binding.tagline.also {
            // fontSize "small" gives a 12sp plain tagline and a 32dp icon; any other value, null
            // included, gives 14sp bold and a 48dp icon, the same switch applied to the icon's
            // width and height below.
            it.textSize = when (background?.fontSize) {
                "small" -> 12f
                else -> 14f
            }

            it.typeface = when (background?.fontSize) {
                "small" -> Typeface.DEFAULT
                else -> Typeface.DEFAULT_BOLD
            }
        }

        (binding.icon as View).also { it.layoutParams.width = when (background?.fontSize) { "small" -> mediumIconSize else -> largeIconSize } }
        (binding.icon as View).also { it.layoutParams.height = when (background?.fontSize) { "small" -> mediumIconSize else -> largeIconSize } }


        // A null background_color falls back to AppGlobals.primaryColor; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, and text_color has no fallback.
        binding.root.backgroundTintList = ColorStateList.valueOf(Color.parseColor(background.background_color ?: AppGlobals.primaryColor))
        tagLineView.text = background.text
        tagLineView.setTextColor(Color.parseColor(background.text_color))
        binding.label.text = background.text
        binding.label.setTextColor(Color.parseColor(background.text_color))
        // With no icon, the row's height is set to the icon size for its fontSize, e.g. 32dp for
        // "small". With an icon, the same URL is loaded into both the icon and subtitle image
        // views and the height is left unchanged.
        if (background.icon.isNullOrEmpty()) {
            binding.root.layoutParams.height = when (background.fontSize) {
                "small" -> mediumIconSize
                else -> largeIconSize
            }
        } else {
            Glide.with(itemView).load(background.icon).into(binding.icon as ImageView)
            Glide.with(itemView).load(background.icon).into(binding.subtitle as ImageView)
        }

        binding.getRoot().setOnClickListener(ActionClickListener(background, this, data, 3))
    }
}

// ItemBinding.inflateButton (variant 3) keeps @id/jumboButton in waitState, @id/defaultButton in
// contentView, @id/jumboLabel in fineprint and the default button's @id/label in toggleButton.
private val ItemBinding.jumboButton get() = waitState
private val ItemBinding.defaultButton get() = contentView
private val ItemBinding.label get() = fineprint as TextView
private val ItemBinding.tagline get() = toggleButton as TextView
