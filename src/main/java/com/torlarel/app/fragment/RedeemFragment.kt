/*
 * Shows a redeemable coupon screen that, while visible, forces full screen brightness and sets the
 * window's secure flag so it cannot be captured. It also runs a countdown shown both as mm:ss text
 * and as a circular progress ring. onViewCreated reads the app config once from the data store and
 * logs an analytics event. It then fills the views from discountData and feedItem, starts the
 * entry animations and wires drag gestures that slide the coupon and code containers against each
 * other. The countdown's end is kept as an elapsed-realtime deadline, so onPause can cancel the
 * timer and onResume can rebuild it with the time that is left. feedItem must be assigned before
 * the view is created, and the companion holds a suspend helper that counts redemptions and may
 * request an in-app review.
 */
package com.torlarel.app.fragment

import app.logs.Analytics
import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.findNavController
import app.base.HiltFragmentBase
import com.bumptech.glide.Glide
import com.good2go.app.R
import com.google.android.play.core.review.ReviewManagerFactory
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.DiscountData
import com.torlarel.app.model.DiscountsFeedResponse
import app.location.LocationTracker
import com.good2go.app.databinding.FragmentRedeemBinding as DialogBinding
import app.network.DataStoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import motion.ViewMotionHelper
import app.obfuscated.holder.ObjectHolder
import app.api.ApiClient
import tracking.ScreenTracker
import app.ui.AppGlobals
import app.ui.ButtonState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RedeemFragment : HiltFragmentBase(10) {
    lateinit var binding: DialogBinding
    lateinit var feedItem: DiscountsFeedResponse.FeedItem
    /**
     * Source of all coupon text and the banner; every read is null-safe, so a null value leaves
     * those views empty or hidden.
     */
    @JvmField var discountData: DiscountData? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Epoch milliseconds of the redemption; 0 hides the time label, and any other value is shown
     * as a date and a time.
     */
    var redeemTimeMillis: Long = 0L
    /**
     * Brightness to restore in onPause, captured in onViewCreated before it is forced to 1; -1 is
     * the window's no-override value.
     */
    private var savedBrightness = -1f
    /**
     * Deadline on the SystemClock.elapsedRealtime clock, which keeps counting while the fragment
     * is paused, so onResume can work out how much time remains.
     */
    private var countdownEndElapsed = 0L
    /**
     * Full duration of the countdown, kept so that a resumed timer still draws its progress
     * against the original length.
     */
    private var countdownTotalMs = 0L
    var screenTracker: ScreenTracker? = null
    /**
     * Read only by maybePromptRating, whose target is cast to an Activity for the review flow.
     */
    @JvmField var navigationHost: ObjectHolder? = null

    @Inject
    lateinit var dataRepository: LocationTracker

    @Inject
    lateinit var appService: ApiClient

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The secure flag is set as soon as the fragment is created, so the coupon is protected
        // even before onResume runs.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_redeem, container, false)
        binding = DialogBinding.bind(view)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (activity != null) {
            val params = activity?.window?.attributes
            // Restores the brightness saved in onViewCreated and lifts the secure flag, so the
            // activity's other screens behave normally.
            params?.screenBrightness = savedBrightness
            activity?.window?.attributes = params
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The timer is cancelled but its reference is kept, because onResume treats a non-null
        // reference as the sign that a countdown was running.
        countDownTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        screenTracker?.updateToolbar(ButtonState.None, "Redeem")
        val params = activity?.window?.attributes
        params?.screenBrightness = 1f
        activity?.window?.attributes = params
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        // Only a countdown that was started before is rebuilt. Example: a deadline of 900000 set
        // at elapsed 0 and a resume at 300000 give a new 600000 ms timer that still measures
        // against 900000. If the deadline has passed, nothing restarts.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            val remaining = countdownEndElapsed - SystemClock.elapsedRealtime()
            if (remaining > 0) {
                countDownTimer = FragmentCountDownTimer(remaining, this, countdownTotalMs).start()
            }
        }
    }

    private class FragmentCountDownTimer(
        millisInFuture: Long,
        private val fragment: RedeemFragment,
        totalMillis: Long = millisInFuture
    ) : CountDownTimer(millisInFuture, 1000) {
        /**
         * Kept in seconds to match remainingSeconds in onTick; it defaults to millisInFuture, so a
         * timer built without a total treats its own start as 100 percent.
         */
        private val initialTotal: Long = totalMillis / 1000 // Convert ms to seconds

        override fun onTick(millisUntilFinished: Long) {
            // Each tick writes the mm:ss text and then the ring. With a 900000 ms total (900 s),
            // 450000 ms left gives 450 / 900 * 100 = 50 percent, clamped to 0..100.
            fragment.binding.timeLeftText.text = formatCountdown(fragment, millisUntilFinished)

            // Calculate remaining seconds
            val remainingSeconds = (millisUntilFinished / 1000).toInt()

            // Calculate progress percentage
            val progressPercentage = (remainingSeconds.toFloat() / initialTotal * 100).coerceIn(0f, 100f)

            // Update the CircularProgressBar
            fragment.binding.donutProgress.progress = progressPercentage
            // The maximum is set to 99.9 on every tick, so a value of 100 on the first tick draws
            // a completely full ring.
            fragment.binding.donutProgress.progressMax = 99.9f
        }

        @SuppressLint("SetTextI18n")
        override fun onFinish() {
        }
    }

    @SuppressLint("SetTextI18n", "RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blocks the calling thread until the data store emits its first app version; the
        // resulting config, which may be null, drives the scroll text, the timer length and the
        // button choices below.
        val appConfig: AppVersion.AppConfig? = runBlocking {
            dataStoreManager.appVersion.first()?.appConfig
        }

        val eventParams = HashMap<String, Any?>()
        eventParams["coupon_id"] = feedItem.id
        eventParams["coupon_title"] = feedItem.discountData.description
        // One analytics event per view creation, carrying the coupon's id and description;
        // feedItem must already be set, or the lateinit read throws.
        Analytics.logEvent("Coupon Redeem", eventParams)

        val params = activity?.window?.attributes
        // The double-bang throws if there is no activity window. Otherwise the current brightness
        // is saved here, before it is forced to full, for onPause to restore.
        savedBrightness = params!!.screenBrightness
        params.screenBrightness = 1f
        activity?.window?.attributes = params

        // Clipping to the outline keeps the banner and the dragged content inside the container's
        // outline.
        binding.couponContainer.setClipToOutline(true)
        if (discountData?.bannerURL?.isNotEmpty() == true) {
            // Load banner image
            val context = requireContext()
            Glide.with(context)
                .load(discountData?.bannerURL)
                .into(binding.ivBanner)
        }
        binding.tvDiscount.text = discountData?.description
        // A null fine print becomes an empty string before HTML parsing. A newline is appended
        // afterwards, and the posted call resets scrolling to the top once the view has been laid
        // out.
        binding.tvFinePrint.text = Html.fromHtml(discountData?.finePrintText ?: "")
        binding.tvFinePrint.append("\n")
        binding.vTags.label.visibility = View.INVISIBLE
        binding.tvFinePrint.post {
            binding.tvFinePrint.scrollTo(0, 0)
        }

        // Hidden only after the text was set, so an empty fine print still leaves the view gone.
        if (discountData?.finePrintText.isNullOrEmpty()) {
            binding.tvFinePrint.visibility = View.GONE
        }

        if (discountData?.headline.isNullOrEmpty()
        ) {
            binding.headline.visibility = View.GONE
        } else {
            binding.headline.text = discountData?.headline
        }

        binding.ivBarcode.post {
            // Runs after layout, and with no config or no scroll text it returns early. Selecting
            // the view is what lets a marquee-styled TextView start scrolling.
            val text: String = appConfig?.redemptionPageScrollText ?: return@post

            binding.scrollText.text = text
            binding.scrollText.isSelected = true
        }

        if (redeemTimeMillis == 0L) {
            binding.tvRedeemTime.visibility = View.GONE
        } else {
            val date = Date(redeemTimeMillis)
            // Uses the device's default locale; the label becomes the MM/dd/yy date, two spaces,
            // then the h:mm a time.
            val dateFormat = SimpleDateFormat("MM/dd/yy")
            val timeFormat = SimpleDateFormat("h:mm a")

            val formattedDate = dateFormat.format(date)
            val formattedTime = timeFormat.format(date)

            binding.tvRedeemTime.text = "$formattedDate  $formattedTime"
            binding.tvRedeemTime.visibility = View.VISIBLE
        }

        // Color.parseColor throws on a malformed string. The ring's track uses the same color at
        // alpha 13 of 255, about 5 percent opacity.
        val cs = ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor))
        binding.btnAccepted.backgroundTintList = cs
        binding.donutProgress.progressBarColor = Color.parseColor(AppGlobals.primaryColor)
        binding.donutProgress.backgroundProgressBarColor =
            ColorUtils.setAlphaComponent(Color.parseColor(AppGlobals.primaryColor), 13)

        // Cancels any earlier timer, so recreating the view starts a fresh countdown of full
        // length.
        countDownTimer?.cancel()

        // Config seconds are turned into milliseconds, so 600 gives 600000; with no config or no
        // value, 900000 ms (15 minutes) is used. The deadline is set from the same value, so
        // onResume's remaining-time math matches this timer.
        val countdownMs = appConfig?.redemptionTimerSeconds?.times(1000L) ?: 900_000L
        countdownTotalMs = countdownMs
        countdownEndElapsed = SystemClock.elapsedRealtime() + countdownMs
        countDownTimer = FragmentCountDownTimer(countdownMs, this).start()

        binding.btnAccepted.setOnClickListener {
            // Accepting simply goes back through the dispatcher, so any registered back callbacks
            // still run.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnNotAccepted.setOnClickListener {
            findNavController().navigate(R.id.action_redeemFragment_to_couponRedeemFragment)
        }

        val location = AppGlobals.store.locationData
        // Formats as "address, city, state zip"; AppGlobals.store must already hold its location
        // data.
        binding.storeAddress.tvAddress.text = String.format("%s, %s, %s %s", location.address, location.city, location.state, location.zip)

        // Animate coupon container upward
        val objectAnimatorCoupon = ObjectAnimator.ofFloat(
            binding.couponContainer,
            "translationY",
            2000f,
            -50f,
            25f,
            0f
        ).apply {
            // The keyframes bring the coupon in from 2000 px below. It overshoots 50 px upward,
            // drops back 25 px and settles at its layout position within one second.
            duration = 1000
            interpolator = DecelerateInterpolator()
        }

        // Animate code container upward
        var heightOfConstraintLayout = 0f
        val objectAnimatorCode = ObjectAnimator.ofFloat(
            binding.codeContainer,
            "translationY",
            2000f,
            -50f,
            25f,
            0f
        ).apply {
            duration = 1000
            addListener(object : AnimatorListenerAdapter() {
                // Records the code container's height once it has settled. Until then the height
                // is 0, which clamps both drags below to no movement.
                override fun onAnimationEnd(animation: Animator) {
                    // Remember the code container's height once it is in place
                    heightOfConstraintLayout = binding.codeContainer.height.toFloat()
                }
            })
            // The code container starts 200 ms after the coupon, so it lands just behind it.
            startDelay = 200
            interpolator = DecelerateInterpolator()
        }

        // Fades the code container's parent in over 300 ms while both containers slide.
        val objectAnimatorContainer = ObjectAnimator.ofFloat(
            binding.codeContainer.parent,
            "alpha",
            0f,
            1f
        ).apply {
            duration = 300
        }

        val animatorSet = AnimatorSet()
        // All three play together, and the code animator's own startDelay still applies inside the
        // set.
        animatorSet.play(objectAnimatorCoupon).with(objectAnimatorContainer).with(objectAnimatorCode)
        animatorSet.start()

        val animation = AnimationUtils.loadAnimation(context, R.anim.activity_slidein_up).apply {
            duration = 300
        }
        binding.redeemInfoContainer.startAnimation(animation)

        // Helpers are reset when a drag ends; neither touch listener moves the containers back by
        // itself.
        val helper = ViewMotionHelper(binding.couponContainer)
        val helperCode = ViewMotionHelper(binding.codeContainer)
        // Shared by both touch listeners; each ACTION_DOWN overwrites it with the finger's screen
        // Y.
        var startY = 0f

        // Dragging the coupon up reveals the code below it
        binding.couponContainer.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startY = event.rawY
                MotionEvent.ACTION_MOVE -> {
                    // Only upward drags move the coupon, since the offset is clamped to
                    // -height..0. Example: with a height of 300, a 500 px upward move gives -300,
                    // and any downward move gives 0.
                    binding.couponContainer.translationY =
                        (event.rawY - startY).coerceAtMost(0f).coerceAtLeast(-heightOfConstraintLayout)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    helper.reset()
                    helperCode.reset()
                }
            }
            // Returning true consumes every event, so the container receives the whole gesture.
            true
        }
        var lastY = -1f
        binding.codeContainer.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                    lastY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Mirrors the coupon drag in the other direction: only downward, clamped to
                    // 0..height. For example, 120 px down with a height of 300 gives 120.
                    binding.codeContainer.translationY =
                        (event.rawY - startY).coerceAtLeast(0f).coerceAtMost(heightOfConstraintLayout)
                    lastY = event.rawY
                }
                // Only the code helper is reset here; the coupon helper is left as it is.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> helperCode.reset()
            }
            true
        }
        // hideCouponNotAcceptedButton switches to a single Done button. With no config, the
        // string-resource label is used and the second button stays visible.
        binding.btnAccepted.setText(if (appConfig != null && appConfig.hideCouponNotAcceptedButton)
            "Done"
        else
            resources.getString(R.string.discount_accepted))

        binding.btnNotAccepted.visibility = if (appConfig != null && appConfig.hideCouponNotAcceptedButton)
            View.GONE
        else
            View.VISIBLE
    }

    companion object {
        // Read by callers only to load this class before building it.
        const val INITIAL_FLAG = 0
        const val ZERO = 0

        private fun formatCountdown(redeemFragment: RedeemFragment, millisUntilFinished: Long): String {
            // Minutes and seconds are both taken modulo 60, so hours drop out. Example: 754000 ms
            // gives 754 s and 12 min, shown as 12:34, while 3661000 ms shows 01:01. Locale.US
            // keeps the digits ASCII.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            val secondsRemaining = seconds % 60
            val minutesRemaining = minutes % 60
            return String.format(Locale.US, "%02d:%02d", minutesRemaining, secondsRemaining)
        }

        // Counts redemptions; when rating prompts are enabled, every third one may ask the user
        // for an in-app review.
        suspend fun maybePromptRating(redeemFragment: RedeemFragment) {
            val dataStoreManager = redeemFragment.dataStoreManager
            // The counter is incremented before the feature check, so redemptions are counted even
            // while prompts are disabled.
            dataStoreManager.incrementRatingCounter()
            val appVersion = dataStoreManager.appVersion.first()
            if (appVersion?.featuresData?.attributes?.enableRatingPrompts != true)
                return

            // Only every third redemption.
            val count = dataStoreManager.ratingCounter.first()
            // Example: counts of 3, 6 and 9 continue, while 4 or 5 return.
            if (count % 3 != 0L)
                return

            val isPromptDisplayed = dataStoreManager.canPromptForRating.first()
            // The prompt time is saved whenever this flag is true, even when no host is attached
            // and no review was requested.
            if (isPromptDisplayed) {
                val ratingHost = redeemFragment.navigationHost
                if (ratingHost != null) {
                    // The review flow is launched only after requestReviewFlow succeeds; a failed
                    // request shows nothing.
                    val reviewManager = ReviewManagerFactory.create(ratingHost.target as android.app.Activity)
                    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            reviewManager.launchReviewFlow(ratingHost.target as android.app.Activity, task.result)
                        }
                    }
                }
                dataStoreManager.saveRatingPromptTime(System.currentTimeMillis())
            }
        }
    }
}
