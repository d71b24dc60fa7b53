/*
 * FragmentStatePagerAdapter for three kinds of pager. pageKind 0 builds loyalty pages for a
 * LoyaltyContainerFragment from TitledValue tabs, 1 builds favorites or nearby store lists for a
 * StoreDetailFragment2, and any other kind builds game and leaderboard pages for a
 * GameContainerFragment. The host is cast to the class its kind expects, so a mismatched host
 * throws ClassCastException when a page is requested. Some pages are written back into the host as
 * they are built, such as the card adapter and the store list fragments.
 */
package com.torlarel.app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import action.TaggedAction;
import app.adapter.ItemListAdapter;
import app.adapter.RewardListAdapter;
import app.game.GameContainerFragment;
import app.game.GameFragment;
import app.game.LeaderBoardFragment;
import app.ui.TitledValue;
import cards.CardActionHandler;

public final class LoyaltyTabsAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public final Fragment host;
    public final ArrayList tabs;
    public final int pageKind;

    public LoyaltyTabsAdapter(Fragment host, FragmentManager fm, ArrayList tabs, int pageKind) {
        // Behavior 0 is the mode in which pages still receive setUserVisibleHint; the caller
        // chooses pageKind.
        super(fm, 0);
        this.pageKind = pageKind;
        this.host = host;
        this.tabs = tabs;
    }

    public LoyaltyTabsAdapter(ArrayList tabs, GameContainerFragment host, FragmentManager fm) {
        // Behavior 1 resumes only the current page, and this constructor always uses game kind 2.
        super(fm, 1);
        this.pageKind = 2;
        this.tabs = tabs;
        this.host = host;
    }

    @Override
    public int getCount() {
        switch (pageKind) {
            case 0:
                return tabs.size();
            case 1:
                return tabs.size();
            default:
                return tabs.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (pageKind) {
            case 0:
                return getLoyalty(position);
            case 1:
                return getStores(position);
            default:
                return getGames(position);
        }
    }

    private Fragment getGames(int position) {
        GameContainerFragment container = (GameContainerFragment) host;
        container.getClass();
        // Position 0 is the game and every other position is a leaderboard; the tab contents are
        // not read here.
        if (position == 0) {
            return new GameFragment();
        }
        return new LeaderBoardFragment(null);
    }

    private Fragment getStores(int position) {
        // Type 1 builds the Favorites list and stores it as host.favoritesFragment. Any other type
        // builds the Nearby list and stores it as nearbyFragment. Both copy the same settings from
        // the host.
        int type = ((TitledValue) tabs.get(position)).count;
        StoreDetailFragment2 host = (StoreDetailFragment2) this.host;
        if (type == 1) {
            StoreListFragment fragment = new StoreListFragment();
            fragment.storeType = "Favorites";
            fragment.locationClient = host.parentCallback;
            fragment.host = host;
            fragment.showDistance = host.hasFavorites;
            fragment.storeService = host;
            fragment.searchQuery = host.storeType;
            host.favoritesFragment = fragment;
            return fragment;
        } else {
            StoreListFragment fragment = new StoreListFragment();
            fragment.storeType = "Nearby";
            fragment.locationClient = host.parentCallback;
            fragment.host = host;
            fragment.showDistance = host.hasFavorites;
            fragment.storeService = host;
            fragment.searchQuery = host.storeType;
            host.nearbyFragment = fragment;
            return fragment;
        }
    }

    private Fragment getLoyalty(int position) {
        int type = ((TitledValue) tabs.get(position)).count;
        // Type numbers come from LoyaltyContainerFragment's tab list: 0 is the card, 5 the item
        // list, 2 the reward cards and 4 the points. Any other value gives the redeem list.
        if (type == 0) {
            return new LoyaltyCardFragment(new LoyaltyCardViewDelegate(this), ((LoyaltyContainerFragment) host).displayMode);
        } else if (type == 5) {
            DiscountListFragment fragment = new DiscountListFragment();
            fragment.adapter = new ItemListAdapter(((LoyaltyContainerFragment) host).getActivity(), new SyncActionListener(this, 0), 0);
            fragment.callback = null;
            return fragment;
        } else if (type == 2) {
            LoyaltyContainerFragment container = (LoyaltyContainerFragment) host;
            RewardListAdapter cardAdapter = new RewardListAdapter(container.getActivity(), new CardActionHandler(this), new SyncActionListener(this, 1));
            // The container keeps the most recently built card adapter.
            container.cardAdapter = cardAdapter;
            DiscountListFragment cardsFragment = new DiscountListFragment();
            cardsFragment.adapter = cardAdapter;
            cardsFragment.callback = null;
            return cardsFragment;
        } else if (type == 4) {
            return new LoyaltyPointsFragment();
        } else {
            return new RedeemListFragment(new TaggedAction(2, this));
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE (-2) for kind 0 makes the pager rebuild every loyalty page on
        // notifyDataSetChanged. Other kinds return POSITION_UNCHANGED (-1) and keep their pages.
        switch (pageKind) {
            case 0:
                return -2;
            default:
                return -1;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Kinds 0 and 1 return null for an out-of-range position, while the game kind indexes tabs
        // directly and throws for one.
        switch (pageKind) {
            case 0:
                if (position < 0 || position >= tabs.size()) {
                    return null;
                }
                return ((TitledValue) tabs.get(position)).label;
            case 1:
                if (position < 0 || position >= tabs.size()) {
                    return null;
                }
                return ((TitledValue) tabs.get(position)).label;
            default:
                return ((TitledValue) tabs.get(position)).label;
        }
    }
}
