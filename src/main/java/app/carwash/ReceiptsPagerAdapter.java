/*
 * Pager adapter that turns each TitledValue tab into a DiscountListFragment whose list adapter
 * loads receipts. A tab with count 1 becomes the payments list, with a TaggedDispatcher as its row
 * action. Any other count becomes the wash-code list, which uses a string resource for its empty
 * text and does nothing when a row is tapped.
 */
package app.carwash;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.dispatch3.TaggedDispatcher;
import app.ui.TitledValue;
import com.good2go.app.R;
import com.torlarel.app.fragment.DiscountListFragment;

import java.util.ArrayList;

public final class ReceiptsPagerAdapter extends FragmentStatePagerAdapter {
   public Dialog dialog;
   public final ReceiptsFragment fragment;
   public final ArrayList tabs;

   public ReceiptsPagerAdapter(ReceiptsFragment fragment, FragmentManager manager, ArrayList tabs) {
      // Behavior 0 is FragmentStatePagerAdapter's setUserVisibleHint mode, in which pages off
      // screen still get visibility hints instead of a capped lifecycle.
      super(manager, 0);
      this.fragment = fragment;
      this.tabs = tabs;
   }

   @Override
   public final int getCount() {
      return this.tabs.size();
   }

   @Override
   public final CharSequence getPageTitle(int i) {
      // A position outside 0 to size minus 1 gives a null title instead of throwing.
      if (i >= 0 && i < this.tabs.size()) {
         return ((TitledValue) this.tabs.get(i)).label;
      }
      return null;
   }

   @Override
   public final Fragment getItem(int i) {
      ReceiptsFragment carWashFrag = this.fragment;
      // There is no range check here, so i must be below getCount; for example, count 1 at index 1
      // gives the payments page.
      if (((TitledValue) this.tabs.get(i)).count != 1) {
         ReceiptListAdapter item = new ReceiptListAdapter(carWashFrag.getActivity(), carWashFrag.getString(R.string.empty_wash_code),
                 new ReceiptLoadListener(this, 0), row -> { /* wash-code rows have no tap action */ });
         DiscountListFragment listFragment = new DiscountListFragment();
         listFragment.adapter = item;
         return listFragment;
      }
      ReceiptListAdapter item = new ReceiptListAdapter(carWashFrag.getActivity(), "Payments",
              new ReceiptLoadListener(this, 1),
              new TaggedDispatcher(0, this));
      DiscountListFragment listFragment = new DiscountListFragment();
      listFragment.adapter = item;
      return listFragment;
   }
}
