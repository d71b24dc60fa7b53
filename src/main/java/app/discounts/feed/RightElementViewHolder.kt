/*
 * Binds a feed item's element into a title row with a left subject, an optional subtitle and an
 * optional right-hand element that can be text, an icon or a tinted label. bind() first applies
 * margins and the subject's font settings. It then uses right.type to choose which of the right
 * text, primaryView and labelView are shown. Finally it attaches or clears click handlers
 * depending on right.routeType.
 */
package app.discounts.feed

import app.actions.ActionHandler
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.good2go.app.R
import com.torlarel.app.model.DiscountsFeedResponse
import app.binding.ModalItemBinding
import app.feed.ui.BaseFeedViewHolder2
import app.ui.AppGlobals

class RightElementViewHolder(
    private val binding: ModalItemBinding,
    @JvmField val callbacks: ActionHandler,
    private val useMargins: Boolean,
) : BaseFeedViewHolder2(binding.root) {
    companion object {
        const val DEFAULT_PADDING = 0
    }

    override fun bind(data: Any?) {
        data as DiscountsFeedResponse.FeedItem

        // When useMargins is true, all four margins become 16dp and a layout pass is requested so
        // the new margins take effect.
        if (useMargins) {
            (binding.root.layoutParams as RecyclerView.LayoutParams).also {
                val dims = binding.root.context.resources.getDimension(R.dimen.padding_16dp).toInt()

                it.setMargins(dims, dims, dims, dims)
                binding.root.requestLayout()
            }
        }

        (binding.subjectView as TextView).also {
            // fontSize "small" gives a 14sp plain subject; anything else, null included, gives
            // 16sp bold.
            it.textSize = when (data.element?.fontSize) {
                "small" -> 14f
                else -> 16f
            }

            it.typeface = when (data.element?.fontSize) {
                "small" -> Typeface.DEFAULT
                else -> Typeface.DEFAULT_BOLD
            }
        }.text = data.element.left
        binding.subTitle.also {
            // Only a null subtitle hides the view; an empty string keeps it visible with no text.
            it.visibility = when (data.element.subtitle) {
                null -> GONE
                else -> VISIBLE
            }
        }.text = data.element.subtitle

        // A null right element hides the right text view, primaryView and labelView.
        when (data.element.right) {
            null -> {
                binding.right.visibility = GONE
                (binding.primaryView as View).visibility = GONE
                binding.labelView.visibility = GONE
            }

            else -> {
                binding.right.also {
                    // Each branch below sets the right view's visibility again; INVISIBLE rather
                    // than GONE keeps a hidden view's space in the layout.
                    it.visibility = VISIBLE
                    when {
                        // A null type matches neither "text" nor "icon" and falls through to the
                        // label branch.
                        data.element?.right?.type.equals("text") -> {
                            (binding.primaryView as View).visibility = INVISIBLE
                            it.visibility = VISIBLE
                            binding.labelView.visibility = GONE
                            binding.right.text = data.element?.right?.text

                            // A null or empty color leaves the right text's current color
                            // unchanged.
                            if (!data.element?.right?.color.isNullOrEmpty()) {
                                binding.right.setTextColor(Color.parseColor(data.element?.right?.color))
                            }
                        }

                        data.element?.right?.type.equals("icon") -> {
                            (binding.primaryView as ImageView).also {
                                it.visibility = VISIBLE
                                Glide.with(itemView).load(data.element?.right?.icon).into(
                                    it,
                                )
                            }
                            binding.right.visibility = INVISIBLE
                            binding.labelView.visibility = GONE
                        }

                        else -> {
                            (binding.primaryView as View).visibility = INVISIBLE
                            binding.right.visibility = INVISIBLE
                            binding.labelView.visibility = GONE

                            // The label is shown, tinted with AppGlobals.primaryColor, only for
                            // non-empty text; e.g. an unknown type with text "NEW" shows a badge
                            // reading NEW while the other two views stay invisible.
                            if (!data.element?.right?.text.isNullOrEmpty()) {
                                (binding.labelView as TextView).apply {
                                    visibility = VISIBLE
                                    backgroundTintList = ColorStateList.valueOf(
                                        Color.parseColor(AppGlobals.primaryColor),
                                        )
                                }.text = data.element?.right?.text
                            }
                        }
                    }

                    // A non-null routeType makes the right text bold and gives primaryView and the
                    // right text ItemClickListeners with 0 and 1. Otherwise both listeners are set
                    // to null, so a recycled holder drops handlers from an earlier bind.
                    if (data.element?.right?.routeType != null) {
                        binding.right.typeface = Typeface.DEFAULT_BOLD

                        (binding.primaryView as View).setOnClickListener(ItemClickListener(this, data, 0))
                        binding.right.setOnClickListener(ItemClickListener(this, data, 1))
                    } else {
                        binding.right.typeface = Typeface.DEFAULT
                        (binding.primaryView as View).setOnClickListener(null)
                        binding.right.setOnClickListener(null)
                    }
                }
            }
        }
    }
}

// Kind 11 of ModalItemBinding (item_title.xml) keeps @id/right in finePrintView and @id/subTitle in containerView.
private val ModalItemBinding.right get() = finePrintView as TextView
private val ModalItemBinding.subTitle get() = containerView as TextView
