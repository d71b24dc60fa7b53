/*
 * Handles a tap on one option row of a selectable list. Type 0 works with an Element, its
 * OptionsAdapter and OptionViewHolder; any other type works with a Content, ContentAdapter and
 * ContentViewHolder, using the same logic. Multi-select rows toggle. Single-select rows select the
 * tapped option, clear the others through deselectOthers and store the row's position in the
 * adapter's static selectedPosition. Each tap writes the option's id with "true" or "false" into
 * the shared map.
 */
package app.feed.ui;

import android.view.View;
import android.widget.RadioButton;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.Options;
import com.torlarel.app.model.RouteInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * 0 selects the Element path and any other value the Content path; $item, $this_with and
     * $adapter must hold the matching classes, or the casts in onClick throw ClassCastException.
     */
    public final int type;
    public final RecyclerView.Adapter $adapter;
    public final HashMap<String, String> $dataMap;
    public final RouteInfo $item;
    public final Options $option;
    public final RecyclerView.ViewHolder $this_with;
    /**
     * Adapter position of the tapped row, stored in selectedPosition on single-select taps.
     */
    public final int position;

    public OptionClickListener(RouteInfo element, Options options, RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int i, HashMap<String, String> hashMap, int i2) {
        this.type = i2;
        this.$item = element;
        this.$option = options;
        this.$this_with = holder;
        this.$adapter = adapter;
        this.position = i;
        this.$dataMap = hashMap;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        int i2 = this.position;
        Options options = this.$option;
        HashMap<String, String> hashMap = this.$dataMap;
        RecyclerView.Adapter adapter = this.$adapter;
        RecyclerView.ViewHolder holder = this.$this_with;
        RouteInfo routeInfo = this.$item;
        switch (i) {
            case 0:
                Element element = (Element) routeInfo;
                OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
                OptionsAdapter optionsAdapter = (OptionsAdapter) adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionsAdapter, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashMap, "$dataToSend");
                // Multi-select: flip this option and mirror its new state on its radio button;
                // other options are untouched.
                if (element.getMultiselect()) {
                    options.setSelected(!options.getSelected());
                    ((RadioButton) optionViewHolder.binding.labelView).setChecked(options.getSelected());
                } else if (!options.getSelected()) {
                    // Single-select sets the tapped row's button directly; the other rows are
                    // redrawn through notifyItemChanged.
                    options.setSelected(true);
                    ((RadioButton) optionViewHolder.binding.labelView).setChecked(true);
                    // selectedPosition is static, so all OptionsAdapter instances share it; the
                    // previous selection is therefore looked up in this element's own options.
                    // Tapping the option that is already selected in single-select mode changes
                    // nothing.
                    deselectOthers(element.getOptions(), options, hashMap, optionsAdapter);
                    OptionsAdapter.selectedPosition = i2;
                }
                // Records the final state, so a multi-select option toggled off writes "false",
                // and a repeated single-select tap writes "true" again.
                hashMap.put(options.getId(), String.valueOf(options.getSelected()));
                return;
            default:
                Content content = (Content) routeInfo;
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                ContentAdapter contentAdapter = (ContentAdapter) adapter;
                int viewType = ContentViewHolder.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentAdapter, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashMap, "$dataMap");
                if (content.getMultiselect()) {
                    // Same toggle as the Element path, applied to the content's row.
                    options.setSelected(!options.getSelected());
                    ((RadioButton) contentViewHolder.binding.labelView).setChecked(options.getSelected());
                } else if (!options.getSelected()) {
                    options.setSelected(true);
                    ((RadioButton) contentViewHolder.binding.labelView).setChecked(true);
                    // ContentAdapter.selectedPosition is static too, so the previous selection is
                    // looked up in this content's own options.
                    deselectOthers(content.getOptions(), options, hashMap, contentAdapter);
                    ContentAdapter.selectedPosition = i2;
                }
                // Same recording as the Element path.
                hashMap.put(options.getId(), String.valueOf(options.getSelected()));
                return;
        }
    }

    /**
     * Deselects every option of the list but the one kept, records each as "false" and redraws
     * its row.
     */
    static void deselectOthers(List<Options> list, Options kept, HashMap<String, String> hashMap, RecyclerView.Adapter adapter) {
        // j doubles as the adapter position for notifyItemChanged, so the list order must match
        // the adapter's rows.
        for (int j = 0; j < list.size(); j++) {
            Options other = list.get(j);
            // Compares by reference, so only the exact kept instance is spared; options that are
            // already unselected are neither written nor redrawn.
            if (other != kept && other.getSelected()) {
                other.setSelected(false);
                hashMap.put(other.getId(), String.valueOf(false));
                adapter.notifyItemChanged(j);
            }
        }
    }
}
