/*
 * A single Kotlin Function1 that the feed fragment uses for many callbacks; kind decides how
 * invoke reads its argument and which fragment action runs. Kind 0 handles an in-app update check,
 * 5 styles the footer button, 6 handles a modal post response, 7 sends a page-view analytics event
 * and 8 builds tabs. Kinds 9 and 10 pass a String to onLinkClicked, while 1–4 and every unlisted
 * kind pass a Boolean to onLoadingChanged. Each caller must supply the argument type its kind
 * expects, because invoke casts without checking, and every branch returns Unit.
 */
package app.feed.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.torlarel.app.activity.ActionRunner;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.feed.model.Footer;
import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.fragment.AgeGateDialog;
import com.torlarel.app.fragment.StoreChangedDialog;
import com.torlarel.app.login.LoginSignUpActivity;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.Navigation;
import com.torlarel.app.model.RouteInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.core3.LocationUtils;
import app.dispatch3.TaggedDispatcher;
import app.logs.Analytics;
import app.ui.AppDialogs;
import app.ui.AppGlobals;
import app.ui.PageType;
import app.ui.ScreenRoute;
import app.ui.clicks.ClickDispatcher;

public final class FeedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Every action reads and changes state on this fragment, such as its binding, feature, dialog,
     * items and isFirstLoad.
     */
    public final DiscountFeedFragment host;
    public final int kind;

    public FeedCallback(DiscountFeedFragment host, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.host = host;
    }

    /**
     * Unboxing the Boolean throws NullPointerException if a null value arrives.
     */
    public final void onLoadingChanged(Boolean loading) {
        DiscountFeedFragment fragment = this.host;

        switch(this.kind) {
            case 1:
                // Only true shows the store-changed dialog; false does nothing.
                if(loading) {
                    StoreChangedDialog storeAlert = new StoreChangedDialog();
                    storeAlert.show(fragment.getChildFragmentManager(), storeAlert.getTag());
                }

                return;
            case 2:
                ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing(loading);
                View frameContainer = fragment.binding.clickBlockContainer;
                frameContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
                return;
            case 3:
                if(loading) {
                    // only while the fragment is resumed
                    if (fragment.getActivity() == null || !fragment.isResumed()) return;
                    int res = R.drawable.ic_error;
                    String title = "We hit a snag!";
                    String message = "Sorry, we\u2019re experiencing a communication error at this time. Please try again.";
                    String positiveText = "Try Again";
                    String negativeText = "Dismiss";
                    // The positive button runs ActionRunner kind 3 on the fragment, and the
                    // returned dialog is kept in fragment.dialog.
                    ActionRunner positiveCallback = new ActionRunner(3, fragment);
                    fragment.dialog = AppDialogs.showPromoDialog(fragment.getContext(), res, title, message, positiveText, negativeText, positiveCallback);
                    return;
                }

                return;
            case 4:
                // Ignores the value and reopens the fragment's current feature, passing null as
                // the second argument.
                fragment.openFeature(fragment.feature, null);
                return;
            default:
                if(loading) {
                    // On true, opens the login and sign-up screen and finishes the hosting
                    // activity, so going back does not return to this feed.
                    fragment.startActivity(new Intent(fragment.getContext(), LoginSignUpActivity.class));
                    fragment.requireActivity().finish();
                }
        }
    }

    public final void onLinkClicked(String uri) {
        DiscountFeedFragment fragment = this.host;

        switch(this.kind) {
            case 9:
                // A non-empty link alternates on isFirstLoad. When it is false, the link opens as
                // a website route and the flag is set to true, so the next non-empty link opens
                // the home discount screen instead.
                if(uri != null && uri.length() != 0) {
                    if(fragment.isFirstLoad) {
                        ((NavigationBaseActivity) fragment.requireActivity()).openNavTarget(ScreenRoute.HOME_DISCOUNT);
                    } else {
                        RouteInfo routeInfo = new RouteInfo(uri, PageType.WEBSITE.getRouteType(), null, null, 12, null);
                        fragment.self.navigate(routeInfo);
                        fragment.isFirstLoad = true;
                    }
                } else {
                    // A null or empty link opens the age gate, passing the current feature's route
                    // as PAGE_ID, or null when there is no feature.
                    String storeId = null;
                    AgeGateDialog ageGateDialog = new AgeGateDialog();
                    Bundle bundle = new Bundle();
                    Feature feature = fragment.feature;
                    if(feature != null) {
                        storeId = feature.getRoute();
                    }

                    bundle.putString("PAGE_ID", storeId);
                    ageGateDialog.setArguments(bundle);
                    // Showing the dialog after state is saved would throw IllegalStateException,
                    // so in that case it is not shown.
                    if(!fragment.getChildFragmentManager().isStateSaved()) {
                        ageGateDialog.show(fragment.getChildFragmentManager(), "dialog");
                    }

                    // The "age_gate" result listener is tied to the view lifecycle, so it is
                    // removed when the view is destroyed; it is registered even when the dialog
                    // was not shown.
                    fragment.getChildFragmentManager().setFragmentResultListener("age_gate", fragment.getViewLifecycleOwner(), new TaggedDispatcher(23, fragment));
                }
                return;
            default:
                // Any other kind wraps the link as a MODAL feature; nothing happens if the
                // fragment has no activity.
                NavigationBaseActivity activity = (NavigationBaseActivity) fragment.getActivity();
                if(activity != null) {
                    activity.handleFeature(new Feature(uri, PageType.MODAL.getRouteType()));
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DiscountFeedFragment fragment = this.host;

        switch(this.kind) {
            case 0: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                // The update flow starts only when availability equals 2, priority is at least 3,
                // and the default options for type 0 are allowed.
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.updatePriority() >= 3 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                    FragmentActivity activity = fragment.requireActivity();
                    int type = 0;
                    AppUpdateOptions appUpdateOptions = AppUpdateOptions.defaultOptions(type);
                    if (appUpdateInfo.isUpdateTypeAllowed(appUpdateOptions)) {
                        int requestCode = 1;
                        // Request code 1 is the code the activity gets back when the update flow
                        // returns its result.
                        fragment.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, appUpdateOptions, requestCode);
                    }
                }

                return unit;
            }
            case 1:
                onLoadingChanged((Boolean) obj);
                return unit;
            case 2:
                onLoadingChanged((Boolean) obj);
                return unit;
            case 3:
                onLoadingChanged((Boolean) obj);
                return unit;
            case 4:
                onLoadingChanged((Boolean) obj);
                return unit;
            case 5: {
                Footer footer = (Footer) obj;
                View footerContainer = fragment.binding.footerContainer;
                // Shows the footer container before styling the button.
                footerContainer.setVisibility(0);
                String bgColor = footer.getBackground_color();
                View button;
                String colorCode;
                // A non-empty footer color tints the button; otherwise the global primary color is
                // used, and parseColor throws on a string it cannot parse.
                if(bgColor != null && bgColor.length() > 0) {
                    button = (Button) fragment.binding.buildAddBtn;
                    colorCode = footer.getBackground_color();
                } else {
                    button = (Button) fragment.binding.buildAddBtn;
                    colorCode = AppGlobals.primaryColor;
                }
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));

                String textColor = footer.getText_color();
                // The text color changes only when the footer supplies one; otherwise the button
                // keeps its current color.
                if(textColor != null && textColor.length() > 0) {
                    ((Button) fragment.binding.buildAddBtn).setTextColor(Color.parseColor(footer.getText_color()));
                }

                ((Button) fragment.binding.buildAddBtn).setEnabled(!footer.getDisabled());
                ((Button) fragment.binding.buildAddBtn).setAlpha(footer.getDisabled() ? 0.7F : 1.0F);
                ((Button) fragment.binding.buildAddBtn).setText(footer.getText());
                ((Button) fragment.binding.buildAddBtn).setOnClickListener(new ClickDispatcher(footer, 10, fragment));
                // The list gets 8dp-dimension top padding and bottom padding equal to the footer
                // height, so its last rows can scroll clear of the footer; the height is 0 if the
                // footer has not been laid out yet.
                int padding = (int) fragment.getResources().getDimension(R.dimen.padding_8dp);
                ((RecyclerView) fragment.binding.paymentListView).setPadding(0, padding, 0, fragment.binding.footerContainer.getHeight());
                return unit;
            }
            case 6: {
                PostModalResponse response = (PostModalResponse) obj;
                ((Button) fragment.binding.buildAddBtn).setEnabled(true);
                // With no toast text, a PAYMENT route that carries a payment starts payment; every
                // other response is handed to the fragment's navigator.
                if(response.getToastText() == null) {
                    if(Objects.equals(response.getRouteType(), PageType.PAYMENT.getRouteType())
                            && response.getPayment() != null) {
                        DiscountFeedFragment.access$requestPayment(fragment, response.getPayment());
                    } else {
                        fragment.self.navigate(response);
                    }
                } else {
                    // Otherwise the toast text appears in a Snackbar on the activity's
                    // parentContainer for 4000 ms, with an action button only when the response
                    // names one.
                    Snackbar snackBar = Snackbar.make(fragment.requireActivity().findViewById(R.id.parentContainer),
                            response.getToastText().toString(), 4000);
                    snackBar.getView();
                    if(response.getToastButton() != null) {
                        snackBar.setAction(response.getToastButton(), new ClickDispatcher(fragment, 11, response));
                    }

                    LocationUtils.styleSnackbar(fragment.requireActivity().getApplicationContext(), snackBar);
                    snackBar.show();
                }

                return unit;
            }
            case 7: {
                DiscountsFeedResponse result = (DiscountsFeedResponse) obj;
                HashMap data = new HashMap<>();
                Feature feature = fragment.feature;
                // String.valueOf turns a missing feature or route into the text "null" rather than
                // leaving out the key.
                data.put("page_id", String.valueOf(feature != null ? feature.getRoute() : null));
                data.put("page_name", result.title);
                String id = String.valueOf(result.store.getId());
                // store_id is added only when the store id's string form is not empty; store_name
                // is always sent.
                if(!(id.length() == 0)) {
                    data.put("store_id", String.valueOf(result.store.getId()));
                }

                data.put("store_name", result.store.getName().toString());
                Analytics.trackEvent("Page View", data);
                return unit;
            }
            case 8: {
                List navs = (List) obj;
                View tabContainer = (FrameLayout) fragment.binding.tabContainer;
                if(navs != null) {
                    tabContainer.setVisibility(0);
                    // Tabs are built only while the layout has none, so repeated emissions do not
                    // add duplicates. Each navigation entry is appended to fragment.items in the
                    // same order as its tab, and addTab selects the entry marked as selected. A
                    // null list leaves the container as it is.
                    if(((TabLayout) fragment.binding.tabLayout).getTabCount() == 0) {
                        int size = navs.size();
                        for(int index = 0; index < size; index++) {
                            fragment.items.add(navs.get(index));
                            TabLayout tabLayout = (TabLayout) fragment.binding.tabLayout;
                            TabLayout.Tab tab = tabLayout.newTab();
                            tab.setText(((Navigation) navs.get(index)).getTitle());
                            tabLayout.addTab(tab, ((Navigation) navs.get(index)).getSelected());
                        }
                    }
                }

                return unit;
            }
            case 9:
                // Kinds 9 and 10 both go to onLinkClicked, which branches on kind again.
                this.onLinkClicked((String) obj);
                return unit;
            case 10:
                this.onLinkClicked((String) obj);
                return unit;
            default:
                onLoadingChanged((Boolean) obj);
                return unit;
        }
    }
}
