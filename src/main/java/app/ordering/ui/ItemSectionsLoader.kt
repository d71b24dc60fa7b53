/*
 * Loads an item's sections and rebuilds the view model's section trees, default selections and
 * option counts, then publishes them in the item state. The steps run in a fixed order: clear the
 * trees, build them from root sections, reset the defaults for every section, propagate visibility
 * from trees that have a selection, and finally update the state. The state update reads the same
 * maps that the loop fills.
 */
package app.ordering.ui

import app.api.ApiErrorResponse
import app.api.ApiServiceHolder
import app.api.ApiSuccessResponse
import com.torlarel.app.ordering.OrderingViewModel
import com.torlarel.app.ordering.models.TreeNode
import kotlinx.coroutines.flow.update

class ItemSectionsLoader(
    private val forceRefresh: Boolean,
    private val viewModel: OrderingViewModel,
    private val itemId: String) {
    suspend fun run() {
        val api = (viewModel.networkDataSource as ApiServiceHolder).apiService

        // forceRefresh picks the edit endpoint and is also stored in the resulting state.
        val itemSections = when (forceRefresh) {
            true -> api.getOrderItemEdit(itemId)
            else -> api.getOrderItem(itemId)
        }

        if (itemSections is ApiSuccessResponse) {
            val sections = itemSections.body.data

            // Clearing first stops repeated runs from adding the same trees twice.
            viewModel.sections.clear()
            // Sections with neither configuration nor options are dropped. Each buildTree call
            // gets its own ArrayList copy of the remaining sections.
            val withContent = (sections?.sections ?: emptyList())
                .filter { it.configuration != null || it.options != null }
            viewModel.sections.addAll(withContent
                .filter { OrderingViewModel.visibilityDependentOnId(it) == null }
                .map { toSelect -> OrderingViewModel.buildTree(toSelect, ArrayList(withContent)) })

            // This runs over every section, including those dropped above, and marks a section
            // visible only when it depends on no other section.
            sections?.sections?.forEach { toApply ->
                toApply.isVisible = OrderingViewModel.visibilityDependentOnId(toApply) == null
                if (toApply.type == "configuration") {
                    // Only the first option whose default is exactly 1 is taken; with defaults [0,
                    // 1, 1] the second option is chosen.
                    val defaultModifier = toApply.configuration?.options?.find { it.default == 1 }

                    // Without a default, the entry is set to an empty list rather than removed.
                    viewModel.selectedIdsBySection[toApply.id] = if (defaultModifier != null) {
                        listOf(defaultModifier)
                    } else {
                        emptyList()
                    }

                    toApply.selectedIds = if (defaultModifier != null) {
                        listOf(defaultModifier.id)
                    } else {
                        emptyList()
                    }

                } else if (toApply.type == "options") {
                    // Removing the entry first restarts the counts. The options under
                    // configuration take precedence over options.options.
                    viewModel.optionCountsBySection.remove(toApply.id)
                    (toApply.configuration?.options ?: toApply.options?.options ?: emptyList()).forEach { option ->
                        option.currentSelection = option.default
                        if (option.default > 0) {
                            // Each option with a positive default is appended; defaults 2, 0, 1
                            // give a list of two options.
                            viewModel.optionCountsBySection.compute(toApply.id) { _, currentSelected ->
                                ((currentSelected as List<Any?>?) ?: emptyList()) + option
                            }
                        }
                    }
                }
            }
            // This must follow the default selection above, because only trees whose section
            // already has a selected id propagate visibility.
            viewModel.sections.forEach {
                if ((it as TreeNode).section.selectedIds?.isNotEmpty() == true)
                    OrderingViewModel.updateVisibility(it, null)
            }
            viewModel.mutableState.update { current ->
                // OrderItemUiState.copy keeps the fields whose mask bit is set: error (32) and
                // postData (64).
                OrderItemUiState.copy(current as OrderItemUiState, sections, viewModel.selectedIdsBySection,
                    viewModel.optionCountsBySection, false, forceRefresh, null, null, 96)
            }
        } else if (itemSections is ApiErrorResponse) {
            viewModel.mutableState.update { current ->
                // Keeps data (1), both maps (2, 4) and postData (64).
                OrderItemUiState.copy(current as OrderItemUiState, null, null, null, false, forceRefresh, itemSections.message.toString(), null, 71)
            }
        }


    }
}
