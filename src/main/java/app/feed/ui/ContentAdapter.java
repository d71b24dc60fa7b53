/*
 * RecyclerView adapter that shows the options of one Content item as rows with text, an optional
 * image, and a radio button or a switch, depending on the content's option type. Binding a row
 * writes that option's id and its selected flag, as "true" or "false", into the shared dataToSend
 * map, so the map holds an entry for every row bound so far. Radio rows hand clicks to
 * OptionClickListener and toggle rows to SimpleOptionClickListener, both given the map and the row
 * position. The static selectedPosition is shared by every instance and tracks the chosen row when
 * multiselect is off.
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
import com.torlarel.app.dialog.Content;
import com.torlarel.app.model.Options;

import app.binding.ModalItemBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ContentAdapter extends RecyclerView.Adapter {

    /**
     * Map from option id to selected flag string; the creator passes it in, and binding and the
     * click listeners fill it.
     */
    public final HashMap dataToSend;

    public final Content content;

    /**
     * Static, so every ContentAdapter reads and writes the same value; -1 means no option is
     * selected.
     */
    public static int selectedPosition = -1;

    public ContentAdapter(Content content, HashMap dataToSend) {
        this.content = content;
        this.dataToSend = dataToSend;
    }

    @Override
    public final int getItemCount() {
        // A null option list counts as an empty list rather than throwing.
        return this.content.getOptions() == null ? 0 : this.content.getOptions().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder holder1 = (ContentViewHolder)holder;
        List<Options> options = this.content.getOptions();
        Options item = null;
        if(options != null) item = options.get(position);

        // The holder's adapter is the one that created it in onCreateViewHolder, so this is this
        // adapter's own map.
        HashMap dataToSend = holder1.adapter.dataToSend;

        // The fallback map exists only for this call and for the listeners created below.
        if (dataToSend == null) {
            dataToSend = new HashMap<>();
        }

        if(item != null){
            // For example, an option with id "A" that is selected stores "A" -> "true"; rebinding
            // the row overwrites the same key.
            dataToSend.put(item.getId(), String.valueOf(item.getSelected()));
        }

        ((TextView)holder1.binding.finePrintView).setText(item != null?item.getSubject():null);
        TextView label = (TextView)holder1.binding.subjectView;
        label.setText(item != null?item.getFinePrint():null);
        label.setVisibility((item != null?item.getFinePrint():null) != null ? View.VISIBLE : View.GONE);
        ImageView icon = (ImageView)holder1.binding.primaryView;
        icon.setVisibility((item != null?item.getImage():null) != null ? View.VISIBLE : View.GONE);
        View itemView = holder1.itemView;
        Glide.with(itemView).load(item != null?item.getImage():null).into(icon);
        SwitchMaterial toggleButton = (SwitchMaterial)holder1.binding.containerView;
        // The raw values are View.INVISIBLE (4) and View.VISIBLE (0), so the switch keeps its
        // space but shows only for "toggle" types.
        toggleButton.setVisibility(!Objects.equals(this.content.getOptionType(), "toggle")?4:0);
        RadioButton checkbox = (RadioButton)holder1.binding.labelView;
        checkbox.setVisibility(Objects.equals(this.content.getOptionType(), "radio") ? View.VISIBLE : View.INVISIBLE);
        checkbox.setChecked(item != null && item.getSelected());

        // reset the remembered selection when no option is selected any more
        Options selectedOption = null;
        // Scans for the first selected option. If none is found, the static index goes back to -1,
        // so an index from an earlier bind is not kept.
        List<Options> allOptions = this.content.getOptions();
        if(allOptions != null) {
            for (Options option : allOptions) {
                if(option.getSelected()) {
                    selectedOption = option;
                    break;
                }
            }
        }

        if(selectedOption == null) {
            selectedPosition = -1;
        }

        // With single select, a selected row records its position; if rows 1 and 3 are both
        // selected and bound in that order, 3 is kept.
        if(!this.content.getMultiselect() && item != null && item.getSelected()) {
            selectedPosition = position;
        }

        if(item != null) {
            ContentAdapter adapter1 = holder1.adapter;
            if(Objects.equals(this.content.getOptionType(), "radio")) {
                // A StateListDrawable uses the first matching entry, so the checked state must
                // come before the unchecked one.
                int[][] states = {
                        new int[]{android.R.attr.state_checked},  // Selected state
                        new int[]{-android.R.attr.state_checked}  // Unselected state
                };
                // The drawable is attached right away; the two Glide targets fill it with the
                // select and deselect images as they finish loading.
                StateListDrawable drawable = new StateListDrawable();
                RequestBuilder selectTicketType = Glide.with(itemView).load(this.content.getSelectImage());
                selectTicketType.into(new TintedStateDrawableTarget(drawable, states, 1));
                RequestBuilder deselectTicketType = Glide.with(itemView).load(this.content.getDeselectImage());
                deselectTicketType.into(new FeatureIconTarget(drawable, states, holder1, 2));
                checkbox.setBackground(drawable);
                // The radio button does not take taps itself; a tap anywhere on the row goes to
                // OptionClickListener.
                checkbox.setClickable(false);
                itemView.setOnClickListener(new OptionClickListener(this.content, item, holder1, adapter1, position, dataToSend, 1));
            } else if(Objects.equals(this.content.getOptionType(), "toggle")) {
                // Tint lists are built once per holder in ContentViewHolder, not on each bind.
                toggleButton.setTrackTintList(holder1.trackTintList);
                toggleButton.setThumbTintList(holder1.thumbTintList);
                toggleButton.setChecked(item.getSelected());
                toggleButton.setOnClickListener(new SimpleOptionClickListener(item, this.content, adapter1, position, dataToSend));
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModalItemBinding binding = ModalItemBinding.inflateOptionBox(LayoutInflater.from(parent.getContext()), parent);
        return new ContentViewHolder(this, binding);
    }
}
