/*
 * Shows a set of reward statistic entries inside an XML-inflated custom view. onFinishInflate
 * binds the container, brand icon and arrow, and the constructor injects a DataStoreManager.
 * populateStats then reads loyalty and app config to color, fill and wire each entry. Entries and
 * the icon forward taps through DispatchingClickListener to the given ReceiptActionListener,
 * tagged with a code and the tapped object. populateStats needs both inflation and injection done
 * first, since it uses their lateinit fields.
 */
package com.torlarel.app.listItem

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.good2go.app.R
import com.torlarel.app.fragment.DispatchingClickListener
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.SubHeaderData

import app.network.DataStoreManager

import app.injection.ReceiverComponentImpl

import kotlin.math.roundToInt

import kotlinx.coroutines.runBlocking

import listeners.ReceiptActionListener

import rewards.BaseRewardView
import rewards.ComponentProvider

class RewardStatsItem : BaseRewardView {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    lateinit var masterContainer: LinearLayout
    lateinit var icon: ImageView
    lateinit var arrowIcon: ImageView
    /**
     * Last loyalty config read by populateStats; null before the first call or when the store
     * returns none.
     */
    var loyaltyConfig: LoyaltyConfig? = null

    lateinit var dataStoreManager: DataStoreManager

    /**
     * dataStoreManager is assigned only in this constructor, so populateStats depends on the view
     * being created through it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Field injection from the generated view component, done only once
        if (!injected) {
            injected = true
            dataStoreManager = ((generatedComponent() as ComponentProvider) as ReceiverComponentImpl)
                .singletonComponent.contextGsonProvider.get()
        }
    }

    fun populateStats(data: List<SubHeaderData>, listener: ReceiptActionListener) {
        // runBlocking blocks the calling thread until each stored config is read.
        loyaltyConfig = runBlocking {
            return@runBlocking dataStoreManager.getLoyaltyConfig()
        }

        val brandConfig: AppVersion.AppConfig? = runBlocking {
            return@runBlocking dataStoreManager.getAppConfig()
        }

        // A white top bar gets the general text color; any other theme, or a null config, gives
        // white text and a white arrow.
        val topBarColor = if (brandConfig?.topBarTheme == "white") {
            resources.getColor(R.color.RT_GENERAL_TEXT)
        } else {
            resources.getColor(android.R.color.white)
        }

        arrowIcon.setColorFilter(topBarColor)

        // Clearing first keeps repeated calls from stacking old entries.
        masterContainer.removeAllViews()

        for ((i, item) in data.withIndex()) {
            val itemLayout = LayoutInflater.from(context).inflate(
                R.layout.item_reward_statistic_text, null
            )
            val container: LinearLayout = itemLayout.findViewById(R.id.container)
            val title: TextView = container.findViewById(R.id.title)
            title.text = item.title
            title.setTextColor(topBarColor)
            val subtitle: TextView = container.findViewById(R.id.subtitle)
            subtitle.text = item.subtitle
            subtitle.setTextColor(topBarColor)
            masterContainer.addView(container)

            // A tap sends code 10 with this entry's data to the listener.
            itemLayout.setOnClickListener(
                DispatchingClickListener(
                    listener,
                    10,
                    item
                )
            )

            // A first entry of type full takes over: the title shrinks, the subtitle is hidden,
            // the arrow shows, and the loop stops so later entries are never added.
            if (i == 0 && item.type != null && item.type == "full") {
                title.textSize = 12F
                subtitle.visibility = View.GONE
                arrowIcon.visibility = View.VISIBLE
                break
            } else {
                // Other entries each get 2/7 of the screen width less 32dp. For example, 1080px at
                // density 3 gives 1080 − 96 = 984, so 281px.
                val width = context.resources.displayMetrics.widthPixels
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 32F, context.resources.displayMetrics
                )
                val remainingWidth = width - padding
                // Set after addView, which gives the entry LinearLayout params if it had none.
                val layoutParams = container.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = (remainingWidth * 2 / 7).roundToInt()
            }
        }

        // The brand icon sends code 11 with this view itself.
        icon.setOnClickListener(
            DispatchingClickListener(
                listener,
                11,
                this
            )
        )

        // Otherwise the icon keeps the visibility its layout gave it; the image loads at its
        // original size.
        if (loyaltyConfig != null && loyaltyConfig!!.showGlobalIcon) {
            icon.visibility = View.VISIBLE
            icon.clipToOutline = true
            Glide.with(context).load(loyaltyConfig?.manageDisableCardImg)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(icon)
        }
    }

    /**
     * Binds the lateinit views once the XML children exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        masterContainer = this.findViewById(R.id.masterContainer)
        icon = this.findViewById(R.id.brandImg)
        arrowIcon = this.findViewById(R.id.arrowIcon)
    }
}
