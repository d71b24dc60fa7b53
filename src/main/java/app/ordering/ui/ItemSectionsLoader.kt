package app.ordering.ui

import app.api.ApiErrorResponse
import app.api.ApiServiceHolder
import app.api.ApiSuccessResponse
import com.torlarel.app.ordering.OrderingViewModel
import kotlinx.coroutines.flow.update

class ItemSectionsLoader(
    private val forceRefresh: Boolean,
    private val viewModel: OrderingViewModel,
    private val itemId: String) {
    suspend fun run() {
        val api = (viewModel.networkDataSource as ApiServiceHolder).apiService

        // forceRefresh selects the refresh endpoint and is also published as isEdit.
        val itemSections = when (forceRefresh) {
            true -> api.getItemSectionsRefresh(itemId)
            else -> api.getItemSections(itemId)
        }

        if (itemSections is ApiSuccessResponse) {
            val sections = itemSections.body.data

            // Cleared first so the tree holds only sections from this response.
            viewModel.modifiersTree.clear()
            // Sections with neither configuration nor options stay out of the tree. This filtered
            // list is also the lookup list for buildTree.
            val withContent = (sections?.sections ?: emptyList())
                .filter { it.configuration != null || it.options != null }
            // Only sections without a visibility dependency become roots.
            viewModel.modifiersTree.addAll(withContent
                .filter { OrderingViewModel.visibilityDependentOnId(it) == null }
                .map { toSelect -> OrderingViewModel.buildTree(toSelect, withContent) })

            sections?.sections?.forEach { toApply ->
                toApply.isVisible = OrderingViewModel.visibilityDependentOnId(toApply) == null
                if (toApply.type == "configuration") {
                    // Only the first option with default 1 is preselected.
                    val defaultModifier = toApply.configuration?.options?.find { it.default == 1 }

                    viewModel.configIdSelectionsMap[toApply.id] = if (defaultModifier != null) {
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
                    (toApply.configuration?.options ?: toApply.options?.options ?: emptyList()).forEach { option ->
                        option.currentSelection = option.default
                        if (option.default > 0) {
                            // Appends in option order, creating the list on first match.
                            viewModel.optionsSelectionMap.compute(toApply.id) { _, currentSelected ->
                                (currentSelected ?: emptyList()) + option
                            }
                        }
                    }
                }
            }
            // Runs after the defaults are set, so visibility updates see the preselected ids.
            viewModel.modifiersTree.forEach {
                if (it.section.selectedIds?.isNotEmpty() == true)
                    OrderingViewModel.updateVisibility(it, null)
            }
            viewModel.mutableState.update { current ->
                current.copy(
                    data = sections,
                    configIdSelectionsMap = viewModel.configIdSelectionsMap,
                    optionsSelectionMap = viewModel.optionsSelectionMap,
                    loading = false,
                    isEdit = forceRefresh
                )
            }
        } else if (itemSections is ApiErrorResponse) {
            viewModel.mutableState.update { current ->
                current.copy(loading = false, isEdit = forceRefresh, error = itemSections.message.toString())
            }
        }


    }
}
