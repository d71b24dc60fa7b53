/*
 * Routes one click to one of thirty actions, chosen by the integer kind, so a single
 * View.OnClickListener class serves many screens, feed view holders and dialogs. The constructor
 * fixes an owner, which handles the click, and a payload, which is the data the click acts on.
 * onClick casts both to the types that its kind expects and calls into them. Kinds 0 to 28 each
 * have a fixed pair of types. Any other value falls to the last branch, which builds the reason
 * dialog for a RewardFragment. A kind paired with the wrong owner or payload fails with
 * ClassCastException when the view is clicked, not when the listener is built.
 */
package app.ui.clicks

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.good2go.app.R
import com.google.android.material.textfield.TextInputEditText
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.customView.RTToolbarNew
import com.torlarel.app.feed.model.CompactLink
import com.torlarel.app.feed.model.Footer
import com.torlarel.app.feed.model.PayAtPump
import com.torlarel.app.feed.model.PostModalResponse
import com.torlarel.app.feed.model.ScratchCard
import com.torlarel.app.feed.model.SingleItemData
import com.torlarel.app.fragment.RedeemFragment as DiscountFragment
import com.torlarel.app.fragment.CardActionCallback
import com.torlarel.app.fragment.MenuFragment
import com.torlarel.app.fragment.RewardFragment
import com.torlarel.app.fragment.RedeemBottomSheet
import com.torlarel.app.fragment.DiscountDetailFragment
import com.torlarel.app.fragment.LoyaltyTabsAdapter
import com.torlarel.app.fragment.ScrollShadowListener
import com.torlarel.app.fragment.LoyaltyContainerFragment
import com.torlarel.app.fragment.RadioConfirmClickListener
import com.torlarel.app.fragment.BusinessContactSheet
import com.torlarel.app.model.AppVersion.AppConfig
import com.torlarel.app.model.DiscountsFeedResponse.FeedItem
import com.torlarel.app.model.Feature
import com.torlarel.app.model.HeaderData
import com.torlarel.app.model.LocationData
import com.torlarel.app.model.PageFloatingButton
import com.torlarel.app.model.RedeemPointsRewardData
import com.torlarel.app.model.SaveCompactData
import com.torlarel.app.model.StoreDirectory
import app.core.PushNotificationPrompt
import app.binding.IconTextBinding as AnswerInputBinding
import app.ui.ScreenRoute as NavTarget
import common.PhoneDialer
import app.ui.PageType as RouteType
import app.ui.AppGlobals
import handlers.ControllerCallback
import app.discounts.feed.PriceViewHolder as ActionButtonViewHolder
import app.discounts.feed.CarouselViewHolder
import app.discounts.feed.CompactLinkHolder as CompactLinkViewHolder
import app.discounts.feed.FeedItemHolder2 as ElementCardViewHolder
import app.discounts.feed.ElementHolder as ElementTileViewHolder
import app.discounts.feed.ElementViewHolder
import app.discounts.feed.FooterViewHolder
import app.discounts.feed.SearchItemHolder as QuestionViewHolder
import app.discounts.feed.DiscountLinesHolder as RedeemViewHolder
import app.discounts.feed.ScratchCardHolder as ScratchCardViewHolder
import app.discounts.feed.ImageCardViewHolder as SingleItemViewHolder
import app.adapter.RewardListAdapter as RewardsTabFragment
import app.feed.ui.DiscountFeedFragment as PageFragment
import app.feed.ui.PayAtPumpViewHolder
import prompt.PromptController
import prompt.PromptScheduler
import redeem.RedeemCallback
import runners.ActivityRunnable
import screens.ConfirmationFragment
import app.receipts.ReceiptActionListener as StoreDirectoryListener
import tasks.Tasks

/**
 * All three values are read-only and fixed when the listener is built, so an instance repeats the
 * same action on the same objects at every click. Acting on newer data needs a new instance set on
 * the view.
 */
