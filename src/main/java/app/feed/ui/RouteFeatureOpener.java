/*
 * Click handler that opens a feature screen in the hosting NavigationBaseActivity with the
 * SECONDARY variant. A clicked SubHeaderData with a route opens that item as a feature; any other
 * item opens the route given at construction.
 */
package app.feed.ui;

import androidx.fragment.app.Fragment;

import app.reactive.NullChecks;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.SubHeaderData;

import listeners.ReceiptActionListener;

public final class RouteFeatureOpener implements ReceiptActionListener {
   public final RouteInfo route;
   public final DiscountFeedFragment owner;

   public RouteFeatureOpener(RouteInfo route, DiscountFeedFragment owner) {
      this.route = route;
      this.owner = owner;
   }

   @Override
   public final void accept(Object item) {
      Fragment fragment = this.owner;
      NullChecks.checkParameterNotNull("this$0", fragment);
      NavigationBaseActivity activity;
      Feature feature;
      // Every path returns silently when there is no route or the fragment has no activity, so a
      // click on a detached fragment does nothing.
      if (item instanceof SubHeaderData) {
         if (((SubHeaderData) item).getRoute() == null) {
            return;
         }
         activity = (NavigationBaseActivity) fragment.getActivity();
         if (activity == null) {
            return;
         }
         // The clicked item itself is cast to RouteInfo and wrapped.
         feature = new Feature((RouteInfo) item);
      } else {
         RouteInfo route = this.route;
         if (route == null) {
            return;
         }
         activity = (NavigationBaseActivity) fragment.getActivity();
         if (activity == null) {
            return;
         }
         feature = new Feature(route);
      }
      activity.openFeature(feature, app.ui.ButtonVariant.SECONDARY);
   }
}
