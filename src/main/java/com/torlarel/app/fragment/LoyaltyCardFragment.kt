package com.torlarel.app.fragment

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.good2go.app.R
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.LoyaltyUserCard

import app.api.ApiClient
import app.base.HiltFragmentBase
import coroutines.firstValue
import coroutines.runSuspending
import app.binding.MainScreenBinding
import app.network.DataStoreManager
import javax.inject.Inject
import app.ui.AppGlobals
import ui.ScreenCallback

class LoyaltyCardFragment(
    val loyaltyHost: LoyaltyHost?,
    val screenCallback: ScreenCallback?
) : HiltFragmentBase(6) {
    lateinit var binding: MainScreenBinding
    var LOYALTYUSERCARD: LoyaltyUserCard? = null
    var LOYALTYCONFIG: LoyaltyConfig? = null

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    var viewModel: ApiClient? = null

    /**
     * The framework recreates fragments through this no-argument constructor, which leaves
     * loyaltyHost and screenCallback null.
     */
    constructor() : this(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateView and onViewCreated read both fields. If either is still null there, the
        // screen shows the no-data state: no phone link, no action button, no level item, and the
        // second card instead of the barcode.
        runSuspending {
            LOYALTYCONFIG = firstValue(dataStoreManager.loyaltyConfig)

            LOYALTYUSERCARD = firstValue(dataStoreManager.loyaltyUserCard)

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
            if (!LOYALTYCONFIG?.supportPhone.isNullOrEmpty()) {
                dialNumber(LOYALTYCONFIG?.supportPhone.orEmpty())
            }
        }

        // Footer text
        footerText.text = LOYALTYCONFIG?.logoutButton
        badgeImage.visibility = View.INVISIBLE

        // Level item click
        levelItem.root.setOnClickListener {
            // Tapping the level item navigates only when the card has detail config; otherwise the
            // tap does nothing.
            LOYALTYUSERCARD?.levelData?.uiConfig?.detail?.let {
                findNavController().navigate(
                    R.id.action_loyaltyCardFragment_to_levelInfoFragment
                )
            }
        }

        // Colors
        (tabContainer.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
        (actionButton.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
        textView10.setTextColor(Color.parseColor(AppGlobals.primaryColor))

        // Action button
        actionButton.text = LOYALTYUSERCARD?.config?.manageCardButton
        if (LOYALTYUSERCARD?.config?.manageCardButton.isNullOrEmpty()) {
            actionButton.visibility = View.GONE
        }

        // Footer click
        footerText.setOnClickListener {
            findNavController().navigate(R.id.action_loyaltyCardFragment_to_logoutFragment)
        }

        actionButton.setOnClickListener {
            findNavController().navigate(R.id.action_loyaltyCardFragment_to_loyaltyEditFragment)
        }

        tabContainer.setOnClickListener {
            findNavController().navigate(R.id.action_loyaltyCardFragment_to_loyaltyHistoryFragment)
        }



        // Lottie animation
        val color = SimpleColorFilter(Color.parseColor("#6D6F71"))
        val colorFilter = LottieValueCallback<ColorFilter>(color)
        // The "**" wildcard applies the grey filter to every layer nested under "Royal Blue Solid
        // 1".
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
                findNavController().navigate(R.id.action_loyaltyCardFragment_to_customerCTAFragment)
            }
        }

    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView set badgeImage to INVISIBLE, so it stays hidden until this point.
        binding.badgeImage.visibility = View.VISIBLE

        // A null or empty subject hides the level item. Ignoring case changes nothing when
        // comparing with an empty string.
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
            // post queues the barcode work until badgeImage has been laid out, so it draws at the
            // view's measured size.
            binding.badgeImage.post {
                BarcodeGenerator.loadAndGenerateBarcode(
                    binding.badgeImage,
                    LOYALTYUSERCARD?.code!!,
                    14,
                    R.drawable.ic_loyalty_ph
                )
            }
        } else {
            binding.cardView.visibility = View.INVISIBLE
            binding.secondCardView.visibility = View.VISIBLE
        }
    }

}
