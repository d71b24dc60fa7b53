package com.torlarel.app.fragment;

import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torlarel.app.model.RedeemPointsRewardData;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the points redeem list, one per reward category. The categories are the rewards'
 * button labels without the "Redeem " prefix, in the order the slider shows them; a page lists the
 * rewards whose label names its category.
 */
public final class RedeemPagerAdapter extends FragmentStatePagerAdapter {
    public final RedeemListFragment host;
    public final List<String> titles;
    public final List<RedeemPointsRewardData> rewards;

    public RedeemPagerAdapter(RedeemListFragment host, FragmentManager fragmentManager, List<String> titles, List<RedeemPointsRewardData> rewards) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = host;
        this.titles = titles;
        this.rewards = rewards;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        String category = titles.get(position);
        ArrayList<RedeemPointsRewardData> pageRewards = new ArrayList<>();
        if (rewards != null) {
            for (RedeemPointsRewardData reward : rewards) {
                if (reward.getButton() != null && reward.getButton().replace("Redeem ", "").equals(category)) {
                    pageRewards.add(reward);
                }
            }
        }
        RedeemCategoryFragment page = new RedeemCategoryFragment();
        page.host = host;
        page.rewards = pageRewards;
        return page;
    }

    /**
     * A page restored after the screen was recreated was not built by getItem: it takes the host
     * and rewards of a freshly built page, and its list shows them.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RedeemCategoryFragment page = (RedeemCategoryFragment) super.instantiateItem(container, position);
        if (page.host == null) {
            RedeemCategoryFragment built = (RedeemCategoryFragment) getItem(position);
            page.host = built.host;
            page.rewards = built.rewards;
            if (page.getView() instanceof ListView) {
                ((BaseAdapter) ((ListView) page.getView()).getAdapter()).notifyDataSetChanged();
            }
        }
        return page;
    }
}
