/*
 * Models an ordering screen's sections as a tree and tracks what the customer has chosen in each
 * section. buildTree places each section under the section whose option it depends on, and marks
 * only sections with no dependency as visible. updateVisibility then walks the tree parents first,
 * so a hidden or unselected parent hides everything that depends on it. initDefaultSelections and
 * clearSelection write the same two snapshot maps and each section's selected ids: the first seeds
 * defaults, the second wipes a subtree. The two state flows hold the screen state and the basket
 * state.
 */
package com.torlarel.app.ordering;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.torlarel.app.ordering.models.Configuration;
import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.Options;
import com.torlarel.app.ordering.models.Section;
import com.torlarel.app.ordering.models.TreeNode;

import kotlin.collections.CollectionsKt;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.api.ServiceProvider;

import app.ordering.ui.ComputeRemapper;
import app.ordering.ui.OptionSelectionUpdater;
import app.ordering.ui.OrderBasketUiState;
import app.ordering.ui.OrderItemUiState;

import androidx.compose.runtime.snapshots.SnapshotStateMap;


import app.reactive.NullChecks;

public final class OrderingViewModel extends ViewModel {
    public final ServiceProvider networkDataSource;
    public final MutableStateFlow mutableSelection;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow selection;
    /**
     * Keyed by section id, it holds the selected Option objects themselves, not their ids, as
     * initDefaultSelections writes them.
     */
    public final SnapshotStateMap selectedIdsBySection;
    /**
     * Keyed by section id, it has entries only for sections that carry an Options list with at
     * least one positive default, filled through compute.
     */
    public final SnapshotStateMap optionCountsBySection;
    public final ArrayList sections;
    public final MutableStateFlow state;

    public OrderingViewModel(ServiceProvider networkDataSource) {
        super();
        this.networkDataSource = networkDataSource;
        // Each state is exposed twice: state is the same flow object as mutableState, and
        // selection the same as mutableSelection, so a value set on one is seen through the other.
        final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(new OrderItemUiState(
            null,
            null,
            null,
            true,
            false,
            null,
            null
        ));
        this.mutableState = mutableState;
        this.state = mutableState;
        final MutableStateFlow mutableSelection = StateFlowKt.MutableStateFlow(new OrderBasketUiState(
            null,
            true,
            null
        ));
        this.mutableSelection = mutableSelection;
        this.selection = mutableSelection;
        this.selectedIdsBySection = new SnapshotStateMap();
        this.optionCountsBySection = new SnapshotStateMap();
        this.sections = new ArrayList();
    }

