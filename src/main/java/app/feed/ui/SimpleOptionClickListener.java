/*
 * Handles a tap on an option row without a view holder, so no radio button is set here, and the
 * row's look comes from whatever the adapter binds. The Element constructor sets type 0; the
 * Content constructor sets type 1 and takes its arguments in a different order. Both paths clear
 * other selections through OptionClickListener.deselectOthers and write each changed option id
 * with "true" or "false" into the shared map.
 */
package app.feed.ui;

import android.view.View;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.Options;
import com.torlarel.app.model.RouteInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class SimpleOptionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, 0 for Element and 1 for Content; onClick casts item and
     * adapter according to it.
     */
    public final int type;
    public final Options option;
    public final HashMap<String, String> dataMap;
    public final RecyclerView.Adapter adapter;
    public final RouteInfo item;
    public final int position;

    public SimpleOptionClickListener(Element element, Options options, OptionsAdapter optionsAdapter, int i, HashMap<String, String> hashMap) {
        this.type = 0;
        this.item = element;
        this.option = options;
        this.adapter = optionsAdapter;
        this.position = i;
        this.dataMap = hashMap;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        int i2 = this.position;
        Options options = this.option;
        HashMap<String, String> hashMap = this.dataMap;
        RecyclerView.Adapter adapter = this.adapter;
        RouteInfo routeInfo = this.item;
        switch (i) {
            case 0:
                Element element = (Element) routeInfo;
                OptionsAdapter optionsAdapter = (OptionsAdapter) adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionsAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashMap, "$dataToSend");
                // Multi-select flips only this option.
                if (element.getMultiselect()) {
                    options.setSelected(!options.getSelected());
                } else if (!options.getSelected()) {
                    // Single-select: a tap on an unselected option selects it, and a tap on the
                    // selected one changes nothing but still writes "true" below.
                    options.setSelected(true);
                    // OptionsAdapter.selectedPosition is static and shared by every adapter, so the
                    // previous selection is looked up in this element's own options.
                    OptionClickListener.deselectOthers(element.getOptions(), options, hashMap, optionsAdapter);
                    OptionsAdapter.selectedPosition = i2;
                }
                hashMap.put(options.getId(), String.valueOf(options.getSelected()));
                return;
            default:
                Content content = (Content) routeInfo;
                ContentAdapter contentAdapter = (ContentAdapter) adapter;
                int viewType = ContentViewHolder.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashMap, "$dataMap");
                // Unlike the Element path, the Content path toggles first in every mode.
                options.setSelected(!options.getSelected());
                // In single-select mode, a previous selection is cleared after the toggle. If that
                // selection is this same row, the row ends up unselected.
                // ContentAdapter.selectedPosition is static too, so the previous selection is
                // looked up in this content's own options.
                if (!content.getMultiselect()) {
                    OptionClickListener.deselectOthers(content.getOptions(), options, hashMap, contentAdapter);
                }
                // Set on every tap, including in multi-select mode and when the option was just
                // toggled off.
                ContentAdapter.selectedPosition = i2;
                // Example: in single-select with option A selected, tapping B sets B true, writes
                // A as "false" and B as "true", and sets selectedPosition to B's position.
                hashMap.put(options.getId(), String.valueOf(options.getSelected()));
                return;
        }
    }

    public SimpleOptionClickListener(Options options, Content content, ContentAdapter contentAdapter, int i, HashMap<String, String> hashMap) {
        this.type = 1;
        this.option = options;
        this.item = content;
        this.adapter = contentAdapter;
        this.position = i;
        this.dataMap = hashMap;
    }
}
