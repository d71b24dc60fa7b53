/*
 * Handles a click on one toolbar button: action selects the button, and the TaggedValue passed to
 * the constructor supplies the screen to act on. The listener is kept as a WidgetMarker and cast
 * back to TaggedValue in onClick, so it must be one. Its kind 0 means the value is a
 * NavigationBaseActivity, and any other kind means a StoreMapFragment. Back and store filters work
 * for both kinds, while the share, inbox, showDeleteNotifDialog and account-deletion buttons act
 * only for kind 0 and do nothing for other kinds.
 */
package app.ui.widget;

import android.app.Dialog;
import android.view.View;

import com.good2go.app.R;
import com.torlarel.app.activity.ActionRunner;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.activity.TaggedValue;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.RTToolbar;
import com.torlarel.app.fragment.ShareFragment;

import java.util.HashMap;

import app.api.ApiClient;
import app.storemap.StoreMapFragment;
import app.ui.AppDialogs;
import app.ui.AppPreferences;
import app.ui.ButtonVariant;
import app.ui.PageTransition;
import app.ui.ScreenRoute;

/**
 * Click handler for toolbar buttons; {@code action} selects which button is handled.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; onClick maps 0 and 1 to back, 2 to the share screen, 3 and 4 to the
     * inbox route, 5 to showDeleteNotifDialog, 6 to the account-deletion request, and 7 or any
     * other value to store filters.
     */
    public final int action;

    public final widget.WidgetMarker listener;

    public ToolbarClickListener(final TaggedValue toolbarListener, final int action) {
        this.listener = toolbarListener;
        this.action = action;
    }

    @Override public final void onClick(View it) {
        final int action = this.action;
        final widget.WidgetMarker toolbarListener=this.listener;
       switch (action) {
            case 0: {
                int defaultValue = RTToolbar.DEFAULT_VALUE;
                TaggedValue tagged = (TaggedValue) toolbarListener;
                int kind = tagged.kind;
                Object value = tagged.value;
                switch (kind) {
                        case 0:
                            ((NavigationBaseActivity) value).onBackPressed();
                            return ;
                        // For a fragment, back goes through its host activity's
                        // OnBackPressedDispatcher; requireActivity() throws IllegalStateException
                        // if the fragment is not attached.
                        default:
                            ((StoreMapFragment) value).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            return ;
                    }
            }

            // Same behaviour as action 0.
            case 1: {
                int defaultValue = RTToolbar.DEFAULT_VALUE;
                TaggedValue tagged = (TaggedValue) toolbarListener;
                int kind = tagged.kind;
                Object value = tagged.value;
                switch (kind) {
                        case 0:
                            ((NavigationBaseActivity) value).onBackPressed();
                            return ;
                        default:
                            ((StoreMapFragment) value).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            return ;
                    }
            }

            case 2: {
                int defaultValue = RTToolbar.DEFAULT_VALUE;
                TaggedValue tagged = (TaggedValue) toolbarListener;
                switch (tagged.kind) {
                        case 0:
                            NavigationBaseActivity navigationBase = (NavigationBaseActivity) tagged.value;
                            String shareDiscountTitle = navigationBase.getResources().getString(R.string.share_discount_title);
                            int activityDefaultValue = NavigationBaseActivity.STATE_DEFAULT;
                            ToolbarStateUpdater stateUpdater = new ToolbarStateUpdater(navigationBase);
                            // The fragment receives the activity's discountData and a
                            // ToolbarStateUpdater bound to that activity, and is pushed under the
                            // tag "share_fragment" with a slide-up transition.
                            navigationBase.pushSecondaryFragment(
                                    new ShareFragment(shareDiscountTitle ,  stateUpdater, navigationBase.discountData,  ButtonVariant.SECONDARY),
                                    "share_fragment", PageTransition.SlideUp );
                            return ;
                        default:
                            return ;
                    }
            }

            case 3: {
                int defaultValue = RTToolbar.DEFAULT_VALUE;
                TaggedValue tagged = (TaggedValue) toolbarListener;
                switch (tagged.kind) {
                        case 0:
                            ((NavigationBaseActivity) tagged.value).openNavTarget(ScreenRoute.INBOX);
                            return ;
                        default:
                            return ;
                    }
            }

            // Same inbox route as action 3.
            case 4: {
                int defaultValue = RTToolbar.DEFAULT_VALUE;
                TaggedValue tagged = (TaggedValue) toolbarListener;
                switch (tagged.kind) {
                        case 0:
                            ((NavigationBaseActivity) tagged.value).openNavTarget(ScreenRoute.INBOX);
                            return ;
                        default:
                            return ;
                    }
            }

            case 5: {
                int defaultValue = RTToolbar.DEFAULT_VALUE;
                TaggedValue tagged = (TaggedValue) toolbarListener;
                switch (tagged.kind) {
                        case 0:
                            // The dialog is given an ActionRunner built from code 0 and this same
                            // TaggedValue.
                            AppDialogs.showDeleteNotifDialog(true, (NavigationBaseActivity) tagged.value, new ActionRunner(0, tagged));
                            return ;
                        default:
                            return ;
                    }
            }

            case 6: {
                int defaultValue = RTToolbar.DEFAULT_VALUE;
                TaggedValue tagged = (TaggedValue) toolbarListener;
                switch (tagged.kind) {
                        case 0:
                            // The endpoint is the first 32 characters of the base URL string
                            // followed by the stored delete_account_route preference; if that
                            // preference is missing, the empty default leaves only the truncated
                            // base.
                            String endPointUrl =   "https://api.app.store.example/v2/".subSequence(0, 32).toString() + AppPreferences.prefs.getString("delete_account_route", "");
                            NavigationBaseActivity activity = (NavigationBaseActivity) tagged.value;
                            Dialog loaderDialog = AppDialogs.showLoaderDialog(activity);
                            activity.apiClientHolder.getClass();
                            // Posts an empty parameter map; the loader dialog shown just before is
                            // passed, with code 1, to the SwitchResponseHandler given to enqueue.
                            ApiClient.getService().postModalWithParams(endPointUrl, new HashMap<>()).enqueue(new SwitchResponseHandler(tagged, 1, loaderDialog));
                            return ;
                        default:
                            return ;
                    }
            }

            case 7: {
                int defaultValue = RTToolbar.DEFAULT_VALUE;
                TaggedValue tagged = (TaggedValue) toolbarListener;
                int kind = tagged.kind;
                Object value = tagged.value;
                switch (kind) {
                        case 0:
                            ((NavigationBaseActivity) value).openNavTarget(ScreenRoute.STORE_FILTERS);
                            return ;
                        // The fragment's host activity must be a NavigationBaseActivity, or the
                        // cast throws ClassCastException.
                        default:
                            ((NavigationBaseActivity) ((StoreMapFragment) value).requireActivity()).openNavTarget(ScreenRoute.STORE_FILTERS);
                            return ;
                    }
            }

            // Any action outside 0 to 7, for example 9, behaves exactly like action 7.
            default: {
                int defaultValue = RTToolbar.DEFAULT_VALUE;
                TaggedValue tagged = (TaggedValue) toolbarListener;
                int kind = tagged.kind;
                Object value = tagged.value;
                switch (kind) {
                    case 0:
                        ((NavigationBaseActivity) value).openNavTarget(ScreenRoute.STORE_FILTERS);
                        return ;
                    default:
                        ((NavigationBaseActivity) ((StoreMapFragment) value).requireActivity()).openNavTarget(ScreenRoute.STORE_FILTERS);
                        return ;
                }
            }
        }
    }
}
