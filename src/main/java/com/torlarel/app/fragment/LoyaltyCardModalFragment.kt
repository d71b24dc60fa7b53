/*
 * Shows a user's loyalty card as a modal screen built from the fragment_loyalty_card_modal layout,
 * themed with AppGlobals.primaryColor and filled from userCard and loyaltyConfig. onCreate blocks
 * until loadLoyaltyData finishes, so that call is done before any view code reads the two data
 * fields. onCreateView inflates the layout, binds every child view, wires click listeners that
 * differ only by an integer code, and starts the entry animations. onViewCreated runs after it and
 * then reapplies visibility from isDimmed, so its settings win over the earlier ones. onDetach
 * resets the toolbar through closeListener.
 */
package com.torlarel.app.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.good2go.app.R
import com.torlarel.app.activity.LoyaltyTierNavigator
import com.torlarel.app.activity.ToolbarStateUpdater
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.LoyaltyUserCard
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import app.base.HiltFragmentBase
import app.binding.DialogBinding
import com.airbnb.lottie.LottieProperty as c0_2
import com.airbnb.lottie.SimpleColorFilter as k0_2
import javax.inject.Inject
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as g_2
import app.logs.Analytics
import app.network.DataStoreManager
import com.airbnb.lottie.model.KeyPath as f_2
import app.core3.CoroutineBuilders
import androidx.core.content.ContextCompat as h_2
import com.airbnb.lottie.value.LottieValueCallback as f0_2
import app.featurerequest.ui.TaskRunner
import tracking.ScreenTracker
import app.ui.AppGlobals
import app.ui.ButtonState
import app.ui.ButtonVariant

/**
 * isDimmed changes the guideline position, which sections are hidden, the root background, and
 * whether the root itself takes clicks.
 */
