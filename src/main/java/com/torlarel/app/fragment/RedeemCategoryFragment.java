/*
 * Builds a ListView with no dividers over a BaseAdapter that reads the rewards field on every
 * call, so the rows follow whichever list RedeemPagerAdapter assigns, even after the view exists.
 * Each row binds one reward and sends its redeem tap to the host fragment.
 */
package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.good2go.app.R;
import com.torlarel.app.listItem.RedeemPointsRewardItem;
import com.torlarel.app.model.RedeemPointsRewardData;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the points redeem list (RedeemPagerAdapter): the rewards of one category, each a
 * reward row. Its redeem button tells the list fragment the reward's cost in points and its name
 * (RedeemListFragment.onPointsRedeemed).
 */
public class RedeemCategoryFragment extends Fragment {
    /**
     * Null on a page the pager restored, until RedeemPagerAdapter.instantiateItem copies it from a
     * freshly built page; until then a redeem tap does nothing.
     */
    public RedeemListFragment host;
    public List<RedeemPointsRewardData> rewards = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setDivider(null);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rewards.size();
            }

            @Override
            public Object getItem(int position) {
                return rewards.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is rebound rather than inflated again; the cast needs
                // item_reward's root view to be a RedeemPointsRewardItem.
                RedeemPointsRewardItem row = convertView instanceof RedeemPointsRewardItem
                        ? (RedeemPointsRewardItem) convertView
                        : (RedeemPointsRewardItem) inflater.inflate(R.layout.item_reward, parent, false);
                RedeemPointsRewardData reward = rewards.get(position);
                row.setUpView(reward);
                // The click listener is replaced on every bind, so a recycled row redeems the
                // reward it now shows. The points go as text: a reward of 250 points is passed as
                // "250".
                row.getRedeemButton().setOnClickListener(v -> {
                    if (host != null) {
                        host.onPointsRedeemed(String.valueOf(reward.getPoints()), reward.getSubject());
                    }
                });
                return row;
            }
        });
        return list;
    }
}
