/*
 * Fragment that hosts the loyalty screen: a themed tab bar over a lockable view pager whose pages
 * come from LoyaltyTabsAdapter, a stats header and an optional close button. Which tabs appear
 * depends on the stored loyalty config and on the loyalty type string in the app's feature data.
 * Each tab is tagged with a type number that the adapter maps to a page. While its view exists it
 * sets window brightness to full, and it puts the earlier value back when the view is destroyed.
 * initialTab, displayMode, presenter and the listeners are not assigned here but are read while
 * the view is created.
 */
package com.torlarel.app.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.listItem.RewardStatsItem;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.model.LoyaltyConfig;

import app.adapter.RewardListAdapter;
import app.api.ApiClient;
import app.base.HiltFragmentBase;
import app.dispatch3.TaggedDispatcher;
import app.location.LocationTracker;
import app.player.ui.ListenerDispatcher;
import app.survey.ui2.SurveyPageChangeListener;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.ui.TitledValue;
import callback.TaggedCallback;
import tracking.ScreenTracker;
import app.api.ApiClient;

import java.util.Objects;

import java.util.ArrayList;

public class LoyaltyContainerFragment extends HiltFragmentBase {
    public LoyaltyCardListener loyaltyListener;
    /**
     * The window brightness from before this view raised it. It is written in onCreateView and
     * written back in onDestroyView.
     */
    public float savedScreenBrightness;
    public TabLayout tabLayout;
    public static final int DEFAULT_OFFSET = 0;
    /**
     * The tab type to open first; a negative value keeps the first page. The default of 0 selects
     * the card tab when it exists.
     */
    public int initialTab;
    public RewardListAdapter cardAdapter;
    public RewardStatsItem statsItem;
    public LockableViewPager viewPager;
    public LocationTracker dataCallback;
    public ScreenTracker navigationListener;
    public ApiClient presenter;
    public ButtonVariant displayMode;

    public LoyaltyContainerFragment() {
        super(8);
        // Stays -1 until view creation reads the window's actual brightness.
        this.savedScreenBrightness = -1.0f;
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_loyalty_container, container, false);
        tabLayout = (TabLayout) contentView.findViewById(R.id.tabs);
        FrameLayout tabContainer = (FrameLayout) contentView.findViewById(R.id.tabs_container);
        // The white top bar theme gives white tabs with dark icons and primary-colored selected
        // text. Any other theme gives primary-colored tabs with white icons and text.
        boolean isWhiteTheme = Objects.equals(AppPreferences.getAppConfig().getTopBarTheme(), "white");
        // Color.parseColor throws IllegalArgumentException if primaryColor is not a color string
        // it can parse.
        int tabsBackgroundColor = isWhiteTheme ? getResources().getColor(android.R.color.white) : Color.parseColor(AppGlobals.primaryColor);
        int iconColor = isWhiteTheme ? getResources().getColor(R.color.RT_GENERAL_TEXT) : getResources().getColor(android.R.color.white);
        int textSelectedColor = isWhiteTheme ? Color.parseColor(AppGlobals.primaryColor) : getResources().getColor(android.R.color.white);
        tabContainer.setBackgroundColor(tabsBackgroundColor);
        // A single-color state list makes selected and unselected tab text look the same, so only
        // the indicator marks the selected tab.
        tabLayout.setTabTextColors(ColorStateList.valueOf(textSelectedColor));
        tabLayout.setSelectedTabIndicatorColor(textSelectedColor);
        viewPager = (LockableViewPager) contentView.findViewById(R.id.view_pager);
        statsItem = (RewardStatsItem) contentView.findViewById(R.id.stats);

        statsItem.populateStats(AppGlobals.headerData.getSubHeader(), new TaggedDispatcher(1, this));
        ((LinearLayout) contentView.findViewById(R.id.statsContainer)).setBackgroundColor(tabsBackgroundColor);

        ImageView closeView = (ImageView) contentView.findViewById(R.id.iv_back);
        closeView.setColorFilter(iconColor);

