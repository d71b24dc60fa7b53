/*
 * Puts two behaviours behind one Function2, chosen by type. Type 0 handles option selection. For a
 * configuration section it updates the view model's selectedIdsBySection map and the section's
 * selected ids. For an options section it updates optionCountsBySection and the matching option's
 * current selection. For every section it then finds the section's node in the view model tree,
 * clears the children whose visibility id is not selected, and recomputes visibility. Other types
 * render the screen: they collect the view model state, open the basket when postData holds text,
 * and call OrderingScreen with this fragment's click and selection handlers.
 */
package app.ordering.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import app.reactive.NullChecks;

import collect.StateCollector;

import kotlin.collections.CollectionsKt;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.Feature;
import com.torlarel.app.ordering.OrderingViewModel;
import com.torlarel.app.ordering.models.Configuration;
import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.Options;
import com.torlarel.app.ordering.models.Section;
import com.torlarel.app.ordering.models.TreeNode;


import composables.OrderingComposables;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import runtime.OptionsComposer;
import runtime.OptionsComposerImpl;
import runtime.OptionsState;

import snapshot.SelectionMap;

import app.ui.ButtonVariant;
import app.ui.PageType;

public final class SectionSelectionHandler extends Lambda implements Function2 {
   public final int type;
   public final OrderingFragment2 fragment;

