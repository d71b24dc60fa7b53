/*
 * Handles the replies of Retrofit requests, with kind choosing the branch. Kind 0 opens a scanner
 * screen. Kind 1 and every kind above 2 turn a directions reply into a travel-time label and a
 * drawn route. Kind 2 removes a comment after a successful call. The first constructor serves the
 * dialog kinds 0 and 2, where dialog is a loader to close. The second serves the directions kinds,
 * where dialog holds a list-item binding whose two radio buttons show the time and label holds the
 * travel mode.
 */
package com.torlarel.app.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.login.v3.RecoveryEmailFragment;
import com.torlarel.app.map.model.Directions;
import com.torlarel.app.map.model.LegsItem;
import com.torlarel.app.map.model.Route;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.Scanner;

import action.ActionFactory;
import animation.AnimationEndListener;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import app.base.HiltFragmentBase;
import app.base.ScannerFragment;
import app.binding.ListItemBinding;
import callbacks.CompletionCallback;
import app.reactive.NullChecks;
import app.logs.ResponseUtils;
import app.render.ValueHelpers;
import routemap.RouteRenderer;
import app.ui.AppDialogs;
import app.ui.PageTransition;

public final class ApiResponseCallback implements Callback {
    /**
     * A Dialog for kinds 0 and 2, but a ListItemBinding for the directions kinds.
     */
    public final Object dialog;
    /**
     * For kind 0 the scanner id, for the directions kinds the travel mode that is compared with
     * driving.
     */
    public final Object label;
    public final int kind;
    /**
     * The activity, comment item or fragment that the branch for this kind acts on.
     */
    public final Object target;

    public ApiResponseCallback(KeyEvent.Callback callback, Dialog dialog, Object obj, int i) {
        this.kind = i;
        this.target = callback;
        this.dialog = dialog;
        this.label = obj;
    }

