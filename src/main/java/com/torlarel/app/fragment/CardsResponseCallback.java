/*
 * Retrofit callback for RedeemListFragment. Action 0 rebuilds the rewards list and the redeem
 * slider and pager from a CardsResponse; any other action, and every failure, only stops the
 * swipe-refresh spinner. The list is rebuilt in a fixed order: header cards inserted at index 0
 * (level before fuel), an optional not-enough-points card (106), then a cards header (102)
 * followed by one 105 entry per card. The adapter is notified once at the end.
 */
package com.torlarel.app.fragment;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RewardsAdapter;
import app.dispatch3.TaggedDispatcher;
import app.survey.ui2.SurveyPageChangeListener;
import app.featurerequest.ui.TaskRunner;
import touch.TouchDispatcher;
import app.ui.AppPreferences;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.customView.horizontalSlider.SliderLayoutManager;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.CardData;
import com.torlarel.app.model.CardsResponse;
import com.torlarel.app.model.RedeemPointsRewardData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import slider.ui.SliderAdapter;

public final class CardsResponseCallback implements retrofit2.Callback {
    public final int action;
    public final RedeemListFragment fragment;

    public CardsResponseCallback(RedeemListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        List rewards;
        switch (this.action) {

            case 0: {

                // An HTTP error stops the spinner and leaves the existing list untouched.
                if (!response.raw().isSuccessful()) {
                    this.fragment.swipeRefresh.setRefreshing(false);
                    return;
                }
                RedeemListFragment fragment = this.fragment;
                // If the fragment is detached or has no activity, the method returns without
                // touching the views, including the spinner.
                if (!fragment.isAdded()) {
                    return;
                }
                if (fragment.getActivity() == null) {
                    return;
                }

                BaseResponse2 baseResponse = (BaseResponse2) response.body();
                CardsResponse cardsResponse = (CardsResponse) baseResponse.getData();
                fragment.swipeRefresh.setRefreshing(false);
                // Clearing first means each successful refresh rebuilds the list from scratch
                // instead of appending.
                fragment.adapter.items.clear();
                CardData cardData;
                RewardsAdapter adapter;
                // Fuel is inserted at index 0 first, so the level card inserted below pushes it to
                // index 1.
                if (cardsResponse.getFuelRewardsData() != null) {
                    adapter = fragment.adapter;
                    cardData = new CardData(101);
                    adapter.items.add(0, cardData);
                    adapter.fuelRewards = cardsResponse.getFuelRewardsData();
                }

                if (cardsResponse.getLevelData() != null) {
                    adapter = fragment.adapter;
                    cardData = new CardData(100);
                    adapter.items.add(0, cardData);
                    adapter.levelData = cardsResponse.getLevelData();
                }

                fragment.pendingItems = cardsResponse.getRewardData();
                if (fragment.pendingItems != null && fragment.pendingItems.size() > 0) {

                    // Compares the user's points with the first reward's actual points, both
                    // parsed from strings; e.g. points "50" against "100" adds the 106 card.
                    if (((CardsResponse) baseResponse.getData()).getPoints() != null && Integer.parseInt(((CardsResponse) baseResponse.getData()).getPoints()) < Integer.parseInt(((RedeemPointsRewardData) fragment.pendingItems.get(0)).getActualPoints())) {
                        adapter = fragment.adapter;
                        cardData = new CardData(106);
                        adapter.items.add(cardData);
                    }

                    rewards = fragment.pendingItems;
                    // With the slider disabled, paging is turned off and a static title from the
                    // loyalty config is shown; otherwise the slider is made visible.
                    if (!AppPreferences.getLoyaltyConfig().getRedeemSliderEnabled()) {
                        fragment.pager.setPagingEnabled(false);
                        fragment.titleView.setVisibility(View.VISIBLE);
                        fragment.titleView.setText(AppPreferences.getLoyaltyConfig().getTitle());

                    } else {
                        fragment.sliderView.setVisibility(View.VISIBLE);
                    }

                    // Unique button labels without the "Redeem " prefix
                    List buttonTitles = new ArrayList();
                    Iterable rewardList = (Iterable) rewards;
                    Iterator iterator = rewardList.iterator();

                    while (iterator.hasNext()) {
                        Object element;
                        element = iterator.next();
                        RedeemPointsRewardData reward = (RedeemPointsRewardData) element;
                        if (!buttonTitles.contains(reward.getButton().replace("Redeem ", ""))) {
                            buttonTitles.add(reward.getButton().replace("Redeem ", ""));
                        }
                    }

                    HorizontalSliderItem viewSlider = fragment.sliderView;
                    TaggedDispatcher itemClickListener = new TaggedDispatcher(25, fragment);

                    Context context = viewSlider.getContext();
                    Object windowService = context.getSystemService(Context.WINDOW_SERVICE);

                    WindowManager windowManager = (WindowManager) windowService;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    int screenWidth = displayMetrics.widthPixels;
                    int drawablePadding = HorizontalSliderItem.dpToPx(viewSlider.getContext(), 40);

                    // Pad the slider so its items can be centred on screen
                    int padding = screenWidth / 2 - drawablePadding;
                    viewSlider.recyclerView.setPadding(padding, 0, padding, 0);
                    RecyclerView recyclerView = viewSlider.recyclerView;

                    recyclerView.setLayoutManager(new SliderLayoutManager(new TaggedDispatcher(21, itemClickListener)));
                    recyclerView = viewSlider.recyclerView;
                    recyclerView.setAdapter(new SliderAdapter((ArrayList) buttonTitles, new TaggedDispatcher(22, viewSlider)));
                    recyclerView = viewSlider.recyclerView;
                    // Posting defers the TaskRunner until the recycler view has been laid out.
                    recyclerView.post(new TaskRunner(25, (Object) viewSlider));
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();

                    // The pager gets the same de-duplicated titles as the slider, plus the full
                    // reward list.
                    RedeemPagerAdapter pagerAdapter = new RedeemPagerAdapter(fragment, fragmentManager, (List<String>) buttonTitles, (List<RedeemPointsRewardData>) rewards);
                    fragment.getClass();
                    // Checked before setAdapter replaces the adapter, so the page-change listener
                    // is added only on the first load and not again on each refresh.
                    boolean firstSetup = fragment.pager.getAdapter() == null;
                    fragment.pager.setAdapter(pagerAdapter);
                    fragment.pager.setOnTouchListener(new TouchDispatcher(2, fragment));
                    if (firstSetup) {
                        fragment.pager.addOnPageChangeListener(new SurveyPageChangeListener(2, fragment));
                    }
                }

                // A non-empty card list adds one 102 header and then one 105 row per card, e.g. 3
                // cards add 4 entries.
                fragment.rewardItems = cardsResponse.getCardDataList();
                if (fragment.rewardItems != null && fragment.rewardItems.size() > 0) {
                    adapter = fragment.adapter;
                    cardData = new CardData(102);
                    adapter.items.add(cardData);
                    adapter.cardList = fragment.rewardItems;

                    for (int index = 0; index < fragment.rewardItems.size(); ++index) {
                        adapter = fragment.adapter;
                        cardData = new CardData(105);
                        adapter.items.add(cardData);
                    }
                }

                fragment.adapter.notifyDataSetChanged();
                return;
            }

            // Any action other than 0 only stops the spinner, even on success.
            default:
                RedeemListFragment fragment = this.fragment;
                fragment.swipeRefresh.setRefreshing(false);
                break;
        }

    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable throwable) {
        // Both branches do the same thing: a failed request only ends the refresh animation.
        switch (this.action) {
            case 0:
                RedeemListFragment fragment = this.fragment;
                fragment.swipeRefresh.setRefreshing(false);
                break;
            default:
                RedeemListFragment otherFragment = this.fragment;
                otherFragment.swipeRefresh.setRefreshing(false);
        }

    }

}
