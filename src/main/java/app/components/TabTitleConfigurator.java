package app.components;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torlarel.app.feed.model.TabData;

import java.util.List;

/**
 * Gives each tab that TabLayoutMediator creates the title of the TabData at the same position.
 */
public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private final List<TabData> tabs;

    public TabTitleConfigurator(List<TabData> tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(tabs.get(position).getTitle());
    }
}
