/*
 * Serves three different lists depending on which constructor ran, recorded in kind: 0 for
 * reproduction steps held in items, 1 for reward entries held in items, and 2 for stats entries
 * held in source with a TaggedDispatcher in items. Every override switches on kind first, so
 * count, ids, view types, holder creation and binding stay consistent for one adapter. In step
 * mode, ReproStepsListFragment.updateList replaces items in place and dispatches DiffUtil updates.
 * The rows are ReproStepViewHolder instances that call back into the fragment passed as source.
 */
package bug.reprosteps2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DetailViewHolder;
import app.adapter.RedeemPointsViewHolder;
import app.adapter.RewardActionListener;
import app.dispatch3.TaggedDispatcher;
import app.player.ui.StoreViewHolder;
import app.reports.AttachmentItem;
import app.settings2.LanguageTagParser;
import app.ui.AppGlobals;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.bug.R;
import com.torlarel.app.listItem.RedeemPointsRewardItem;
import com.torlarel.app.model.RedeemPointsRewardData;
import com.torlarel.app.model.RewardStatsData;

import java.util.ArrayList;
import java.util.List;


import survey.mcq.McqItemClickListener;

import utils.DisplayUtils;

public final class ReproStepsAdapter extends RecyclerView.Adapter {
    /**
     * ReproStepsView in step mode, RewardActionListener in reward mode, a List of RewardStatsData
     * in stats mode.
     */
    public final Object source;
    /**
     * ArrayList owned by this adapter holding AttachmentItem (kind 0) or RedeemPointsRewardData
     * (kind 1); the TaggedDispatcher in kind 2.
     */
    public final Object items;
    /**
     * Mode chosen by the constructor: 0, 1 or 2, fixed for the adapter's life.
     */
    public final int kind;


    /**
     * Step-list mode; starts empty until updateList copies steps in.
     */
    public ReproStepsAdapter(ReproStepsView source) {
        this.kind = 0;
        this.items = new ArrayList<>();
        this.source = source;
    }

    /**
     * Stats mode: rows come straight from source, which may be null.
     */
    public ReproStepsAdapter(List source, TaggedDispatcher TaggedDispatcher) {
        this.kind = 2;
        this.source = source;
        this.items = TaggedDispatcher;
    }