class ClickDispatcher(
    val owner: Any?,
    val kind: Int,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * The suppression covers the casts below. Only kinds 5 and 7 cast to nullable types, and every
     * other kind throws if its owner or payload is null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The wrapped action listener runs first, and the snackbar is dismissed with
                // argument 1 only after that listener returns.
                val s = owner as SnackbarCompat
                val ol = payload as View.OnClickListener
                ol.onClick(view)
                s.dispatchDismiss(1)
            }
            1 -> {
                val controller = owner as PromptController
                val activity = payload as Activity
                // The prompt is dismissed before its config is read. Follow-up work is then
                // submitted to the scheduler as an ActivityRunnable wrapping a ControllerCallback,
                // not run inline; the numbers 1 and 26 are passed on unchanged.
                controller.dismiss()
                val config = controller.config
                PromptScheduler.INSTANCE.submit(
                    Tasks.of(ActivityRunnable(1, activity, ControllerCallback(controller, 26, config))),
                )
            }
            2 -> {
                val activity = owner as NavigationBaseActivity
                val item = payload as SaveCompactData
                // A saved compact item becomes a Feature built from its route and route type,
                // which the navigation activity handles like any other feature.
                activity.handleFeature(Feature(item.route, item.routeType))
            }
            3 -> {
                val fr = owner as PushNotificationPrompt
                val i = payload as Intent
                val route = i.getStringExtra("fcm_route")
                val routeType = i.getStringExtra("fcm_route_type")
                // Both extras must be present to follow the push route. If either is missing the
                // click opens the inbox instead; for example, an fcm_route with no fcm_route_type
                // still lands on INBOX.
                if (route != null && routeType != null) {
                    (fr.host as NavigationBaseActivity).handleFeature(Feature(route, routeType))
                } else {
                    (fr.host as NavigationBaseActivity)
                        .openNavTarget(NavTarget.INBOX)
                }
                // Once this runs, the view is marked not clickable, so later taps on the same view
                // are not treated as clicks and cannot navigate a second time.
                view.isClickable = false
            }
            4 -> {
                val f = owner as RewardsTabFragment
                val rewardData = payload as RedeemPointsRewardData
                val redeemPrompt = rewardData.getRedeemPrompt()
                rewardData.getId()
                val binding = f.tabs
                val redeemBottomSheet = RedeemBottomSheet(
                    redeemPrompt,
                    RedeemCallback(),
                )
                // The bottom sheet goes into the child fragment manager of the loyalty container,
                // reached through the tabs' adapter, so that container owns it rather than the
                // tab. The adapter must be a LoyaltyTabsAdapter whose container is a
                // LoyaltyContainerFragment, or the casts throw.
                val parent = (binding.adapter as LoyaltyTabsAdapter).containerFragment as LoyaltyContainerFragment
                redeemBottomSheet.show(parent.childFragmentManager, redeemBottomSheet.tag)
            }
            5 -> {
                val listener = owner as StoreDirectoryListener?
                val storeDirectory = payload as StoreDirectory
                // A null listener makes the click do nothing.
                listener?.onStoreSelected(storeDirectory)
            }
            6 -> {
                val f = owner as ConfirmationFragment
                val dialog = payload as Dialog
                // The dialog is dismissed before onConfirmed runs, so the fragment's confirmation
                // handling starts with the dialog already closing.
                dialog.dismiss()
                f.onConfirmed()
            }
            7 -> {
                val layout = owner as RTToolbarNew
                val headerData = payload as HeaderData?
                val cb = layout.listener
                // Only the right-hand part of the header is passed on. A null header sends null,
                // and a missing listener skips the call.
                if (cb != null) cb.onLeftRightChanged(headerData?.right)
            }
            8 -> {
                val frag = owner as PayAtPumpViewHolder
                val pump = payload as PayAtPump
                val cb = frag.listener
                if (cb != null) cb.navigate(pump)
            }
            9 -> {
                val frag = owner as PageFragment
                val button = payload as PageFloatingButton
                frag.navigate(button)
            }
            10 -> {
                val footer = owner as Footer
                val frag = payload as PageFragment
                // Three cases are checked in order. A form footer with an action route submits
                // that route through the view model. Otherwise, a footer whose route type is
                // PAYMENT and that carries a payment requests that payment. Anything else
                // navigates with the footer itself. Comparing form with true makes a null form
                // count as false. For example, form true with a null actionRoute skips the first
                // case and can still pay.
                if (footer.form == true && footer.actionRoute != null) {
                    (frag.binding.buttonView as Button).isEnabled = false
                    frag.viewModel.submitAction(footer.actionRoute)
                } else if (footer.routeType == RouteType.PAYMENT.getRouteType() && footer.payment != null) {
                    // Calls the fragment's payment request with the footer's payment.
                    PageFragment.`access$requestPayment`(frag, footer.payment)
                } else {
                    frag.navigate(footer)
                }
            }
            11 -> {
                val frag = owner as PageFragment
                val response = payload as PostModalResponse
                frag.navigate(response)
            }
            // Holder kinds 12 to 22 share one shape. Each reads the holder's listener or actions
            // callback and, if it is set, passes it the part of the item that the holder shows. An
            // unset callback drops the click without any effect.
            12 -> {
                val frag = owner as CarouselViewHolder
                val feedItem = payload as FeedItem
                val cb = frag.actions
                if (cb != null) cb.openCarousel(feedItem.carouselInfo)
            }
            13 -> {
                val frag = owner as ElementViewHolder
                val feedItem = payload as FeedItem
                val cb = frag.listener
                if (cb != null) cb.navigate(feedItem.element)
            }
            14 -> {
                val frag = owner as CompactLinkViewHolder
                val card = payload as CompactLink
                val cb = frag.listener
                if (cb != null) cb.navigate(card)
            }
            15 -> {
                val frag = owner as FooterViewHolder
                val footer = payload as Footer
                val cb = frag.listener
                if (cb != null) cb.navigate(footer)
            }
            16 -> {
                val frag = owner as ElementCardViewHolder
                val feedItem = payload as FeedItem
                val cb = frag.listener
                if (cb != null) cb.navigate(feedItem.element)
            }
            17 -> {
                val frag = owner as ActionButtonViewHolder
                val feedItem = payload as FeedItem
                val cb = frag.actions
                // This kind passes the element's action button, not the element itself as kinds
                // 13, 16 and 21 do.
                if (cb != null) cb.navigate(feedItem.element.actionButton)
            }
            18 -> {
                val frag = owner as RedeemViewHolder
                val cb = frag.listener
                // openRedeem gets null as its second argument here, while kind 24 passes a source
                // string.
                if (cb != null) cb.openRedeem(payload as FeedItem, null)
            }
            19 -> {
                val frag = owner as ScratchCardViewHolder
                val cb = frag.listener
                if (cb != null) cb.navigate(payload as ScratchCard)
            }
            20 -> {
                val frag = owner as QuestionViewHolder
                val feedItem = payload as FeedItem
                val cb = frag.listener
                if (cb != null) {
                    // The answer is read from the input field at click time, not when the holder
                    // was bound, so it carries whatever is typed at the moment of the tap. It is
                    // read only when a listener exists.
                    val answer = ((frag.binding.secondChild as AnswerInputBinding).text as TextInputEditText).text.toString()
                    cb.onItemEvent(feedItem, answer)
                }
            }
            21 -> {
                val frag = owner as ElementTileViewHolder
                val feedItem = payload as FeedItem
                val cb = frag.listener
                if (cb != null) cb.navigate(feedItem.element)
            }
            22 -> {
                val frag = owner as SingleItemViewHolder
                val cb = frag.listener
                if (cb != null) cb.navigate(payload as SingleItemData)
            }
            23 -> {
                val frag = owner as BusinessContactSheet
                val item = payload as LocationData
                // Dials the location's raw_phone value through the sheet's activity.
                PhoneDialer.dial(frag.activity, item.raw_phone)
            }
            24 -> {
                // Redeem from the detail page
                val frag = owner as DiscountDetailFragment
                val dialog = payload as Dialog
                dialog.dismiss()
                // Redeem opens for the fragment's own feed item, tagged "detail_redeem". The
                // payload supplies only the dialog to close.
                frag.dialogHelper.openRedeem(frag.feedItem, "detail_redeem")
            }
            25 -> {
                // Opens the sign-up page
                val callback = owner as CardActionCallback
                val dialog = payload as AlertDialog
                // The alert closes first. The ACTION_VIEW intent for the fixed address is then
                // started from the callback's host, and the system picks the app that opens it; if
                // no app can, startActivity throws ActivityNotFoundException.
                dialog.dismiss()
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.partner.example/sign-up/"),
                )
                callback.host.startActivity(intent)
            }
            26 -> {
                // Menu powered-by link
                val frag = owner as MenuFragment
                val config = payload as AppConfig
                // The configured poweredByUrl is parsed and opened exactly as given.
                frag.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.poweredByUrl)))
            }
            27 -> {
                // Dialog for choosing why something was not accepted
                val frag = owner as DiscountFragment
                val location = payload as AppConfig
                // A new full-screen translucent dialog is built on every click. Nothing is cached,
                // so each tap inflates a fresh layout and a fresh reason list.
                val dialog = Dialog(frag.requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                dialog.window?.setWindowAnimations(R.style.CollapseExpand)
                val inflateView = LayoutInflater.from(frag.context).inflate(R.layout.dialog_not_accepted, null)
                val main_tv = inflateView.findViewById<TextView>(R.id.main_tv)
                val scroll_text = inflateView.findViewById<TextView>(R.id.scroll_text)
                val submitButton = inflateView.findViewById<Button>(R.id.btn_submit)
                val rgReason = inflateView.findViewById<RadioGroup>(R.id.rg_reason)
                // compoundDrawables is ordered left, top, right, bottom, so index 1 tints the top
                // drawable. The layout must set one, or this is null and throws. Color.parseColor
                // throws IllegalArgumentException if AppGlobals.primaryColor is not a valid colour
                // string.
                main_tv.compoundDrawables[1].setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN)
                // One radio button is added per string in not_accepted_options, and each button's
                // id is its index in that array. The checked id therefore maps straight back to
                // its reason; for example, id 2 is reasons[2].
                val reasons = frag.resources.getStringArray(R.array.not_accepted_options)
                // The states pair checked with the primary colour and unchecked with the general
                // text colour. The order matters because ColorStateList uses the first state that
                // matches.
                val states = arrayOf<IntArray>(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                val colors = intArrayOf(Color.parseColor(AppGlobals.primaryColor), frag.resources.getColor(R.color.RT_GENERAL_TEXT))
                val reason_scroller = inflateView.findViewById<ScrollView>(R.id.reason_scroller)
                for (index in reasons.indices) {
                    val reason = reasons[index]
                    val radioButton = LayoutInflater.from(frag.context).inflate(R.layout.item_radio_button, null) as RadioButton
                    radioButton.text = reason
                    radioButton.id = index
                    radioButton.buttonTintList = ColorStateList(states, colors)
                    rgReason.addView(radioButton)
                }
                // The scroll_text view stays only when there are more than three reasons. With
                // four reasons it is visible, and with three it is hidden.
                if (reasons.size <= 3) {
                    scroll_text.visibility = View.GONE
                }
                // The scroller height is fixed at three toolbar heights whatever the number of
                // reasons, truncated to whole pixels. For example, a toolbar_height of 56.5px
                // gives 169px.
                reason_scroller.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (frag.resources.getDimension(R.dimen.toolbar_height) * 3).toInt(),
                )
                val container = inflateView.findViewById<LinearLayout>(R.id.container)
                // View.setOnScrollChangeListener exists only from API 23, so older devices get no
                // scroll listener. The final 0 marks this caller, and the RewardFragment branch
                // passes 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    reason_scroller.setOnScrollChangeListener(ScrollShadowListener(container, reason_scroller, 0))
                }
                (submitButton.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
                // The submit handler gets every view it may change plus the dialog, so it can
                // update and close the dialog without this dispatcher. Its final 0 matches the
                // flag given to the scroll listener.
                submitButton.setOnClickListener(
                    RadioConfirmClickListener(rgReason, frag, submitButton, inflateView,
                        inflateView.findViewById<Button>(R.id.fl_clickable),
                        main_tv, location, reason_scroller, scroll_text, container, dialog, 0),
                )
                // fl_clickable cancels the dialog rather than only dismissing it, so any cancel
                // listener set on the dialog runs as well.
                inflateView.findViewById<Button>(R.id.fl_clickable).setOnClickListener {
                    dialog.cancel()
                }
                // The content view is set only after every listener is attached, and the dialog is
                // then shown.
                dialog.setContentView(inflateView)
                dialog.show()
            }
            28 -> {
                // Closes the dialog once the support ticket was submitted
                val dialog = owner as Dialog
                val frag = payload as DiscountFragment
                // The dialog is cancelled before anything else, whether or not the fragment is
                // still attached.
                dialog.cancel()
                // requireActivity throws when the fragment is detached, so the toast is shown only
                // while activity is non-null.
                if (frag.activity != null) {
                    Toast.makeText(frag.requireActivity().getApplicationContext(), "Successfully submitted support ticket", Toast.LENGTH_SHORT).show()
                }
                val callback = frag.navigationHost
                // The discount is marked redeemed through the host's target activity, with null as
                // the second argument, only when a navigation host is set; otherwise this step is
                // skipped.
                if (callback != null) {
                    NavigationBaseActivity.markDiscountRedeemed(callback.target as NavigationBaseActivity, null)
                }
            }
            else -> {
                // Same dialog as kind 27, shown from the reward screen
                val frag = owner as RewardFragment
                val location = payload as AppConfig
                // This branch differs from kind 27 only in its owner type and in the final 1 given
                // to ScrollShadowListener and RadioConfirmClickListener. A change to the dialog
                // layout or its behaviour has to be made in both branches.
                val dialog = Dialog(frag.requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                dialog.window?.setWindowAnimations(R.style.CollapseExpand)
                val inflateView = LayoutInflater.from(frag.context).inflate(R.layout.dialog_not_accepted, null)
                val main_tv = inflateView.findViewById<TextView>(R.id.main_tv)
                val scroll_text = inflateView.findViewById<TextView>(R.id.scroll_text)
                val submitButton = inflateView.findViewById<Button>(R.id.btn_submit)
                val rgReason = inflateView.findViewById<RadioGroup>(R.id.rg_reason)
                main_tv.compoundDrawables[1].setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN)
                val reasons = frag.resources.getStringArray(R.array.not_accepted_options)
                val states = arrayOf<IntArray>(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                val colors = intArrayOf(Color.parseColor(AppGlobals.primaryColor), frag.resources.getColor(R.color.RT_GENERAL_TEXT))
                val reason_scroller = inflateView.findViewById<ScrollView>(R.id.reason_scroller)
                // Radio ids here are also indices into not_accepted_options, so both callers of
                // RadioConfirmClickListener read the selection the same way.
                for (index in reasons.indices) {
                    val reason = reasons[index]
                    val radioButton = LayoutInflater.from(frag.context).inflate(R.layout.item_radio_button, null) as RadioButton
                    radioButton.text = reason
                    radioButton.id = index
                    radioButton.buttonTintList = ColorStateList(states, colors)
                    rgReason.addView(radioButton)
                }
                if (reasons.size <= 3) {
                    scroll_text.visibility = View.GONE
                }
                reason_scroller.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (frag.resources.getDimension(R.dimen.toolbar_height) * 3).toInt(),
                )
                val container = inflateView.findViewById<LinearLayout>(R.id.container)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    reason_scroller.setOnScrollChangeListener(ScrollShadowListener(container, reason_scroller, 1))
                }
                (submitButton.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
                submitButton.setOnClickListener(
                    RadioConfirmClickListener(rgReason, frag, submitButton, inflateView,
                        inflateView.findViewById<Button>(R.id.fl_clickable),
                        main_tv, location, reason_scroller, scroll_text, container, dialog, 1),
                )
                // As in kind 27, this cancels the dialog and does not submit, so the submit
                // handler never runs for this tap.
                inflateView.findViewById<Button>(R.id.fl_clickable).setOnClickListener {
                    dialog.cancel()
                }
                dialog.setContentView(inflateView)
                dialog.show()
            }
        }
    }
}
