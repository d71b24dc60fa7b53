package app.ui.clicks

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.RewardListAdapter
import cards.CardActionHandler
import com.torlarel.app.fragment.LoyaltyContainerFragment
import com.torlarel.app.fragment.LoyaltyTabsAdapter

/** The loyalty tabs' pager that shows this rewards list (its callback knows the tabs adapter). */
internal val RewardListAdapter.tabs: ViewPager
    get() = ((callback as CardActionHandler).owner.host as LoyaltyContainerFragment).viewPager

/** The loyalty container fragment that hosts these tabs. */
internal val LoyaltyTabsAdapter.containerFragment: Fragment
    get() = host
