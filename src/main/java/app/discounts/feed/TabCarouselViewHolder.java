/*
 * Binds a tabbed carousel card. It clears the previous tab wiring, fills the TabLayout from the
 * item's TabContainer, sets a TabContainerAdapter on the ViewPager2, and links tabs and pages with
 * a TabLayoutMediator. The mediator is kept in a field so the next bind can detach it before
 * rebuilding. Tab colors come from AppGlobals.primaryColor, and swiping is allowed only when the
 * container marks it swipeable.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torlarel.app.feed.model.TabContainer;
import com.torlarel.app.feed.model.TabData;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.List;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.binding.ModalTimerBinding;
import app.components.TabTitleConfigurator;
import app.feed.ui.BaseFeedViewHolder2;
import app.feed.ui.TabContainerAdapter;
import app.featurerequest.ui.TaskRunner;
import app.location.LocationTracker;
import app.ui.AppGlobals;
import app.view.MultiTypeHandler;

public final class TabCarouselViewHolder extends BaseFeedViewHolder2 {
    public static final int DEFAULT_TYPE = 0;
    public final ModalTimerBinding binding;
    public final ActionHandler actions;
    public final MultiTypeHandler imageLoader;
    public final LocationTracker analytics;
    /**
     * Despite its name, this holds the ApiClient, which is passed straight to the
     * TabContainerAdapter.
     */
    public final ApiClient scope;
    public final Button button;
    /**
     * The only mutable state in the holder. It is null until the first bind and then replaced on
     * every bind.
     */
    private TabLayoutMediator tabLayoutMediator;

    public TabCarouselViewHolder(ModalTimerBinding modalTimerBinding, ActionHandler actionHandler, MultiTypeHandler multiTypeHandler, LocationTracker locationTracker, ApiClient apiClient, Button button) {
        super(modalTimerBinding.getLinearRoot());
        this.binding = modalTimerBinding;
        this.actions = actionHandler;
        this.imageLoader = multiTypeHandler;
        this.analytics = locationTracker;
        this.scope = apiClient;
        this.button = button;
    }

    @Override
    public final void bind(Object obj) {
        List<TabData> tabs = ((DiscountsFeedResponse.FeedItem) obj).tabContainer.getTabs();
        ModalTimerBinding modalTimerBinding = this.binding;
        // Detaching the old mediator stops it from syncing this recycled TabLayout with the
        // previous item's pager.
        if (this.tabLayoutMediator != null) {
            this.tabLayoutMediator.detach();
        }
        ((TabLayout) modalTimerBinding.secondChild).clearOnTabSelectedListeners();
        ((TabLayout) modalTimerBinding.secondChild).removeAllTabs();
        ((ViewPager2) modalTimerBinding.firstChild).setUserInputEnabled(((DiscountsFeedResponse.FeedItem) obj).tabContainer.getSwipeable());
        TabContainer tabContainer = ((DiscountsFeedResponse.FeedItem) obj).tabContainer;
        TabContainerAdapter tabContainerAdapter = new TabContainerAdapter(tabContainer, this.imageLoader, this.actions, this.analytics, this.scope, this.button);
        modalTimerBinding.getLinearRoot().setClipToOutline(true);
        ((TabLayout) modalTimerBinding.secondChild).setTabTextColors(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        ((TabLayout) modalTimerBinding.secondChild).setSelectedTabIndicatorColor(Color.parseColor(AppGlobals.primaryColor));
        // Each tab gets its title, and addTab selects it when the tab data says selected.
        for (TabData tabData : tabs) {
            TabLayout.Tab tab = ((TabLayout) modalTimerBinding.secondChild).newTab();
            tab.setText(tabData.getTitle());
            ((TabLayout) modalTimerBinding.secondChild).addTab(tab, tabData.getSelected());
        }
        ViewPager2 viewPager2 = (ViewPager2) modalTimerBinding.firstChild;
        // The adapter has to be set before the mediator is attached, because
        // TabLayoutMediator.attach throws IllegalStateException when the pager has no adapter.
        viewPager2.setAdapter(tabContainerAdapter);
        viewPager2.post(new TaskRunner(26, tabContainerAdapter));
        // Three pages on each side stay attached, so switching between nearby tabs does not
        // rebuild their pages.
        viewPager2.setOffscreenPageLimit(3);
        // TabTitleConfigurator gets the same tab list, so the titles the mediator sets match the
        // loop above.
        this.tabLayoutMediator = new TabLayoutMediator((TabLayout) modalTimerBinding.secondChild, viewPager2, new TabTitleConfigurator(tabs));
        this.tabLayoutMediator.attach();
    }
}
