/*
 * A callback that rebuilds the store-map filter screen, picking its behaviour from the `index`
 * given at construction. With index 0 it takes the applied filters and fills the zip, store number
 * and radius fields. With any other index it takes `StoreMapData` and inflates one titled section
 * for each filter that has options, with the options two to a row. That branch also attaches the
 * applied-filter and loading observers, once per view lifecycle owner, and then re-sets the click
 * listeners on the root and filter bar views.
 */
package app.storemap

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.adapter.ActionClickListener
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import app.bugreport.LiveDataObserver
import app.callbacks.StackTraceFilter
import com.good2go.app.R
import com.torlarel.app.store.models.AppliedFiltersData
import com.torlarel.app.store.models.StoreMapData
import java.util.WeakHashMap

class FilterUiUpdater(val fragment: StoreMapFilterFragment, val radiusOptions: Map<String, String>, val index: Int) : (Any?) -> Unit {

    private companion object {
        // View lifecycle owners whose observers have already been registered.
        private val observedOwners = WeakHashMap<Any, Unit>()
    }

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // A null value is accepted here, and the safe-call chains then pass null text to
                // both fields.
                val filters = p1 as AppliedFiltersData?

                (fragment.binding.animBanner as TextView).setText(filters?.filter?.location?.zip)
                (fragment.binding.animFooter as TextView).setText(filters?.filter?.location?.store_number)

                // The radius dropdown is set only when a radius is present, so a missing radius
                // leaves its current text untouched.
                val radius = filters?.filter?.location?.radius
                if (radius != null) {
                    // This is a reverse lookup from value to label. For example, with options {"5
                    // mi"→"5", "10 mi"→"10"} and radius "10", the key is "10 mi". If no value
                    // matches, the key is null, and passing false keeps the auto-complete from
                    // filtering its list.
                    val radiusKey = radiusOptions.filter { it.value == radius }.keys.firstOrNull()

                    (fragment.binding.animError as MaterialAutoCompleteTextView).setText(
                        radiusKey,
                        false
                    )
                }
            }
            else -> {
                // This cast is not nullable, so a null emission on this branch throws.
                val filtersData = p1 as StoreMapData
                // Clearing first means each new emission replaces the sections instead of
                // appending a second copy.
                fragment.binding.actionsRow.removeAllViews()
                val storeMap = fragment.storeViewModel.storeCache

                // Filters with no options are skipped, so they get no section header.
                for (filter in filtersData.filters.filter { f -> f.options.isNotEmpty() }) {
                    val categoryView = LayoutInflater.from(
                        fragment.requireContext()
                    ).inflate(R.layout.store_info_section, fragment.binding.actionsRow, false) as LinearLayout

                    val title = categoryView.findViewById<TextView>(R.id.sectionTitle)
                    // The section is tagged with the filter id, and each checkbox is tagged with
                    // its option id below.
                    categoryView.tag = (filter.id)
                    title.text = (filter.label)
                    title.textSize = (16f)
                    title.setTextColor(
                        ResourcesCompat.getColor(
                            fragment.resources,
                            R.color.RT_WHITE,
                            null
                        )
                    )

                    fragment.binding.actionsRow.addView(categoryView)
                    // Options are laid out two per row.
                    for (i in 0..(filter.options.size.dec()) step 2) {
                        // The loop runs over even indices only. For 5 options, i is 0, 2 and 4,
                        // and the last row fills only its left half.
                        val optionRow = LayoutInflater.from(
                            fragment.requireContext()
                        ).inflate(R.layout.item_check_list, categoryView, false) as LinearLayout
                        val left = optionRow.findViewById<TextView>(R.id.item)

                        val leftCheckBox = optionRow.findViewById<CheckBox>(
                            R.id.itemIcon
                        )
                        leftCheckBox.tag = (filter.options[i].id)
                        // The label and the checkbox get separate listeners with different
                        // argument orders and codes 0 and 1. The right-hand pair uses codes 2 and
                        // 3 and receives the same row index i.
                        left.setOnClickListener(
                            FilterOptionClickListener(
                                leftCheckBox, storeMap, filter,
                                i, 0,
                            )
                        )
                        leftCheckBox.setOnClickListener(
                            FilterOptionClickListener(
                                storeMap, filter, i,
                                leftCheckBox, 1,
                            )
                        )

                        left.text = (filter.options[i].title)

                        val right = optionRow.findViewById<TextView>(
                            R.id.value
                        )

                        val rightCheckBox = optionRow.findViewById<CheckBox>(
                            R.id.valueIcon
                        )

                        // When the option count is odd, the last row's right label and checkbox
                        // keep their inflated defaults, with no text, tag or listener set.
                        if (i + 1 < filter.options.size) {
                            right.text = (filter.options[i + 1].title)
                            rightCheckBox.visibility = View.VISIBLE

                            rightCheckBox.tag = (filter.options[i + 1].id)
                            right.setOnClickListener(
                                FilterOptionClickListener(
                                    rightCheckBox, storeMap,
                                    filter, i, 2,
                                )
                            )

                            rightCheckBox.setOnClickListener(
                                FilterOptionClickListener(
                                    storeMap, filter, i,
                                    rightCheckBox, 3,
                                )
                            )
                        }
                        categoryView.addView(optionRow)
                    }
                }

                // `put` returns null only on the first call for this owner, so repeated
                // StoreMapData emissions do not stack duplicate observers. The weak keys drop an
                // owner's entry once that owner is no longer referenced.
                if (observedOwners.put(fragment.viewLifecycleOwner, Unit) == null) {
                fragment.storeViewModel.appliedFilters.observe(fragment.viewLifecycleOwner,
                    LiveDataObserver(6, FilterUiUpdater(fragment, radiusOptions, 0)))
                fragment.storeViewModel.loading.observe(
                    fragment.viewLifecycleOwner, LiveDataObserver(6,
                        StackTraceFilter(21, fragment)
                    ))
                }

                // These listeners are replaced on every emission and carry the `storeMap` cache
                // read at the start of this branch.
                fragment.binding.frameRoot.setOnClickListener(
                    ActionClickListener(fragment, radiusOptions, storeMap, 11)
                )
                fragment.binding.animStart.setOnClickListener(
                    FilterBarClickListener(fragment, 1)
                )

                (FilterBarClickListener(fragment, 2)).also {
                    fragment.binding.animBadge.setOnClickListener(it)
                }
            }
        }
    }
}