class LoyaltyCardModalFragment(
    cardHost: LoyaltyTierNavigator,
    val cardType: ButtonVariant,
    closeListener: ToolbarStateUpdater?,
    val isDimmed: Boolean
) :
    HiltFragmentBase(7) {

    val cardHost: LoyaltyCardListener = cardHost
    /**
     * Nullable, so the toolbar reset in onDetach is skipped when no listener was passed.
     */
    val closeListener: ScreenTracker? = closeListener

    /**
     * Public, nullable fields read with safe calls everywhere; a null value leaves the matching
     * texts empty and hides the sections whose null checks fail.
     */
    @JvmField var userCard: LoyaltyUserCard? = null
    @JvmField var loyaltyConfig: LoyaltyConfig? = null
    lateinit var binding: DialogBinding


    @Inject
    lateinit var loader: DataStoreManager

    @Inject
    lateinit var presenter: ApiClient


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runBlocking keeps onCreate from returning until the suspend load completes, on the
        // thread that called onCreate.
        CoroutineBuilders.runBlocking(kotlin.coroutines.EmptyCoroutineContext) { loadLoyaltyData(this@LoyaltyCardModalFragment) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_loyalty_card_modal, container, false)
        // every child view is required; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = DialogBinding(
            root as ConstraintLayout,
            findRequired<ImageView>(R.id.arrow),
            findRequired<RelativeLayout>(R.id.bar_container),
            findRequired<Button>(R.id.btn_manage),
            findRequired<Button>(R.id.btn_manage2),
            findRequired<ImageView>(R.id.cardImage),
            findRequired<CardView>(R.id.cardsContainer),
            findRequired<CardView>(R.id.cardsEmptyContainer),
            findRequired<ConstraintLayout>(R.id.constraintLayout),
            findRequired<LinearLayout>(R.id.container),
            findRequired<Button>(R.id.dismiss),
            findRequired<TextView>(R.id.errorText),
            findRequired<LottieAnimationView>(R.id.giv_show_phone),
            findRequired<Guideline>(R.id.guideline),
            findRequired<ImageView>(R.id.iv_barcode),
            findRequired<RelativeLayout>(R.id.offer_container),
            findRequired<TextView>(R.id.offer_finePrint),
            findRequired<TextView>(R.id.offer_headline),
            findRequired<TextView>(R.id.textView10),
            findRequired<TextView>(R.id.tv_callSupport),
            findRequired<TextView>(R.id.tv_logout),
            findRequired<TextView>(R.id.value),
            findRequired<TextView>(R.id.value2)
        )
        // Logged on every view creation, including each time the fragment's view is recreated.
        Analytics.logEvent("View Card", null)

        // cards
        binding.txtHfTitle.visibility =
            if (loyaltyConfig?.supportPhone.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        (binding.propertiesBottomGuideline as Guideline).setGuidelinePercent(if (isDimmed)0.30f else 0.12f)
        // All listeners share LoyaltyClickListener and differ only by the integer code passed with
        // this fragment.
        binding.txtHfTitle.setOnClickListener(LoyaltyClickListener(this,(0)))
        binding.txtHfTitle.setTextColor(Color.parseColor(AppGlobals.primaryColor))
        binding.txtItemTitle.text = loyaltyConfig?.logoutButton
        // Hidden here and made visible again in onViewCreated.
        binding.ratingStar.visibility = View.INVISIBLE

        (binding.okButton.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))

        binding.txtFooter.setTextColor(Color.parseColor(AppGlobals.primaryColor))

        binding.npButton.text = userCard?.config?.manageCardButton
        (binding.plusButton.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
        // The text is assigned first, but the button is removed from layout when the manage-card
        // text is null or empty.
        if (userCard?.config?.manageCardButton.isNullOrEmpty()) {
            binding.npButton.visibility = View.GONE
        }

        binding.txtItemTitle.setOnClickListener(LoyaltyClickListener(this,(1)))
        binding.npButton.setOnClickListener(LoyaltyClickListener(this,(2)))
        binding.okButton.setOnClickListener(LoyaltyClickListener(this,(3)))


        // Recolours every layer under "Royal Blue Solid 1" in the Lottie animation, because "**"
        // in the KeyPath matches all its descendants.
        val colorFilter = k0_2(Color.parseColor("#6D6F71"))
        val keyPath = f_2("Royal Blue Solid 1", "**")
        val colorCallback = f0_2<android.graphics.ColorFilter>(colorFilter)
        (binding.progressBar as LottieAnimationView).addValueCallback(keyPath, c0_2.COLOR_FILTER, colorCallback)

        // The offer section is filled and made clickable only when offers is non-null;
        // onViewCreated later hides it again if the card is dimmed.
        if (userCard?.offers != null ) {
            binding.shadowView.visibility = View.VISIBLE
            binding.txtErrorTitle.text = userCard?.offers?.header
            binding.txtErrorTitle.setTextColor(Color.parseColor(AppGlobals.primaryColor))
            binding.txtDescription.text = userCard?.offers?.finePrintText
            binding.shadowView.setOnClickListener(LoyaltyClickListener(this,(4)))
        }

        // Height is the config ratio times the screen width minus the padding_32dp dimension,
        // falling back to 0.28 when the ratio is null or zero; for example, a 1080px width and
        // 96px padding give round(0.28 × 984) = 276px.
        val layoutParams = g_2(ViewGroup.LayoutParams.MATCH_PARENT,
            Math.round((loyaltyConfig?.cardViewHeaderImgHeightRatio
                ?.takeIf { it != 0f } ?: 0.28f) * (resources.displayMetrics.widthPixels - resources.getDimension(
                R.dimen.padding_32dp
            )))
        )
        binding.headerImage.layoutParams = layoutParams
        Glide.with(requireContext())
            .load(loyaltyConfig?.cardViewHeaderImg)
            .into(binding.headerImage)
        binding.plusButton.setOnClickListener(LoyaltyClickListener(this,(5)))

        // animation
        val animationSet: AnimatorSet?
        animationSet = AnimatorSet()
        // Slides the card up from 200px below, overshoots to -50, settles back through 25 to 0
        // over 800ms, and slows down as it goes.
        val objectAnimator1 = ObjectAnimator.ofFloat(binding.statusCard, "translationY", 200f, -50f, 25f, 0f).apply {
            duration = 800
            interpolator = DecelerateInterpolator()
        }
        val objectAnimator2 = ObjectAnimator.ofFloat(binding.statusCard, "alpha", 0f, 1f).apply {
            duration = 300
        }

        // The fade and the slide start together, so the card is fully opaque after 300ms, well
        // before the movement ends.
        animationSet.play(objectAnimator1).with(objectAnimator2)
        animationSet.start()

        // The loaded slide-in animation's own duration is overridden to 300ms.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.activity_slidein_up).apply {
            duration = 300
        }
        binding.menuTitleLayout.startAnimation(animation)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the toolbar state with ButtonState.None and an empty string once the fragment
        // leaves its activity.
        closeListener?.updateToolbar(
            ButtonState.None, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Undoes the INVISIBLE set in onCreateView now that the view hierarchy exists.
        binding.ratingStar.visibility = View.VISIBLE

        // Only a code whose exists flag is true posts the TaskRunner; post queues it on the view's
        // message queue, so it runs after the current layout pass.
        if (userCard != null && userCard?.code != null && userCard?.code?.exists == true) {
            binding.ratingStar.post(TaskRunner(29, this@LoyaltyCardModalFragment
            ))
        } else {
            (binding.statusCard as View).visibility = View.INVISIBLE
            // Without a usable code, the status card still takes its space but is hidden, and the
            // warning card is shown instead.
            binding.warningCard.visibility = View.VISIBLE
        }

        // These are set from isDimmed on every view creation; the support-phone link and offer
        // section also keep the checks made in onCreateView.
        binding.progressBar.visibility = if (isDimmed) View.GONE else View.VISIBLE
        binding.txtHfTitle.visibility = if (isDimmed) View.GONE
            else if (loyaltyConfig?.supportPhone.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.txtFooter.visibility = if (isDimmed) View.GONE else View.VISIBLE
        binding.shadowView.visibility = if (isDimmed || userCard?.offers == null) View.GONE else View.VISIBLE
        binding.menuTitleLayout.visibility = if (isDimmed) View.GONE else View.VISIBLE

        // black_95 is used for dimmed cards and RT_MAIN_BACKGROUND_95 otherwise, both taken from
        // the context's resources.
        binding.root.setBackgroundColor(h_2.getColor(
            requireContext(),
            if (isDimmed) R.color.black_95 else R.color.RT_MAIN_BACKGROUND_95
        ))
        if (isDimmed) {
            // Only a dimmed card makes the whole root clickable, using code 6.
            binding.root.setOnClickListener(LoyaltyClickListener(this,(6)))
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
