package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.good2go.app.R;
import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.model.LevelData;

import app.adapter.ItemListAdapter;
import app.adapter.RewardsUpdateListener;
import app.api.ApiClient;
import app.ui.ButtonState;
import items.ItemsConsumer;
import loyalty.LoyaltyTierListener;
import tracking.ScreenTracker;
import ui.PresentationStyle;

/**
 * The loyalty tiers: one row per level from the loyalty levels request, with its image, title,
 * subject, a check mark on the level the user holds and its description lines. The list is an
 * ItemListAdapter in level mode; this screen feeds it, and SwitchResponseHandler (mode 3) hands the
 * levels of the response to the adapter's consumer, or null when the request failed.
 */
public class LoyaltyTierFragment extends Fragment implements RewardsUpdateListener {
    public LoyaltyTierListener tierListener;
    public LevelData selectedTier;
    public ScreenTracker toolbarUpdater;
    public PresentationStyle presentationStyle;
    /** Toolbar title; the loyalty config's reward level title. */
    public String rewardLevelTitle;
    public ItemListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_loyalty_tier, container, false);
        ListView list = root.findViewById(R.id.tier_list);
        adapter = new ItemListAdapter(requireContext(), this, 1);
        list.setAdapter(adapter);
        // Shows the loading row and asks onUpdate for the levels.
        adapter.reload(true, null);
        return root;
    }

    @Override
    public final void onUpdate(ItemsConsumer itemsConsumer) {
        ApiClient.getService().getLoyaltyLevels().enqueue(new SwitchResponseHandler(this, 3, itemsConsumer));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolbarUpdater != null) {
            toolbarUpdater.updateToolbar(presentationStyle == PresentationStyle.Pushed ? ButtonState.Pushed : ButtonState.Default,
                    rewardLevelTitle);
        }
    }
}
