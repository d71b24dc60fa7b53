/*
 * Shows the options of an Element as rows with text, an optional image, and a radio button or a
 * switch chosen by the element's option type. The selection map is stored on the element itself
 * and created on first bind if missing, so the id-to-"true"/"false" entries written here outlive
 * the adapter and reach the click listeners. The static selectedPosition is shared by every
 * OptionsAdapter and, with multiselect off, holds the position of the last selected row bound.
 */
package app.feed.ui;

import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torlarel.app.activity.FeatureIconTarget;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.Options;

import app.actions.ActionHandler;
import app.binding.ModalItemBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class OptionsAdapter extends RecyclerView.Adapter {

    public final Element element;

    /**
     * Static and shared by every instance; it is only ever set below, never reset to -1, so it
     * keeps the last value any instance wrote.
     */
    public static int selectedPosition = -1;

    public OptionsAdapter(Element content, ActionHandler presenter) {
        element = content;
    }

    @Override
    public final int getItemCount() {
        // A null option list counts as empty.
        return element.getOptions() == null ? 0 : element.getOptions().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder holder1 = (OptionViewHolder) holder;
        List<Options> options = element.getOptions();
        Options item = null;
        if(options != null) item = options.get(position);

        HashMap<String, String> dataToSend;
        // The map is created and stored on the element, so later binds and listeners share the
        // same instance; the second null check guards only against the getter returning null after
        // the set.
        if (element.getDataToSend() == null) {
            element.setDataToSend(new HashMap<>());
        }
        dataToSend = element.getDataToSend();

        if (dataToSend == null) {
            dataToSend = new HashMap<>();
        }

        if(item != null){
            // For example, a row for an unselected option "B" stores "B" -> "false", and the next
            // bind of that row overwrites it.
            dataToSend.put(item.getId(), String.valueOf(item.getSelected()));
        }

        ModalItemBinding binding = holder1.binding;

        ((TextView) binding.finePrintView).setText(item != null ? item.getSubject() : null);

        TextView label = (TextView) binding.subjectView;
        label.setText(item != null ? item.getFinePrint() : null);
        label.setVisibility((item != null ? item.getFinePrint() : null) != null ? View.VISIBLE : View.GONE);

        ImageView icon = (ImageView) binding.primaryView;
        icon.setVisibility((item != null ? item.getImage() : null) != null ? View.VISIBLE : View.GONE);
        Glide.with(holder1.itemView).load(item != null ? item.getImage() : null).into(icon);

        SwitchMaterial toggleButton = (SwitchMaterial) binding.containerView;
        // Only "toggle" shows the switch and only "radio" shows the radio button; any other type
        // leaves both invisible but still taking space.
        toggleButton.setVisibility(!Objects.equals(element.getOptionType(), "toggle") ? View.INVISIBLE : View.VISIBLE);

        RadioButton checkbox = (RadioButton) binding.labelView;
        checkbox.setVisibility(!Objects.equals(element.getOptionType(), "radio") ? View.INVISIBLE : View.VISIBLE);
        checkbox.setChecked(item != null && item.getSelected());
        // With multiselect off, each selected row bound overwrites the index; if rows 0 and 2 are
        // bound in that order, 2 remains.
        if(!element.getMultiselect() && item != null && item.getSelected()) {
            selectedPosition = position;
        }

        if(item != null) {
            View itemView = holder1.itemView;
            OptionsAdapter adapter1 = holder1.adapter;
            if (Objects.equals(element.getOptionType(), "radio")) {
                // The checked entry must come first because a StateListDrawable picks the first
                // matching state.
                int[][] states = {
                        new int[]{android.R.attr.state_checked},  // Selected state
                        new int[]{-android.R.attr.state_checked}  // Unselected state
                };

                StateListDrawable drawable = new StateListDrawable();

                RequestBuilder selectTicketType = Glide.with(itemView).load(element.getSelectImage());
                // The drawable becomes the button background at once, and the two Glide targets
                // fill in the select and deselect images as they load.
                selectTicketType.into(new TintedStateDrawableTarget(drawable, states, 0));

                RequestBuilder deselectTicketType = Glide.with(itemView).load(element.getDeselectImage());
                deselectTicketType.into(new FeatureIconTarget(drawable, states, holder1, 1));

                checkbox.setBackground(drawable);
                // The radio button does not take taps; a tap anywhere on the row goes to
                // OptionClickListener.
                checkbox.setClickable(false);
                itemView.setOnClickListener(new OptionClickListener(element, item, holder1, adapter1, position, dataToSend, 0));
            } else if (Objects.equals(element.getOptionType(), "toggle")) {
                // Reuses the tint lists built once in OptionViewHolder.
                toggleButton.setTrackTintList(holder1.trackTintList);
                toggleButton.setThumbTintList(holder1.thumbTintList);
                toggleButton.setChecked(item.getSelected());
                toggleButton.setOnClickListener(new SimpleOptionClickListener(element, item, adapter1, position, dataToSend));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModalItemBinding binding = ModalItemBinding.inflateOptionBox(LayoutInflater.from(parent.getContext()), parent);
        // Passing this lets each holder reach its adapter when click listeners are created during
        // binding.
        return new OptionViewHolder(this, binding);
    }
}