   public SectionSelectionHandler(OrderingFragment2 fragment, int type) {
      super(2);
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object v1, Object v2) {
      Unit unit = Unit.INSTANCE;
      int type = this.type;
      int index = 0;
      OrderingFragment2 fragment = this.fragment;
      switch (type) {
         case 0: {
            Section section = (Section) v1;
            Option option = (Option) v2;
            NullChecks.checkParameterNotNull("section", section);
            NullChecks.checkParameterNotNull("option", option);
            int stability = OrderingFragment2.stability;
            OrderingViewModel model = fragment.getViewModel();
            if (NullChecks.areEqual(section.getType(), "configuration")) {
               Configuration configuration = section.getConfiguration();
               SelectionMap configurations = model.selectedIdsBySection;
               List selectedIds;
               // A configuration with maxLimit 1 is single choice: both the map entry and the
               // selected ids become just this option, so choosing an already selected option
               // keeps it selected. A null configuration falls through to the multi-choice
               // handling below.
               if (configuration != null && configuration.getMaxLimit() == 1) {
                  configurations.put(section.getId(), CollectionsKt.listOf(option));
                  selectedIds = CollectionsKt.listOf(option.getId());
               } else {
                  List<String> currentIds = section.getSelectedIds();
                  // In multi choice, an option already among the selected ids is toggled off. The
                  // type 1 updater removes it from the map's list, and stores an empty list when
                  // the key had none.
                  if (currentIds != null && currentIds.contains(option.getId())) {
                     String id = section.getId();
                     OptionSelectionUpdater updater = new OptionSelectionUpdater(option, 1);
                     configurations.compute(id, new ComputeRemapper(0, updater));
                     List<String> ids = section.getSelectedIds();
                     if (ids != null) {
                        // Example: ids [a, b] with option b give [a].
                        selectedIds = CollectionsKt.minus((Iterable) ids, option.getId());
                     } else {
                        selectedIds = null;
                     }
                  } else {
                     String id = section.getId();
                     // Otherwise the option is added. The type 2 updater appends it to the map's
                     // list, or starts a new list holding only this option.
                     OptionSelectionUpdater updater = new OptionSelectionUpdater(option, 2);
                     configurations.compute(id, new ComputeRemapper(1, updater));
                     List<String> ids = section.getSelectedIds();
                     if (ids != null) {
                        Collection<String> idCollection = (Collection) ids;
                        // Example: ids [a] with option b give [a, b]. When the section's ids are
                        // null they stay null here, while the map still gains the option.
                        selectedIds = CollectionsKt.plus(idCollection, option.getId());
                     } else {
                        selectedIds = null;
                     }
                  }
               }
               // Written back in all three cases, so later getSelectedIds calls, including the
               // child loop below, see the new choice.
               section.setSelectedIds(selectedIds);
            } else if (NullChecks.areEqual(section.getType(), "options")) {
               String id = section.getId();
               // An existing list for this section is changed in place by set or add, so the
               // stored list must be mutable. A new ArrayList is used when the key has none.
               SelectionMap selectedOptions = model.optionCountsBySection;
               List list = (List) selectedOptions.get(id);
               if (list == null) {
                  list = new ArrayList<>();
               }
               // replace an option with the same id, otherwise append it
               Iterator iterator = list.iterator();
               // Ends with index at the first option sharing the id, or at -1 when none matches.
               // With stored ids [x, y] and option y, index ends at 1 and that slot is replaced.
               while (true) {
                  if (!iterator.hasNext()) {
                     index = -1;
                     break;
                  }
                  if (NullChecks.areEqual(((Option) iterator.next()).getId(), option.getId())) {
                     break;
                  }
                  index++;
               }
               if (index >= 0) {
                  list.set(index, option);
               } else {
                  list.add(option);
               }
               Options options = section.getOptions();
               List<Option> optionList;
               Option match;
               // The section's own option with the same id, if any, takes the new option's current
               // selection, so the section model carries the choice as well as the map.
               if (options != null && (optionList = options.getOptions()) != null) {
                  Iterator optionIterator = ((Iterable) optionList).iterator();
                  Object candidate;
                  do {
                     if (!optionIterator.hasNext()) {
                        candidate = null;
                        break;
                     }
                     candidate = optionIterator.next();
                  } while (!NullChecks.areEqual(((Option) candidate).getId(), option.getId()));
                  match = (Option) candidate;
               } else {
                  match = null;
               }
               if (match != null) {
                  match.setCurrentSelection(option.getCurrentSelection());
               }
               // Stores the list even when it was already in the map, so a section seen for the
               // first time gets its new list saved.
               selectedOptions.put(section.getId(), list);
            }
            // Tries each root in model.sections with findNode until one returns a node. When no
            // root contains the section id, node stays null and nothing is cleared.
            Iterator iterator = model.sections.iterator();
            TreeNode node;
            do {
               if (!iterator.hasNext()) {
                  node = null;
                  break;
               }
               TreeNode root = (TreeNode) iterator.next();
               node = OrderingViewModel.findNode(section.getId(), root);
            } while (node == null);
            if (node != null) {
               // children not keyed by one of the selected ids are cleared
               for (TreeNode child : node.getChildren()) {
                  // Selected ids are read again for each child after the updates above. When they
                  // are null, every child is cleared.
                  List<String> selectedIds = section.getSelectedIds();
                  if (selectedIds != null
                        && CollectionsKt.contains((Iterable) selectedIds, OrderingViewModel.visibilityDependentOnId(child.getSection()))) {
                     continue;
                  }
                  model.clearSelection(child);
               }
               OrderingViewModel.updateVisibility(node, null);
            }
            return unit;
         }
         default: {
            OptionsComposer composer = (OptionsComposer) v1;
            // When (mask & 0xb) == 2 and the composer reports that it is skipping, the group is
            // skipped and no state is read. Masks 2 and 6 pass this test; mask 3 does not, since 3
            // & 0xb is 3.
            if ((((Number) v2).intValue() & 0xb) == 2) {
               OptionsComposerImpl composerImpl = (OptionsComposerImpl) composer;
               if (composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return unit;
               }
            }
            int stability = OrderingFragment2.stability;
            OptionsState uiState = StateCollector.collectAsState(fragment.getViewModel().state, composer);
            String message = ((OrderItemUiState) uiState.getValue()).postData;
            // Non-empty postData opens the basket feature on the ordering route type. The state is
            // then updated with a compareAndSet copy, retried until it is stored over the value it
            // was built from.
            if (message != null && message.length() != 0) {
               FragmentActivity host = fragment.requireActivity();
               NavigationBaseActivity activity;
               if (host instanceof NavigationBaseActivity) {
                  activity = (NavigationBaseActivity) host;
               } else {
                  activity = null;
               }
               if (activity != null) {
                  // When the host is not a NavigationBaseActivity, nothing opens, but the state
                  // update below still runs.
                  activity.openFeature(new Feature("basket", PageType.ORDERING.getRouteType()), ButtonVariant.SECONDARY);
               }
               OrderingViewModel model = fragment.getViewModel();
               MutableStateFlow state;
               Object current;
               do {
                  state = model.mutableState;
               } while (!state.compareAndSet(current = state.getValue(),
                     OrderItemUiState.copy((OrderItemUiState) current, null, null, null, false, false, null, null, 55)));
            }
            // Read again, so OrderingScreen receives the value after any update made above.
            OrderItemUiState value = (OrderItemUiState) uiState.getValue();
            ButtonVariant screenType = fragment.screenType;
            // screenType is set in onCreateView before this content is attached.
            if (screenType == null) {
               NullChecks.throwUninitialized("screenType");
               throw null;
            }
            // All three handlers act on this fragment. OrderingClickHandler type 0 handles section
            // JSON clicks, SectionSelectionHandler type 0 handles option choices, and
            // OrderingClickHandler type 1 handles route clicks.
            OrderingComposables.OrderingScreen(value, screenType, new OrderingClickHandler(fragment, 0),
               new SectionSelectionHandler(fragment, 0), new OrderingClickHandler(fragment, 1), composer, 8);
            return unit;
         }
      }
   }
}