    // Children of a section are the sections whose visibility depends on one of its option ids.
    public static TreeNode buildTree(Section section, ArrayList list) {
        // A section starts visible only when it has no dependency; its dependents stay hidden
        // until updateVisibility finds their option selected.
        section.setVisible(visibilityDependentOnId(section) == null);
        ArrayList list2 = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Object next2 = next;
            Section section2 = (Section) next;
            Iterable iterable;
            // The parent's option list is read again for each candidate, with Configuration taking
            // precedence over Options, the same precedence visibilityDependentOnId uses.
            if (section.getConfiguration() != null) {
                final Configuration configuration = section.getConfiguration();
                iterable = configuration.getOptions();
            } else if (section.getOptions() != null) {
                final Options options = section.getOptions();
                iterable = options.getOptions();
            } else {
                iterable = CollectionsKt.emptyList();
            }
            Iterable<Option> iterable3 = iterable;
            // A parent with no options cannot be depended on, so every candidate is skipped and
            // the node ends up with no children.
            if (iterable3 instanceof Collection && ((Collection) iterable3).isEmpty()) {
                continue;
            }
            for (final Option option4 : iterable3) {
                final String id6 = option4.getId();
                // A candidate becomes a child as soon as one of the parent's option ids equals its
                // dependency, and break keeps it from being added twice; with parent options "s"
                // and "m", a section depending on "m" becomes its child. If several sections offer
                // the same option id, the dependent section is attached under each of them.
                if (NullChecks.areEqual(visibilityDependentOnId(section2), id6)) {
                    list2.add(next2);
                    break;
                }
            }
        }
        ArrayList<TreeNode> list3 = new ArrayList<TreeNode>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (final Section section4 : (ArrayList<Section>) list2) {
            list3.add(buildTree(section4, list));
        }
        return new TreeNode(
            section,
            list3
        );
    }

    /**
     * Searches depth first, checking a node before its children, and returns the first node whose
     * section id matches, or null if none in the subtree does.
     */
    public static TreeNode findNode(String id, final TreeNode treeNode) {
        final Section section = treeNode.getSection();
        if (NullChecks.areEqual(section.getId(), id)) {
            return treeNode;
        }
        for (final TreeNode value : treeNode.getChildren()) {
            final TreeNode node = findNode(id, value);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    /**
     * A section carrying both kinds takes the Configuration's dependency. A section with neither
     * returns null, which buildTree and updateVisibility treat as always visible.
     */
    public static String visibilityDependentOnId(final Section section) {
        if (section.getConfiguration() != null) {
            final Configuration configuration3 = section.getConfiguration();
            return configuration3.getVisibilityDependentOnId();
        }
        if (section.getOptions() != null) {
            final Options options4 = section.getOptions();
            return options4.getVisibilityDependentOnId();
        }
        return null;
    }

    // A section stays visible when it has no dependency, or when its visible parent has the option it depends on selected.
    public static void updateVisibility(TreeNode treeNode, final TreeNode treeNode2) {
        // For the root, a null parent leaves its own visibility as it is, and only its descendants
        // are re-evaluated.
        if (treeNode2 != null) {
            final Section section = treeNode.getSection();
            final Section section2 = treeNode2.getSection();
            final boolean visible = section2.isVisible();
            boolean b = true;
            List list;
            // A section is hidden only when it has a dependency and its parent is hidden, has null
            // selected ids, or lacks that id. Example: a visible parent with selected ids ["a"]
            // shows a child depending on "a" and hides one depending on "b", and every section
            // below a hidden one is hidden as well.
            if ((!visible || (list = treeNode2.getSection().getSelectedIds()) == null
                    || !CollectionsKt.contains((Iterable) list, visibilityDependentOnId(treeNode.getSection())))
                    && visibilityDependentOnId(treeNode.getSection()) != null) {
                b = false;
            }
            section.setVisible(b);
        }
        // Children run after their parent's flag is set, so each of them reads the parent's final
        // visibility.
        for (final TreeNode value : treeNode.getChildren()) {
            updateVisibility(value, treeNode);
        }
    }

    public final void initDefaultSelections(TreeNode treeNode) {
        final Section section = treeNode.getSection();
        final Configuration configuration = section.getConfiguration();
        Option defaultConfigOption = null;
        if (configuration != null) {
            final List<Option> configurationOptions = configuration.getOptions();
            if (configurationOptions != null) {
                for (final Option configurationListItem : configurationOptions) {
                    // Only the first configuration option whose default is exactly 1 becomes the
                    // preselected one.
                    if (configurationListItem.getDefault() == 1) {
                        defaultConfigOption = configurationListItem;
                        break;
                    }
                }
            }
        }
        final Section sectionWithDefaults = treeNode.getSection();
        final String sectionId = sectionWithDefaults.getId();
        // A section with no default still gets an entry, an empty list.
        final List selectedOptionListForSectionNode = defaultConfigOption != null ? CollectionsKt.listOf(defaultConfigOption) : CollectionsKt.emptyList();
        selectedIdsBySection.put(sectionId, selectedOptionListForSectionNode);
        // The selected ids hold the option's id string, the value updateVisibility matches
        // children against, so defaults can reveal dependent sections on the next pass.
        treeNode.getSection().setSelectedIds(defaultConfigOption != null ? CollectionsKt.listOf(defaultConfigOption.getId()) : CollectionsKt.emptyList());
        final Section config = treeNode.getSection();
        final Options options = config.getOptions();
        if (options != null) {
            // Cleared first, so initialising a section's defaults again does not append them twice.
            optionCountsBySection.remove(sectionId);
            final List<Option> optionsListItem = options.getOptions();
            if (optionsListItem != null) {
                for (final Option option : optionsListItem) {
                    option.setCurrentSelection(option.getDefault());
                    if (option.getDefault() > 0) {
                        final String sConfig = treeNode.getSection().getId();
                        final OptionSelectionUpdater selectionUpdater = new OptionSelectionUpdater(option, 0);
                        final ComputeRemapper remapper = new ComputeRemapper(3, selectionUpdater);
                        // Each option with a positive default is folded into the section's entry
                        // by the remapper.
                        optionCountsBySection.compute(sConfig, remapper);
                    }
                }
            }
        }
        // Parents are seeded before their children.
        for (final TreeNode child : treeNode.getChildren()) {
            initDefaultSelections(child);
        }
    }

    /**
     * Clears what was chosen in a section whose parent option was deselected, and in every section
     * below it: stored selections, selected ids and the options' current counts.
     */
    public final void clearSelection(TreeNode treeNode) {
        final Section section = treeNode.getSection();
        final String sectionId = section.getId();
        // The entries are removed, whereas initDefaultSelections stores an empty list for a
        // section with no default.
        selectedIdsBySection.remove(sectionId);
        optionCountsBySection.remove(sectionId);
        section.setSelectedIds(CollectionsKt.emptyList());
        final Options options = section.getOptions();
        if (options != null && options.getOptions() != null) {
            // Only counts in an Options list are reset; configuration choices live in the selected
            // ids cleared above.
            for (final Option option : options.getOptions()) {
                option.setCurrentSelection(0);
            }
        }
        for (final TreeNode child : treeNode.getChildren()) {
            clearSelection(child);
        }
    }
}
