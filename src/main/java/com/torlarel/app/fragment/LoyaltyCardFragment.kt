/*
 * Shows the user's loyalty card screen from two values read out of DataStore. onCreate loads the
 * loyalty config and the user card before any view exists, and onCreateView and onViewCreated then
 * bind them into the layout. Button taps go to the listener, or to LoyaltyCardClickListener with a
 * numeric code. When a tracker is set, onResume pushes the toolbar state. The barcode is drawn
 * only after layout, because it needs the badge view's measured size.
 */
package com.torlarel.app.fragment

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.content.Intent
import android.net.Uri

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.good2go.app.R
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.LoyaltyUserCard

import app.api.ApiClient
import app.base.HiltFragmentBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.good2go.app.databinding.FragmentLoyaltyCardBinding as MainScreenBinding
import app.network.DataStoreManager
import javax.inject.Inject
import app.ui.AppGlobals
import app.ui.ButtonVariant
import barcode.BarcodeGenerator
import app.ui.AppPreferences
import app.ui.ButtonState
import tracking.ScreenTracker

/**
 * Both constructor values may be null, and every use of them goes through a safe call, so a
 * missing listener turns taps into no-ops.
 */
class LoyaltyCardFragment(
    @JvmField val listener: LoyaltyCardListener?,
    val displayMode: ButtonVariant?
) : HiltFragmentBase(6) {
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding
    /**
     * Stays null until onCreate has read the DataStore flows; the view code reads it only through
     * safe calls.
     */
    var LOYALTYUSERCARD: LoyaltyUserCard? = null
    var LOYALTYCONFIG: LoyaltyConfig? = null

    /**
     * Read inside onCreate, so injection must be done before onCreate runs.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager
    var viewModel: ApiClient? = null

    /**
     * Android re-creates fragments through the no-arg constructor, so a re-created card has no
     * listener or mode, a null tracker and condensed false.
     */
    constructor() : this(null, null)

    /** Sets the toolbar when the card opens on its own; null inside the loyalty tabs. */
    var screenTracker: ScreenTracker? = null

    /** True for the condensed card route, false for the user card route. */
    var condensed = false

    /**
     * The card opened on its own from the activity: tracker sets the toolbar each time the card
     * resumes, and condensed tells the condensed card route from the user card route.
     */
    constructor(
        listener: LoyaltyCardListener?,
        displayMode: ButtonVariant?,
        tracker: ScreenTracker?,
        condensed: Boolean
    ) : this(listener, displayMode) {
        this.screenTracker = tracker
        this.condensed = condensed
    }

    override fun onResume() {
        super.onResume()
        // PRIMARY shows the Default button state, every other mode Pushed, as the other loyalty
        // screens do.
        screenTracker?.updateToolbar(
            if (displayMode == ButtonVariant.PRIMARY) ButtonState.Default else ButtonState.Pushed,
            AppPreferences.getLoyaltyConfig().title
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks the calling thread until each flow emits once; the config is read first, then the
        // card.
        runBlocking {
            LOYALTYCONFIG = dataStoreManager.loyaltyConfig.first()

            LOYALTYUSERCARD = dataStoreManager.loyaltyUserCard.first()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )= MainScreenBinding.inflate(inflater, container, false).apply {
        binding = this

        // Set empty visibility based on phone availability
        val phoneVisibility = if (LOYALTYCONFIG?.supportPhone.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        emptyText.visibility = phoneVisibility

        // Empty text click
        emptyText.setOnClickListener {
            // The phone is checked again at tap time, so a dial intent never carries an empty
            // number.
            if (!LOYALTYCONFIG?.supportPhone.isNullOrEmpty()) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", LOYALTYCONFIG?.supportPhone.orEmpty(), null)))
            }
        }

        // Footer text
        footerText.text = LOYALTYCONFIG?.logoutButton
        // Kept hidden until onViewCreated shows it.
        badgeImage.visibility = View.INVISIBLE

        // Level item click
        levelItem.root.setOnClickListener {
            // Tapping the level item opens the tiers only when the card has level data; otherwise
            // the tap does nothing.
            LOYALTYUSERCARD?.levelData?.let {
                listener?.onClose()
            }
        }

        // Colors
        (tabContainer.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
        (actionButton.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
        textView10.setTextColor(Color.parseColor(AppGlobals.primaryColor))

        // Action button
        actionButton.text = LOYALTYUSERCARD?.config?.manageCardButton
        // The text is set first and then hidden when null or empty.
        if (LOYALTYUSERCARD?.config?.manageCardButton.isNullOrEmpty()) {
            actionButton.visibility = View.GONE
        }

        // Footer click
        footerText.setOnClickListener {
            LoyaltyCardClickListener(this@LoyaltyCardFragment, 2).onClick(it)
        }

        // Both tap targets hand the listener the same config, which may be null.
        actionButton.setOnClickListener {
            listener?.onConfigLoaded(LOYALTYUSERCARD?.config)
        }

        tabContainer.setOnClickListener {
            listener?.onConfigLoaded(LOYALTYUSERCARD?.config)
        }



        // Lottie animation
        val color = SimpleColorFilter(Color.parseColor("#6D6F71"))
        val colorFilter = LottieValueCallback<ColorFilter>(color)
        // "**" matches every child under the named layer, so the whole layer is recolored to the
        // fixed grey.
        mapContainer.addValueCallback(
            KeyPath("Royal Blue Solid 1", "**"),
            LottieProperty.COLOR_FILTER,
            colorFilter
        )

        // Offers
        if (LOYALTYUSERCARD?.offers != null) {
            progressBar.visibility = View.VISIBLE
            searchHint.text = LOYALTYUSERCARD?.offers?.header
            searchHint.setTextColor(Color.parseColor(AppGlobals.primaryColor))
            searchField.text = LOYALTYUSERCARD?.offers?.finePrintText
            progressBar.setOnClickListener {
                LoyaltyCardClickListener(this@LoyaltyCardFragment, 5).onClick(it)
            }
        }

    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.badgeImage.visibility = View.VISIBLE

        // For example, a null subject or "" hides the level item, while "Gold" binds it.
        val shouldHideCard =
            LOYALTYUSERCARD?.levelData?.subject == null ||
                    LOYALTYUSERCARD?.levelData?.subject.equals("", true)

        if (shouldHideCard) {
            binding.levelItem.root.visibility = View.GONE
        } else {
            binding.levelItem.root.setUpView(LOYALTYUSERCARD?.levelData)
        }


        // Barcode generation
        if (LOYALTYUSERCARD?.code != null && LOYALTYUSERCARD?.code?.exists == true) {
            // Posted so it runs after layout, when the badge's width and height are measured
            // sizes.
            binding.badgeImage.post {
                val code = LOYALTYUSERCARD?.code!!
                try {
                    binding.badgeImage.setImageBitmap(
                        BarcodeGenerator(code.value, code.encodeFormat, binding.badgeImage.width, binding.badgeImage.height).getImageBitmap()
                    )
                } catch (e: Exception) {
                    // Any generation failure, such as a bad value or format, falls back to the
                    // placeholder image.
                    binding.badgeImage.setImageResource(R.drawable.ic_loyalty_ph)
                }
            }
        } else {
            // With no barcode, the second card view takes the first one's place.
            binding.cardView.visibility = View.INVISIBLE
            binding.secondCardView.visibility = View.VISIBLE
        }
    }

}
