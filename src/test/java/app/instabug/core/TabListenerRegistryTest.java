/*
 * Takes TabListenerRegistry through a resume, a pause and a second resume of one screen, then
 * checks that one tab selection adds exactly one user step, labelled with the screen's simple
 * class name and the tab's 1-based position.
 */
package app.instabug.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import usersteps.UserStep;

/** Tab selections logged as user steps while a screen with tabs is in front. */
@RunWith(RobolectricTestRunner.class)
public class TabListenerRegistryTest {
    @Test
    public void aScreenThatComesBackLogsItsTabSelectionsAgain() {
        // The application context is wrapped in the app's theme before the TabLayout is built,
        // because the TabLayout takes its styling from the theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TabLayout tabs = new TabLayout(context);
        tabs.addTab(tabs.newTab().setText("Deals"));
        tabs.addTab(tabs.newTab().setText("Rewards"));
        // findTabLayouts is given the TabLayout itself; the registry then works on the list it
        // returns.
        ArrayList layouts = TabListenerRegistry.findTabLayouts(tabs);
        TabListenerRegistry registry = new TabListenerRegistry();
        String screen = "com.example.HomeActivity";

        registry.addListeners(layouts, screen);     // resumed
        registry.removeListeners(screen);            // paused
        registry.addListeners(layouts, screen);     // resumed again

        // The steps come from the shared log in the service locator, so the count is checked
        // against its size just before the selection.
        List<UserStep> steps = ((UserStepsLog) di.ServiceLocator.userStepsLog.getValue()).steps;
        int before = steps.size();
        tabs.selectTab(tabs.getTabAt(1));
        assertEquals(before + 1, steps.size());
        // The tab at index 1 is logged as "Tab #2", after the screen's simple class name.
        assertEquals("HomeActivity - Tab #2", steps.get(steps.size() - 1).details.label);
    }
}
