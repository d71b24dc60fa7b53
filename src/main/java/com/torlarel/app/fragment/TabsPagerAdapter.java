/*
 * Pager adapter that gives LoyaltyCardContainerFragment one page per entry in the tabs list,
 * titled by each entry's label. getItem builds a new fragment per call: EditAccountFragment on the
 * rewards card's edit web view for count 1, ManageCardFragment for the card data otherwise. The
 * list reference is kept as given, so the page count follows that list.
 */
package com.torlarel.app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.ui.TitledValue;

public final class TabsPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
   public final ArrayList tabs;
   public final LoyaltyCardContainerFragment owner;

   public TabsPagerAdapter(LoyaltyCardContainerFragment owner, FragmentManager fragmentManager, ArrayList tabs) {
      // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT.
      super(fragmentManager, 0);
      this.owner = owner;
      this.tabs = tabs;
   }

   @Override
   public final int getCount() {
      return this.tabs.size();
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      // Positions outside the list yield null instead of an index exception.
      if (position >= 0) {
         ArrayList tabs = this.tabs;
         if (position < tabs.size()) {
            return ((TitledValue)tabs.get(position)).label;
         }
      }

      return null;
   }

   @Override
   public final Fragment getItem(int position) {
      int count = ((TitledValue)this.tabs.get(position)).count;
      LoyaltyCardContainerFragment owner = this.owner;
      // Tab type 1 shows the account web view, every other tab the card management
      if (count != 1) {
         return new ManageCardFragment(owner.rewardsCard);
      }
      return new EditAccountFragment(owner.rewardsCard.edit.webview);
   }
}
