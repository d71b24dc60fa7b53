/*
 * Callback that receives header data for the discount feed and pushes it into the owning
 * fragment's views. It stores the data in a global field and binds a title and the header to the
 * toolbar. When sub-header entries exist, it fills the reward stats item and passes a
 * RouteFeatureOpener built from the app config's header route as the click handler. The toolbar
 * must be initialized first, and so must the stats item whenever the sub-header is non-empty.
 */
package app.feed.ui;

import app.reactive.NullChecks;
import app.ui.AppGlobals;

import functions.ContentClickListener;
import com.torlarel.app.customView.RTToolbarNew;
import com.torlarel.app.listItem.RewardStatsItem;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.HeaderBaseData;
import com.torlarel.app.model.HeaderData;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.SubHeaderData;
import kotlin.Unit;
import lambdas.FunctionLambda;

import java.util.Collection;

public final class HeaderDataHandler extends FunctionLambda implements ContentClickListener {
   public final DiscountFeedFragment owner;

   public HeaderDataHandler(DiscountFeedFragment owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      HeaderBaseData data = (HeaderBaseData) value;
      // Stored before the toolbar check, so the global is updated even when the toolbar is
      // uninitialized and the call throws.
      AppGlobals.headerData = data;
      DiscountFeedFragment fragment = this.owner;
      RTToolbarNew toolbar = fragment.rtToolbar;
      if (toolbar == null) {
         NullChecks.throwUninitialized("rtToolbar");
         // throwUninitialized always throws; this throw only ends the branch for the compiler and
         // is never reached.
         throw null;
      }

      String title;
      // The header's own title is used only for a "text" header on the home page; otherwise the
      // feature's title is used, or null when there is no feature.
      if (NullChecks.areEqual(data.getHeaderData().getHeaderType(), "text") && fragment.isHomePage) {
         title = data.getHeaderData().getTitle();
      } else {
         Feature feature = fragment.feature;
         if (feature != null) {
            title = feature.getTitle();
         } else {
            title = null;
         }
      }

      HeaderData headerData = data.getHeaderData();
      boolean isHomePage = fragment.isHomePage;
      toolbar.bindHeader(title, headerData, fragment.screenType, isHomePage);
      AppVersion appVersion = fragment.appVersion;
      AppVersion.AppConfig appConfig;
      RouteInfo headerConfig;
      if (appVersion != null && (appConfig = appVersion.getAppConfig()) != null) {
         headerConfig = appConfig.headerConfig;
      } else {
         headerConfig = null;
      }

      Collection<SubHeaderData> subHeader = (Collection) data.getSubHeader();
      if (subHeader != null && !subHeader.isEmpty()) {
         RewardStatsItem statsItem = fragment.rewardStatsItem;
         if (statsItem == null) {
            NullChecks.throwUninitialized("rewardStatsItem");
            throw null;
         }
         statsItem.populateStats(data.getSubHeader(), new RouteFeatureOpener(headerConfig, fragment));
      }

      return Unit.INSTANCE;
   }
}