    /**
     * Reward mode, starting with an empty reward list.
     */
    public ReproStepsAdapter(RewardActionListener listener) {
        this.kind = 1;
        this.source = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList)this.items).size();
            // Stats mode counts the source list, treating a null list as empty.
            default:
                List source = (List) this.source;
                if (source == null) {
                    return 0;
                }
                return (source).size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // Only step mode exposes ids, using the position itself; other modes return -1, which is
        // RecyclerView.NO_ID.
        switch (this.kind) {
            case 0:
                return position;
            default:
                return -1;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Reward rows report type 104, which onCreateViewHolder insists on; the other modes use
        // the single type 0.
        switch (this.kind) {
            case 1:
                return 104;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder inputView, int position) {
        
        switch (this.kind) {
            case 0:
                {
                    ReproStepViewHolder reproStepsListFragment = (ReproStepViewHolder) inputView;
                    AttachmentItem attachmentItem = (AttachmentItem) ((ArrayList) this.items).get(position);
                    reproStepsListFragment.item = attachmentItem;
                    Object[] formatArgs = new Object[2];

                    String core297 = "%s%s";
                    View group = reproStepsListFragment.itemView;

                    // The title is the localized numbering label followed directly by the step id;
                    // the "%s%s" format adds no separator between them.
                    formatArgs[0] = com.bumptech.glide.d_2.localizedText(group.getContext(), LanguageTagParser.REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE, R.string.IBGReproStepsListItemName);
                    formatArgs[1] = attachmentItem.id;

                    final String formattedTitle = String.format(core297, formatArgs);
                    reproStepsListFragment.itemTitle = formattedTitle;

                    // A null name shows as an empty subtitle and as empty text in the delete
                    // button's description.
                    String s = attachmentItem.name;
                    if (s == null) {
                        s = "";
                    }

                    
                    TextView text = reproStepsListFragment.titleView;
                    if (text != null) {
                        text.setText(formattedTitle);
                    }
                    text = reproStepsListFragment.subtitleView;
                    if (text != null) {
                        text.setText(s);
                    }
                    ImageView image = reproStepsListFragment.screenshotView;
                    if (image != null) {
                        image.setImageBitmap(attachmentItem.thumbnail);
                    }
                    // Listeners are set again on every bind, so a recycled row keeps calling this
                    // holder, whose item was just replaced.
                    group.setOnClickListener(reproStepsListFragment);
                    ImageView button = reproStepsListFragment.deleteButton;
                    if (button != null) {
                        // The accessibility description combines the row title and the screen
                        // name.
                        String string = button.getContext().getString(R.string.ibg_bug_visited_screen_delete_btn_content_description, reproStepsListFragment.itemTitle, s);
                        button.setContentDescription(string);
                        button.setOnClickListener(reproStepsListFragment);
                    }
                }


                return;
            case 1:
                {

                    RedeemPointsViewHolder redeemHolder = (RedeemPointsViewHolder) inputView;
                    ReproStepsAdapter presenter = redeemHolder.presenter;
                    // Index is position minus the rows counted before the reward list; when the
                    // holder's adapter is in reward mode its count equals its list size, so the
                    // offset is 0 and position 3 maps to index 3.
                    int index = position - (presenter.getItemCount() - ((ArrayList) presenter.items).size());
                    RedeemPointsRewardData data = (RedeemPointsRewardData) ((ArrayList) presenter.items).get(index);
                    RedeemPointsRewardItem redeemItem = redeemHolder.redeemItem;
                    redeemItem.setUpView(data);
                    // The redeem button's click handler receives the list index, not the adapter
                    // position.
                    StoreViewHolder input = new StoreViewHolder(index, 1, redeemHolder);
                    redeemItem.getRedeemButton().setOnClickListener(input);
                    return;
                }

            default:
                {
                    List source = (List) this.source;
                    DetailViewHolder dv = (DetailViewHolder) inputView;
                    // Each stats row shows heading, label and subject of the entry at the same
                    // position.
                    dv.titleView.setText(((RewardStatsData) source.get(position)).getHeading());
                    source = (List) this.source;
                    dv.subtitleView.setText(((RewardStatsData) source.get(position)).getHeadingLabel());
                    source = (List) this.source;
                    dv.valueView.setText(((RewardStatsData) source.get(position)).getSubject());
                    ImageView iconView = dv.iconView;
                    int iconRes;
                    // Icons follow the position: 0 gets coins, 1 trophy, 2 arcade, and only the
                    // third row also gets a click listener (McqItemClickListener); any other
                    // position returns without touching the icon.
                    switch (position) {
                        case 0:
                            {
                                iconRes = com.good2go.app.R.drawable.ic_coins;
                                break;
                            }
                        case 1:
                            {
                                iconRes = com.good2go.app.R.drawable.ic_trophy;
                                break;
                            }
                        case 2:
                            iconView.setImageResource(com.good2go.app.R.drawable.ic_arcade);
                            McqItemClickListener listener = new McqItemClickListener(this, dv, position);
                            View detailContainer = dv.itemView;
                            detailContainer.setOnClickListener(listener);
                            return;

                        default:
                            return;
                    }
                    iconView.setImageResource(iconRes);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int layoutInflater) {
        LayoutInflater from;
        switch (this.kind) {
            case 0:
                from = LayoutInflater.from(recyclerView.getContext());
                View itemView = from.inflate(R.layout.ibg_bug_repro_steps_item, recyclerView, false);
                ReproStepViewHolder holder = new ReproStepViewHolder(itemView, (ReproStepsView) this.source);
                return holder;
            case 1:
                {
                    from = LayoutInflater.from(recyclerView.getContext());
                    // Reward mode accepts only the 104 type from getItemViewType; any other type
                    // throws IllegalStateException.
                    if (layoutInflater != 104) {
                        throw new IllegalStateException("Unexpected value: ");
                    }

                    View inflate = from.inflate(com.good2go.app.R.layout.item_reward, recyclerView, false);
                    RedeemPointsViewHolder redeemHolder = new RedeemPointsViewHolder(this, (RedeemPointsRewardItem) inflate);
                    return redeemHolder;
                }
            default:
                // Stats cells are sized so three fit across the screen after 64 dp of spacing: if
                // dpToPx(64) gives 168 on a 1080 px wide screen, width = round((1080 - 168) / 3) =
                // 304.
                View parent = k2_2.p(recyclerView, com.good2go.app.R.layout.item_reward_stats, recyclerView, false);
                DetailViewHolder view = new DetailViewHolder(parent);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) parent.getLayoutParams();
                params.width = Math.round((parent.getContext().getResources().getDisplayMetrics().widthPixels
                        - DisplayUtils.dpToPx(64, parent.getContext())) / 3.0f);
                view.titleView = (TextView) parent.findViewById(com.good2go.app.R.id.heading);
                view.subtitleView = (TextView) parent.findViewById(com.good2go.app.R.id.label);
                view.valueView = (TextView) parent.findViewById(com.good2go.app.R.id.subject);
                view.iconView = (ImageView) parent.findViewById(com.good2go.app.R.id.icon);
                // Icons are tinted with the app's primary color; Color.parseColor throws
                // IllegalArgumentException if that string is not a valid color.
                int i = Color.parseColor(AppGlobals.primaryColor);
                view.iconView.setColorFilter(i);

                return view;
        }
    }


    /** Redraws every row after items was replaced (RecyclerView.Adapter.notifyDataSetChanged). */
    public final void d() {
        notifyDataSetChanged();
    }
}
