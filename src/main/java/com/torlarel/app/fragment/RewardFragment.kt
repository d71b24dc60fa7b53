/*
 * Shows a redeemed offer as a coupon screen and runs the redemption countdown. When the view is
 * created, it reads the app config once from the data store and raises the window brightness to
 * full. It then binds the offer's image, text lines, redeem time and store address, starts a
 * countdown timer, runs the entrance animations and sets up drag handling for the coupon and code
 * cards. The brightness saved then is restored, and the timer cancelled, in onDestroyView.
 * redeemData must be assigned before the view is created, and checkRatingPrompt counts redemptions
 * and may open the Play in-app review flow.
 */
package com.torlarel.app.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import com.bumptech.glide.Glide
import com.good2go.app.R
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.LocationData
import com.torlarel.app.model.Redeem

import app.base.HiltFragmentBase
import databinding.RedeemPatronBinding
import app.network.DataStoreManager
import app.obfuscated.holder.ObjectHolder
import app.location.LocationTracker
import app.api.ApiClient
import app.player.ui.ListenerDispatcher
import app.ui.AppGlobals
import app.ui.ButtonState
import app.ui.clicks.ClickDispatcher
import diagnostics.DispatchTask
import tracking.ScreenTracker
import androidx.core.graphics.ColorUtils as ColorHelper
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.google.android.play.core.review.ReviewManagerFactory

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class RewardFragment : HiltFragmentBase(11) {
    /**
     * Window brightness captured in onViewCreated. -1 matches the window's no-override value, so
     * restoring it hands brightness back to the system setting.
     */
    private var originalBrightness = -1f
    lateinit var binding: RedeemPatronBinding
    lateinit var redeemData : Redeem

    lateinit var cacheManager: LocationTracker

    lateinit var dataStoreManager: DataStoreManager

    var listener : ObjectHolder? = null
    /**
     * Redeem time in epoch milliseconds. 0 hides the redeem-time label.
     */
    var redeemTimestamp : Long = 0

    var navigator: ScreenTracker? = null

    /**
     * Held so the running timer can be cancelled when the view is destroyed or when onViewCreated
     * runs again.
     */
    var countDownTimer: CountDownTimer? = null
    lateinit var configRepository: ApiClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RedeemPatronBinding.inflate(inflater, container, false)
        // g1 mirrors binding so the barcode task posted from onViewCreated can read it.
        g1 = binding
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Puts back the brightness saved in onViewCreated so the raised brightness does not
        // outlive this screen.
        if (activity != null) {
            val layoutParams: WindowManager.LayoutParams? = activity?.getWindow()?.getAttributes()
            layoutParams?.screenBrightness = originalBrightness
            activity?.getWindow()?.setAttributes(layoutParams)
        }

        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        navigator?.updateToolbar(ButtonState.None, "Redeem");
    }
    /**
     * Renders the remaining time as minutes and seconds and drops whole hours. For example, 125000
     * ms is 125 s and gives "02:05", and 3725000 ms gives minutes 62 % 60 = 2, so it also shows
     * "02:05".
     */
    fun formatCountdown(millisUntilFinished: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blocks the calling thread until the data store emits its first app version. A null
        // config leaves the later fallbacks in effect, namely the 15-minute timer and the default
        // button text.
        val redeemConfigData: AppVersion.AppConfig? = runBlocking {
            dataStoreManager.appVersion.first()?.appConfig
        }
        val layoutParams: WindowManager.LayoutParams? = activity?.getWindow()?.getAttributes()
        // The current value must be saved here, before the next line overwrites it with full
        // brightness.
        originalBrightness = layoutParams?.screenBrightness!!
        layoutParams.screenBrightness = 1.0f
        activity?.getWindow()?.setAttributes(layoutParams)

        // Clipping to the outline makes the children follow the container's background shape.
        binding.couponContainer.setClipToOutline(true)


        if(redeemData.image != null && redeemData.image?.isNotEmpty() == true){
            Glide.with(requireContext())
                .load(redeemData.image)
                .into(binding.imgView)
        }
        binding.subject.text = redeemData.subject

        // With one line, it is treated as the expiry row and the location row is hidden. With
        // exactly two lines, only the second line's copy and icon are bound here, into the
        // location row.
        if(redeemData.lines?.size == 1){

            binding.expiry.text = redeemData.lines?.get(0)?.copy
            Glide.with(requireContext())
                .load(redeemData.lines?.get(0)?.icon)
                .into(binding.iconExpiry)
            binding.locationContainer.visibility = View.GONE
        }
        if(redeemData.lines?.size == 2) {
            binding.location.text = redeemData.lines?.get(1)?.copy
            Glide.with(requireContext())
                .load(redeemData.lines?.get(1)?.icon)
                .into(binding.iconLocation)
        }

        // Posting queues the barcode task on the view's message queue, so it runs after
        // onViewCreated has returned. It reads g1, L2 and E0.
        binding.ivBarcode.post(DispatchTask(this, 28, redeemConfigData))


                                                               // FORMAT: "MM/DD/YY H:MM AM/PM"
        if(redeemTimestamp == 0L){
            binding.tvRedeemTime.visibility = View.GONE
        }else{
            // The date and time are formatted separately, using the default locale and time zone,
            // and joined with two spaces.
            val redeemDate = Date(redeemTimestamp)
            // Format the date
            val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yy")
            val timeFormat: DateFormat = SimpleDateFormat("h:mm a")

            // Format the date and time separately
            val formattedDate: String = dateFormat.format(redeemDate)
            val formattedTime: String = timeFormat.format(redeemDate)
            val combinedDateTime = "$formattedDate  $formattedTime"

            binding.tvRedeemTime.text = combinedDateTime
            binding.tvRedeemTime.visibility = View.VISIBLE
        }

        binding.donutProgress.progressBarColor = Color.parseColor(AppGlobals.primaryColor)
        // An alpha of 13 out of 255 gives the unfilled track about 5% opacity of the primary
        // color.
        binding.donutProgress.backgroundProgressBarColor =
            ColorHelper.setAlphaComponent(Color.parseColor(AppGlobals.primaryColor), 13)
        binding.btnAccepted.backgroundTintList = ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor))
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // For example, 600 config seconds give 600000 ms. With no config or no value, the timer
        // runs 15 × 60 × 1000 = 900000 ms.
        val timeLeftInMillis: Long =
            redeemConfigData?.redemptionTimerSeconds?.let { it * 1000L }
                ?: (15 * 60 * 1000L) // Default to 15 minutes if the value is null

