/*
 * Tests how OrderingViewModel builds a section tree from a root section and a list of sections,
 * fills default choices, shows or hides a section from what is chosen above it, and clears choices
 * below a cleared node. The options and sections are instance fields, so JUnit builds fresh,
 * mutable copies for each test and one test's selections never reach another.
 */
package com.torlarel.app.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlarel.app.ordering.models.Configuration;
import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.Options;
import com.torlarel.app.ordering.models.Section;
import com.torlarel.app.ordering.models.TreeNode;

import app.ordering.ui.ComputeRemapper;
import app.ordering.ui.OptionSelectionUpdater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** An ordered item's option sections: which ones show, and what is chosen before the customer picks. */
public class OrderingViewModelTest {
    /**
     * The two milk options differ in their third argument, and the first test expects "none" to be
     * chosen by default.
     */
    private final Option noMilk = new Option("none", "No milk", 1, 0.0, "Milk", null, null, null);
    private final Option oat = new Option("oat", "Oat milk", 0, 0.5, "Milk", null, null, null);
    private final Option foam = new Option("foam", "Foam", 1, 0.2, "Extras", null, 3, null);
    private final Section milk = new Section("milk", "configuration", null,
            new Configuration("Milk", Arrays.asList(noMilk, oat), true, false, null, 1, "Milk", null), null, null, null, true, null);
    /**
     * extras names "oat" as its last argument; the first test shows it is visible only while
     * milk's chosen ids hold "oat".
     */
    private final Section extras = new Section("extras", "options", null, null,
            new Options("Extras", Collections.singletonList(foam), false, "Extras", 3, false, null, "oat"), null, null, true, null);

    @Test
    public void aSectionShowsOnlyWhileTheOptionItDependsOnIsChosen() {
        OrderingViewModel model = new OrderingViewModel(null);
        // Built from milk as the root, with extras placed under it, so the root has exactly one
        // child.
        TreeNode tree = OrderingViewModel.buildTree(milk, new ArrayList<>(Arrays.asList(milk, extras)));
        assertEquals(1, tree.getChildren().size());
        assertFalse(extras.isVisible());

        // Milk gets "none" as its default, and foam is recorded for extras even though extras is
        // hidden.
        model.initDefaultSelections(tree);
        assertEquals(Collections.singletonList("none"), milk.getSelectedIds());
        assertEquals(Collections.singletonList(foam), model.optionCountsBySection.get("extras"));
        OrderingViewModel.updateVisibility(tree, null);
        assertFalse(extras.isVisible());

        // Choosing oat is what reveals extras.
        milk.setSelectedIds(Collections.singletonList("oat"));
        OrderingViewModel.updateVisibility(tree, null);
        assertTrue(extras.isVisible());

        // Hiding the parent hides the child even though oat stays chosen; here the child node is
        // updated with the root passed as its parent.
        milk.setVisible(false);
        OrderingViewModel.updateVisibility(tree.getChildren().get(0), tree);
        assertFalse(extras.isVisible());
    }

    @Test
    public void clearingASectionDropsWhatWasChosenBelowIt() {
        OrderingViewModel model = new OrderingViewModel(null);
        TreeNode tree = OrderingViewModel.buildTree(milk, new ArrayList<>(Arrays.asList(milk, extras)));
        model.initDefaultSelections(tree);
        // Clearing the extras node resets foam's count to 0 and drops extras from
        // optionCountsBySection, but leaves milk's entry above it in place.
        model.clearSelection(tree.getChildren().get(0));
        assertEquals(Integer.valueOf(0), foam.getCurrentSelection());
        assertFalse(model.optionCountsBySection.containsKey("extras"));
        assertTrue(model.selectedIdsBySection.containsKey("milk"));
    }

    @Test
    public void theFirstOptionAddedToASectionIsKept() {
        OrderingViewModel model = new OrderingViewModel(null);
        // On an absent key, the remapper stores a list holding oat alone.
        model.selectedIdsBySection.compute("milk", new ComputeRemapper(1, new OptionSelectionUpdater(oat, 2)));
        assertEquals(Collections.singletonList(oat), model.selectedIdsBySection.get("milk"));
    }
}
