/*
 * Shows the rewards list, building each row from the type stored by the base adapter: a header, a
 * level row, reward rows, an empty message or a loading spinner. Rows are loaded through the
 * inherited reload, which uses the dispatcher assigned to loader here. Reward and level rows get
 * fresh click dispatchers on each bind, and every row's bottom padding is set by whether it is the
 * last row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.good2go.app.R;
import com.torlarel.app.fragment.SyncActionListener;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.LevelItem;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.listItem.RedeemPointsRewardItem;
import com.torlarel.app.model.LevelData;
import com.torlarel.app.model.RedeemPointsRewardData;

import app.dispatch3.TaggedDispatcher;
import app.instabug.core.RewardCallback;
import app.logging.LoggerHolder;
import app.player.ui.ListenerDispatcher;
import app.ui.clicks.ClickDispatcher;

public final class RewardListAdapter extends ItemListAdapter2 {

  public final LayoutInflater inflater;

  public final String emptyMessage;

  public final RewardCallback callback;

  /**
   * Read by the level row on each bind; nothing in this class assigns it.
   */
  public LevelData levelData;

  public static final int DEFAULT_TYPE = 0;

  public RewardListAdapter(FragmentActivity context, RewardCallback callback, SyncActionListener taskRunner) {
    super(taskRunner);
    inflater = LayoutInflater.from(context);
    emptyMessage = "You do not have any rewards yet!";
    this.callback = callback;
    // The dispatcher is tagged 18 and holds this adapter.
    loader = new TaggedDispatcher(18, this);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view;
    // getItemId returns the row type stored by addItem, which chooses the layout below.
    int itemType = (int) getItemId(position);
    switch(itemType) {
      // header row
      case 102:
        // The header is inflated fresh on every bind and never reuses convertView.
        view = inflater.inflate(R.layout.item_header_reward, (ViewGroup) null);
        ((TextView) view.findViewById(R.id.textView5)).setText("Rewards Ready to Redeem");
        break;

      // any other type is a reward row
      default:
        view = (View) convertView;
        // A recycled view is reused only when it already has the matching class; otherwise a new
        // row is inflated without a parent.
        RedeemPointsRewardItem item = (RedeemPointsRewardItem) (view instanceof RedeemPointsRewardItem ? view : inflater.inflate(R.layout.item_reward, (ViewGroup) null));
        RedeemPointsRewardData data = (RedeemPointsRewardData) this.getItem(position);

        item.setUpView(data);
        // A new dispatcher is attached on every bind, carrying this row's data, so a recycled row
        // never redeems the reward of an earlier position.
        item.getRedeemButton().setOnClickListener(new ClickDispatcher(this, 4, data));
        view = (View) item;
        break;

      // level row
      case 100:
        LoggerHolder.log();
        view = (View) convertView;
        LevelItem item2 = (LevelItem) (view instanceof LevelItem ? view : inflater.inflate(R.layout.item_level, (ViewGroup) null));

        item2.setUpView(levelData);
        item2.setOnClickListener(new ListenerDispatcher(12, this));
        view = (View) item2;
        break;

      // empty row
      case 1:
        view = (View) convertView;
        EmptyItem item3 = view instanceof EmptyItem ? (EmptyItem) view : (EmptyItem) inflater.inflate(R.layout.item_empty, (ViewGroup) null);

        item3.setEmptyText(emptyMessage, "");
        view = (View) item3;
        break;

      // loading row
      case -1:
        view = (View) convertView;
        LoadingItem loadingItem = view instanceof LoadingItem ? (LoadingItem) view : (LoadingItem) inflater.inflate(R.layout.item_loading, (ViewGroup) null);
        loadingItem.show();
        view = loadingItem;
        break;
    }

    // The last row's bottom padding is set equal to its top padding, and every other row's bottom
    // padding is cleared. With a top padding of 16, the last row gets a bottom padding of 16 and
    // the rest get 0.
    if (position == getCount() - 1) {
      view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingTop());
    } else {
      view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
    }
    return view;
  }
}
