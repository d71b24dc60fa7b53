/*
 * Records which filter options the user has ticked, or passes a row click on to a list view.
 * Selections go into a map keyed by filter id, whose values are maps from option id to checked
 * state. The mode value picks the branch. For modes 0 to 3, the three Object fields hold a
 * checkbox, the selection map and the Filter. For any other mode they hold an adapter, a list view
 * and a row view. Modes 0 and 2 flip the checkbox themselves, and modes 2 and 3 read the option
 * one position after the stored index.
 */
package app.storemap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torlarel.app.store.models.Filter;
import com.torlarel.app.store.models.Option;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.widget.Adapter;

public final class FilterOptionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Position in the filter's options list, or the adapter position in the default mode; modes 2
     * and 3 add one to it before the lookup.
     */
    public final int optionIndex;
    public final int mode;

    public FilterOptionClickListener(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.optionIndex = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int index = this.optionIndex;
        switch (this.mode) {
            case 0: {
                CompoundButton button = (CheckBox) this.first;
                Map filterIdMap = (Map) this.second;
                Filter filter = (Filter) this.third;
                // The checkbox is flipped first, so the value stored below is its new state after
                // this click.
                button.setChecked(!button.isChecked());
                String id = filter.getId();
                Object selected = filterIdMap.get(id);
                // The per-filter map is created on the first option recorded for a filter id, and
                // later options of the same filter go into that same map.
                if (selected == null) {
                    selected = new HashMap<>();
                    filterIdMap.put(id, selected);
                }
                ((Map) selected).put(filter.getOptions().get(index).getId(), button.isChecked());
                return;
            }
            case 1: {
                Map filterIdMap = (Map) this.second;
                Filter filter = (Filter) this.third;
                CompoundButton button = (CheckBox) this.first;
                String id = filter.getId();
                Object selected = filterIdMap.get(id);
                if (selected == null) {
                    selected = new HashMap<>();
                    filterIdMap.put(id, selected);
                }
                ((Map) selected).put(filter.getOptions().get(index).getId(), button.isChecked());
                return;
            }
            case 2: {
                CompoundButton button = (CheckBox) this.first;
                Map filterIdMap = (Map) this.second;
                Filter filter = (Filter) this.third;
                button.setChecked(!button.isChecked());
                String id = filter.getId();
                Object selected = filterIdMap.get(id);
                if (selected == null) {
                    selected = new HashMap<>();
                    filterIdMap.put(id, selected);
                }
                Map selectedOptions = (Map) selected;
                List<Option> options = filter.getOptions();
                // Shifts the lookup by one, e.g. optionIndex 2 records the id of options.get(3).
                index++;
                selectedOptions.put(options.get(index).getId(), button.isChecked());
                return;
            }
            case 3: {
                Map filterIdMap = (Map) this.second;
                Filter filter = (Filter) this.third;
                CompoundButton button = (CheckBox) this.first;
                String id = filter.getId();
                Object selected = filterIdMap.get(id);
                if (selected == null) {
                    selected = new HashMap<>();
                    filterIdMap.put(id, selected);
                }
                Map selectedOptions = (Map) selected;
                List<Option> options = filter.getOptions();
                index++;
                selectedOptions.put(options.get(index).getId(), button.isChecked());
                return;
            }
            default: {
                Adapter adapter = (Adapter) this.first;
                ViewGroup group = (ViewGroup) this.second;
                View itemView = (View) this.third;
                ((AbsListView) group).performItemClick(itemView, index, adapter.getItemId(index));
                return;
            }
        }
    }

    /**
     * Fills the same fields as the generic constructor, with the checkbox in first, the map in
     * second and the filter in third.
     */
    public FilterOptionClickListener(LinkedHashMap filterIdMap, Filter filter, int i, CheckBox checkBox, int i2) {
        this.mode = i2;
        this.second = filterIdMap;
        this.third = filter;
        this.optionIndex = i;
        this.first = checkBox;
    }
}