    public ApiResponseCallback(String str, ListItemBinding listItemBinding, HiltFragmentBase hiltFragmentBase, int i) {
        this.kind = i;
        this.label = str;
        this.dialog = listItemBinding;
        this.target = hiltFragmentBase;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Kinds 0 and 2 only close their dialog, with cancel and dismiss respectively. The
        // directions kinds only check their arguments, so a failed directions request leaves the
        // labels and the map unchanged.
        switch (this.kind) {
            case 0:
                ((Dialog) this.dialog).cancel();
                return;
            case 1:
                NullChecks.checkParameterNotNull("call", call);
                NullChecks.checkParameterNotNull("t", th);
                return;
            case 2:
                ((Dialog) this.dialog).dismiss();
                return;
            default:
                NullChecks.checkParameterNotNull("call", call);
                NullChecks.checkParameterNotNull("t", th);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        switch (this.kind) {
            case 0: {
                ((Dialog) this.dialog).cancel();
                if (apiResponse.isSuccessful()) {
                    String str = (String) this.label;
                    // A successful response is expected to carry a body whose data holds the
                    // scanner settings.
                    Scanner scanner = ((Scanner) ((BaseResponse2) apiResponse.body()).getData()).getScanner();
                    NavigationBaseActivity activity = (NavigationBaseActivity) this.target;
                    int i = NavigationBaseActivity.STATE_DEFAULT;
                    activity.getClass();
                    FeedNavigationListener tabsAdapter = new FeedNavigationListener(activity);
                    // The factory of kind 2 holds this callback, and it is handed to the scanner
                    // fragment along with the navigation listener.
                    ActionFactory actionFactory = new ActionFactory(2, this);
                    String[] strArr = ScannerFragment.CAMERA_PERMISSIONS;
                    NullChecks.checkParameterNotNull("id", str);
                    NullChecks.checkParameterNotNull("scanner", scanner);
                    // The scanner opens full screen under the tag barcode_fragment with the
                    // slide-up transition.
                    activity.showFullScreenFragment(new ScannerFragment(str, scanner, tabsAdapter, actionFactory), "barcode_fragment", PageTransition.SlideUp_Hold);
                    return;
                }
                return;
            }
            case 1: {
                NullChecks.checkParameterNotNull("call", call);
                NullChecks.checkParameterNotNull("response", apiResponse);
                Directions directions = (Directions) apiResponse.body();
                // A null body throws here; any status other than OK leaves the UI untouched.
                NullChecks.throwNpeIfNull(directions);
                if (NullChecks.areEqual(directions.getStatus(), "OK")) {
                    // Only the first leg of the first route is used, so an OK reply with no routes
                    // or no legs throws when indexed.
                    LegsItem legsItem = directions.getRoutes().get(0).getLegs().get(0);
                    Route route = new Route("A", "B", legsItem.getStartLocation().getLat(), legsItem.getStartLocation().getLng(), legsItem.getEndLocation().getLat(), legsItem.getEndLocation().getLng(), directions.getRoutes().get(0).getOverviewPolyline().getPoints());
                    // value is the duration divided by 60, i divides that by 60 again, and i2
                    // divides i by 24, with each step truncating.
                    int value = directions.getRoutes().get(0).getLegs().get(0).getDuration().getValue() / 60;
                    int i = value / 60;
                    int i2 = i / 24;
                    // The largest nonzero unit wins. A duration value of 9000 gives 150, 2 and 0,
                    // so 2 with hr is shown. 100000 gives 1666, 27 and 1, so 1 day is shown. 119
                    // gives 1, 0 and 0, so 1 min is shown.
                    String concatIntString = i2 != 0 ? ValueHelpers.concatIntString(i2, " day") : i != 0 ? ValueHelpers.concatIntString(i, " hr") : ValueHelpers.concatIntString(value, " min");
                    // Driving mode writes the time to the header radio button; every other mode
                    // writes it to the footer one.
                    if (NullChecks.areEqual((String) this.label, "driving")) {
                        ((RadioButton) ((ListItemBinding) this.dialog).headerView).setText(concatIntString);
                    } else {
                        ((RadioButton) ((ListItemBinding) this.dialog).footerView).setText(concatIntString);
                    }
                    // The renderer is checked only after the label is set, so a missing renderer
                    // throws with the time already shown and no route drawn.
                    RouteRenderer routeRenderer = ((ModalFragment) this.target).paymentHelper;
                    if (routeRenderer == null) {
                        NullChecks.throwUninitialized("mMapsController");
                        throw null;
                    }
                    routeRenderer.drawRoute(route);
                    return;
                }
                return;
            }
            case 2: {
                ((Dialog) this.dialog).dismiss();
                // The dialog closes on every response; a failure shows the error status extracted
                // from the response in an alert on the comment's context.
                if (!apiResponse.isSuccessful()) {
                    AppDialogs.showErrorAlert(((CommentItem) this.target).getContext(), ResponseUtils.extractError(apiResponse).getResponseStatus());
                    return;
                } else {
                    CommentItem commentItem = (CommentItem) this.target;
                    // The end listener is built from the comment item and a completion callback of
                    // kind 9 that holds this callback.
                    CompletionCallback completionCallback = new CompletionCallback(9, this);
                    int i = CommentItem.DEFAULT_INDEX;
                    commentItem.getClass();
                    AnimationEndListener endListener = new AnimationEndListener(commentItem, 2, completionCallback);
                    // Fade the comment out before removing it.
                    commentItem.currentItem.animate().alpha(0.0f).setDuration(300L).setListener(endListener);
                    return;
                }
            }
            // Follows the same steps as kind 1, except that the renderer comes from the recovery
            // email fragment, so a change to the directions handling has to be made in both
            // branches.
            default: {
                NullChecks.checkParameterNotNull("call", call);
                NullChecks.checkParameterNotNull("response", apiResponse);
                Directions directions2 = (Directions) apiResponse.body();
                NullChecks.throwNpeIfNull(directions2);
                if (NullChecks.areEqual(directions2.getStatus(), "OK")) {
                    LegsItem legsItem2 = directions2.getRoutes().get(0).getLegs().get(0);
                    Route route2 = new Route("A", "B", legsItem2.getStartLocation().getLat(), legsItem2.getStartLocation().getLng(), legsItem2.getEndLocation().getLat(), legsItem2.getEndLocation().getLng(), directions2.getRoutes().get(0).getOverviewPolyline().getPoints());
                    int value2 = directions2.getRoutes().get(0).getLegs().get(0).getDuration().getValue() / 60;
                    int i3 = value2 / 60;
                    int i4 = i3 / 24;
                    String concatIntString2 = i4 != 0 ? ValueHelpers.concatIntString(i4, " day") : i3 != 0 ? ValueHelpers.concatIntString(i3, " hr") : ValueHelpers.concatIntString(value2, " min");
                    if (NullChecks.areEqual((String) this.label, "driving")) {
                        ((RadioButton) ((ListItemBinding) this.dialog).headerView).setText(concatIntString2);
                    } else {
                        ((RadioButton) ((ListItemBinding) this.dialog).footerView).setText(concatIntString2);
                    }
                    // As in kind 1, a null renderer throws after the label has already been set.
                    RouteRenderer routeRenderer2 = ((RecoveryEmailFragment) this.target).routeRenderer;
                    if (routeRenderer2 == null) {
                        NullChecks.throwUninitialized("mMapsController");
                        throw null;
                    }
                    routeRenderer2.drawRoute(route2);
                    return;
                }
                return;
            }
        }
    }
}