        // The close button is shown and wired only in the SECONDARY display mode; in other modes
        // it keeps its layout visibility.
        if (displayMode == ButtonVariant.SECONDARY) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(new ListenerDispatcher(24, this));
        }

        FeaturesData data = AppPreferences.getAppVersion().getFeaturesData();
        LoyaltyConfig config = AppPreferences.getLoyaltyConfig();

        int initialCapacity = 2;
        ArrayList adapterData = new ArrayList(initialCapacity);
        // Tabs are added in this order. Each TitledValue holds a label and a type number: the
        // adapter gives types 0, 5, 2 and 4 their own pages, and any other type, such as 1,
        // becomes the redeem list.
        if (config.getSupportNav().getCard() != null) {
            adapterData.add(new TitledValue(config.getSupportNav().getCard(), 0));
        }
        if ((data.getLoyaltyType().contains("paytronix_full") || data.getLoyaltyType().equalsIgnoreCase("kickback")) && config.getSupportNav().getClubs() != null) {
            adapterData.add(new TitledValue(config.getSupportNav().getClubs(), 5));
        }
        // Unlike the other tabs, this one is added without checking its label for null.
        if (data.getLoyaltyType().contains("paytronix")) {
            adapterData.add(new TitledValue(config.getSupportNav().getRedeem(), 1));
        }
        // A type that contains the longer string tested two checks above also contains this one.
        // With a clubs label, such a type gets both the type 5 and the type 2 clubs tabs.
        if (data.getLoyaltyType().contains("paytronix") && config.getSupportNav().getClubs() != null) {
            adapterData.add(new TitledValue(config.getSupportNav().getClubs(), 2));
        }
        if ((data.getLoyaltyType().contains("excentus") || data.getLoyaltyType().equalsIgnoreCase("fueland")) && config.getSupportNav().getClubs() != null) {
            adapterData.add(new TitledValue(config.getSupportNav().getClubs(), 1));
        }
        if (config.getSupportNav().getActivity() != null) {
            adapterData.add(new TitledValue(config.getSupportNav().getActivity(), 4));
        }
        LoyaltyTabsAdapter adapter = new LoyaltyTabsAdapter(this, getChildFragmentManager(), adapterData, 0);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new SurveyPageChangeListener(1, this));
        tabLayout.setupWithViewPager(viewPager);
        // Linear search for the first tab whose type equals initialTab; if none matches, the pager
        // stays on page 0. Example: tabs of types [0, 1, 2] with initialTab 2 select position 2.
        if (initialTab > -1) {
            int position = 0;
            int size = adapterData.size();
            while (true) {
                if (position >= size) {
                    break;
                }
                if (((TitledValue) adapterData.get(position)).count == initialTab) {
                    viewPager.setCurrentItem(position);
                    break;
                }
                position++;
            }
        }
        if (data.getLoyaltyType().contains("paytronix")) {
            presenter.getClass();
            // The call is made only for loyalty types that passed the check above; its response
            // goes to a TaggedCallback with tag 2 and this fragment.
            ApiClient.getService().getExtraManage().enqueue(new TaggedCallback(2, this));
        }

        // Full brightness while the loyalty card is shown; restored in W0()
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        // A saved value below 0 means the window had no brightness override, so writing it back
        // later hands brightness back to the system setting.
        savedScreenBrightness = attributes.screenBrightness;
        attributes.screenBrightness = 1.0f;
        getActivity().getWindow().setAttributes(attributes);
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Restoring is skipped when getActivity() returns null.
        if (getActivity() != null) {
            WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
            attributes.screenBrightness = savedScreenBrightness;
            getActivity().getWindow().setAttributes(attributes);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The cast throws ClassCastException if the listener is some other ScreenTracker.
        if (navigationListener != null) {
            ((ToolbarStateUpdater) navigationListener).updateToolbar(ButtonState.None, "");
        }
    }
}
