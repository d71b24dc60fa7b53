package app.feed.ui;

import android.view.View;
import android.widget.RadioButton;

import com.torlarel.app.dialog.Content;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.Options;
import com.torlarel.app.model.RouteInfo;

import d5.z0_2;
import d5.z1_2;

import java.util.HashMap;

/**
 * Shared by option and content rows. Type 0 expects an Element, OptionViewHolder and
 * OptionsAdapter, and any other type expects Content, ContentViewHolder and ContentAdapter. A
 * wrong pairing throws ClassCastException.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final z0_2 $adapter;
    public final HashMap<String, String> $dataMap;
    public final RouteInfo $item;
    public final Options $option;
    public final z1_2 $this_with;
    public final int position;

    public OptionClickListener(RouteInfo element, Options options, z1_2 holder, z0_2 adapter, int i, HashMap<String, String> hashMap, int i2) {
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
        z0_2 adapter = this.$adapter;
        z1_2 holder = this.$this_with;
        RouteInfo routeInfo = this.$item;
        switch (i) {
            case 0:
                Element element = (Element) routeInfo;
                OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
                OptionsAdapter optionsAdapter = (OptionsAdapter) adapter;
                wu.b_2.i("$item", element);
                wu.b_2.i("this$0", optionViewHolder);
                wu.b_2.i("this$1", optionsAdapter);
                wu.b_2.i("$dataToSend", hashMap);
                // Multiselect toggles the option and mirrors the new state on the radio button.
                if (element.getMultiselect()) {
                    options.setSelected(!options.getSelected());
                    ((RadioButton) optionViewHolder.binding.labelView).setChecked(options.getSelected());
                } else if (!options.getSelected()) {
                    options.setSelected(true);
                    ((RadioButton) optionViewHolder.binding.labelView).setChecked(true);
                    // selectedPosition is static, so all OptionsAdapter instances share it. -1
                    // means nothing is selected yet. Tapping the option that is already selected
                    // in single-select mode changes nothing.
                    if (OptionsAdapter.selectedPosition != -1) {
                        ((Options) element.getOptions().get(OptionsAdapter.selectedPosition)).setSelected(false);
                        optionsAdapter.e(OptionsAdapter.selectedPosition);
                    }
                    // The position stored is the one captured when this listener was built, not
                    // read from the holder at click time.
                    OptionsAdapter.selectedPosition = i2;
                }
                // Every click records the option's current state as "true" or "false" under its
                // id. This means deselected options stay in the map.
                hashMap.put(options.getId(), String.valueOf(options.getSelected()));
                return;
            default:
                Content content = (Content) routeInfo;
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                ContentAdapter contentAdapter = (ContentAdapter) adapter;
                int viewType = ContentViewHolder.VIEW_TYPE;
                wu.b_2.i("$item", content);
                wu.b_2.i("this$0", contentViewHolder);
                wu.b_2.i("this$1", contentAdapter);
                wu.b_2.i("$dataMap", hashMap);
                if (content.getMultiselect()) {
                    options.setSelected(!options.getSelected());
                    ((RadioButton) contentViewHolder.binding.labelView).setChecked(options.getSelected());
                } else if (!options.getSelected()) {
                    options.setSelected(true);
                    ((RadioButton) contentViewHolder.binding.labelView).setChecked(true);
                    if (ContentAdapter.selectedPosition != -1) {
                        ((Options) content.getOptions().get(ContentAdapter.selectedPosition)).setSelected(false);
                        contentAdapter.e(ContentAdapter.selectedPosition);
                    }
                    ContentAdapter.selectedPosition = i2;
                }
                hashMap.put(options.getId(), String.valueOf(options.getSelected()));
                return;
        }
    }
}