// Create and start the CountDownTimer
        countDownTimer = FragmentCountDownTimer(timeLeftInMillis, this, 1).start()

        binding.btnAccepted.setOnClickListener(ListenerDispatcher(28, this))
        // A null flag counts as false and hides the button.
        if(redeemData.showCouponNotAcceptedButton == true) {
            binding.btnNotAccepted.setVisibility(View.VISIBLE)
        }else{
            binding.btnNotAccepted.setVisibility(View.GONE)
        }

        binding.btnNotAccepted.setOnClickListener(ClickDispatcher(this, 29, redeemConfigData))

        val locationData: LocationData = AppGlobals.store.locationData
        val infoTextView: TextView = binding.storeAddressContainer.contentView as TextView
        // Produces text of the form "address, city, state zip".
        val formattedText = String.format("%s, %s, %s %s", locationData.address, locationData.city, locationData.state, locationData.zip)
        infoTextView.text = formattedText

        // The keyframes move the coupon from 2000 px below its place, overshoot to 50 px above,
        // bounce back to 25 px below and settle at 0, all within one second.
        val anim = ObjectAnimator.ofFloat(binding.couponContainer, "translationY", 2 * 1000f, -50f, 25f, 0f).apply {
            duration = 1000
        }

        anim.interpolator = DecelerateInterpolator()

        val secondAnim = ObjectAnimator.ofFloat(binding.codeContainer, "translationY", 2 * 1000f, -50f, 25f, 0f).apply {
            duration = 1000 // Animate over 1 second
        }

        // Boxed so the animation listener and both drag listeners share one mutable value.
        var originalY = Ref.FloatRef()

        secondAnim.addListener(AnimationPositionListener(this, originalY, 1))

        // Add a slight delay before starting this animation
        secondAnim.startDelay = 200 // 200ms delay for staggered effect

        secondAnim.interpolator = DecelerateInterpolator()

        // Fades in the code container's parent while the cards slide.
        val alphaAnim = ObjectAnimator.ofFloat(binding.codeContainer.parent, "alpha",  0f, 1f).apply {
            duration = 300 // Duration of the animation
        }

        val animatorSet = AnimatorSet().apply {
            // The set starts all three animations at once, but secondAnim still waits its own 200
            // ms startDelay, which staggers the code card behind the coupon.
            play(anim).with(alphaAnim).with(secondAnim) // Start all three animations together
        }

        animatorSet.start()

        val bottomUp = AnimationUtils.loadAnimation(
            context,
            R.anim.activity_slidein_up
        )
        bottomUp.duration = 300
        binding.llButtons.startAnimation(bottomUp)

        // Spring animations on translationY, handed to the drag listeners to move the cards.
        var initialCoordinatesCoupon = SpringAnimation(binding.couponContainer, DynamicAnimation.TRANSLATION_Y)
        var initialCoordinatesCode = SpringAnimation(binding.codeContainer, DynamicAnimation.TRANSLATION_Y)
        var couponActive = Ref.FloatRef()

        binding.couponContainer.setOnTouchListener(
            DragTouchListener(couponActive,
                this, initialCoordinatesCoupon, initialCoordinatesCode, originalY, 2
            )
        )

        var couponActive2 = Ref.FloatRef()
        // Starts at -1 rather than the default 0.
        couponActive2.element = -1f

        // couponActive is the same box passed to the coupon's listener, so both listeners share
        // its value.
        binding.codeContainer.setOnTouchListener(
            DragTouchListener(couponActive,
                couponActive2, this, initialCoordinatesCode, originalY, 3
            )
        )

        // Runs after the earlier visibility choice, so a true hide flag overrides
        // showCouponNotAcceptedButton.
        binding.btnAccepted.text =
            if (redeemConfigData?.hideCouponNotAcceptedButton == true) "Done" else resources.getString(
                R.string.discount_accepted
            )
        binding.btnNotAccepted.visibility =
            if (redeemConfigData?.hideCouponNotAcceptedButton == true) View.GONE else View.VISIBLE
    }

    /**
     * Suspends on data store reads and writes, so it must be called from a coroutine.
     */
    suspend fun checkRatingPrompt() {

        // The counter is raised before any check, so redemptions still count while prompts are
        // disabled or no app version is stored.
        dataStoreManager.incrementRatingCounter()

        val data = dataStoreManager.appVersion.first() ?: return

        if(data.featuresData?.attributes?.enableRatingPrompts != true) return


        val modval: Long = dataStoreManager.ratingCounter.first()

        // Continues only on every third redemption: counts of 3, 6 and 9 pass, while 4 or 5 return
        // here.
        if(!(modval % 3 == 0L)) return

        val cachedPrompt: Boolean = dataStoreManager.canPromptForRating.first()

        // The prompt time is saved whenever this flag allows, even when listener is null and no
        // review flow is requested.
        if(cachedPrompt) {
            listener?.let {
                // listener's target must be a NavigationBaseActivity, or the cast throws.
                val activity = it.target as NavigationBaseActivity
                val manager = ReviewManagerFactory.create(activity)
                // The review flow is launched only when the request succeeded.
                manager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
                }
            }
            dataStoreManager.saveRatingPromptTime(System.currentTimeMillis())
        }

    }

    companion object{
        const val INITIAL_FLAG = 0
    }

    /** The binding as the barcode task (DispatchTask kind 28) reads it; set with binding. */
    @JvmField
    var g1: RedeemPatronBinding? = null

    /** The redeem data whose barcode type and value the barcode task shows. */
    fun L2(): Redeem = redeemData

    /** The fragment's resources, for the barcode task's screen width. */
    fun E0(): android.content.res.Resources = resources
}
