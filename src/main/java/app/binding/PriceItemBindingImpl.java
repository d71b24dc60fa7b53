/*
 * Concrete binding for a price row. The constructor maps the inflated view tree into an array,
 * hands the title, subtitle and container to PriceItemBinding2, tags the root with this binding,
 * marks everything dirty and requests a rebind. executeBindings then reads price and writes the
 * background color, the title text and color, and the first type as the subtitle with its color
 * and visibility. dirtyFlags is read and written only inside synchronized(this), and each pass
 * swaps it to zero at the start.
 */
package app.binding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.good2go.app.R;
import com.torlarel.app.feed.model.Prices;
import com.torlarel.app.feed.model.Types;

import java.util.List;

public final class PriceItemBindingImpl extends PriceItemBinding2 {

    /**
     * Views found by ID rather than by binding tag: linearLayout4 goes to slot 3 and
     * priceContainer to slot 4. The constructor uses slots 0 to 2 for the root, title and
     * subtitle.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.linearLayout4, 3);
        viewIdMap.put(R.id.priceContainer, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits 0x1 and 0x2 (mask 0x3) mean a rebind is due; during a pass, 0x4 or 0x8 records whether
     * the type has a text color, and 0x10 or 0x20 whether a type exists.
     */
    public long dirtyFlags = -1L;

    public PriceItemBindingImpl(@NonNull View root) {
        this(root, mapBindings(root));
    }

    private PriceItemBindingImpl(View root, Object[] bindings) {

        super(root, (LinearLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that marked these views in the layout, now that each has been found.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        // Tagging the root with this binding lets the binding be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts with the full-rebind bit, so the first pass writes every view even though
            // price is still null.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    private static Object[] mapBindings(View root) {
        final Object[] bindings = new Object[5];
        // Copies the five mapped entries into a fresh array of the same size.
        System.arraycopy(mapBindings(null, root, bindings.length, null, viewIdMap), 0, bindings, 0, bindings.length);
        // Fails early when linearLayout4 is not a LinearLayout
        LinearLayout linearLayout4 = (LinearLayout) bindings[3];
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Prices price = this.price;
        String typeTextColor = null;
        int subtitleColor = 0;
        long priceDirty = dirtyFlags & 0x3L;
        String title;
        int titleColor;
        int backgroundColor;
        String type;
        boolean typeTextColorLoaded;
        int subtitleVisibility;

        if (priceDirty != 0L) {
            String titleTextColor;
            List<Types> types;
            String backgroundColorText;
            // A null price leaves every string null, so the title is cleared, colors fall back to
            // defaults, and the subtitle is hidden.
            if (price != null) {
                titleTextColor = price.getTextColor();
                types = price.getTypes();
                backgroundColorText = price.getBackgroundColor();
                title = price.getTitle();
            } else {
                title = null;
                titleTextColor = null;
                types = null;
                backgroundColorText = null;
            }
            // Both strings, when present, must be color strings such as "#FF0000", which parses to
            // 0xFFFF0000. Color.parseColor throws IllegalArgumentException for an unknown color.
            titleColor = titleTextColor != null ? Color.parseColor(titleTextColor) : getColorFromResource(this.titleView, R.color.price_text_default);
            // A missing background color gives 0, which a ColorDrawable draws as fully
            // transparent.
            backgroundColor = backgroundColorText != null ? Color.parseColor(backgroundColorText) : 0;

            Types typesItem;
            if (types != null && !types.isEmpty()) {
                // Only the first type is shown. An empty list is treated as no type.
                typesItem = types.get(0);
            } else {
                typesItem = null;
            }

            if (typesItem != null) {
                typeTextColor = typesItem.getTextColor();
                type = typesItem.getType();
            } else {
                type = null;
            }

            boolean typeTextColorIsNotNull = (typeTextColor != null);
            boolean typeIsNotNull = (type != null);

            if (priceDirty != 0L) {

                // Records whether the type's color needs parsing below: 0x8 when it is present,
                // 0x4 when it is absent.
                if (typeTextColorIsNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0L) {

                if (typeIsNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // With no type, for example when the types list is empty, the subtitle is removed from
            // the layout.
            subtitleVisibility = typeIsNotNull ? View.VISIBLE : View.GONE;

            typeTextColorLoaded = typeTextColorIsNotNull;
        } else {
            // When nothing is dirty these zero values are never written, because the same 0x3 test
            // guards every setter below.
            title = null;
            type = null;
            titleColor = 0;
            subtitleVisibility = 0;
            backgroundColor = 0;
            typeTextColorLoaded = false;
        }

        // Parses the type color only when 0x8 was set in this pass. For example, types [{type "A",
        // textColor "#00FF00"}] gives 0xFF00FF00, so "A" is shown in green.
        int typeColor = (dirtyFlags & 0x8L) != 0L ? Color.parseColor(typeTextColor) : 0;

        long bindingDirty = dirtyFlags & 0x3L;
        if (bindingDirty != 0L) {

            // Falls back to the default price text color when the first type has no color of its
            // own.
            subtitleColor = typeTextColorLoaded ? typeColor : getColorFromResource(this.subtitleView, R.color.price_text_default);
        }

        if (bindingDirty != 0L) {

            // A new ColorDrawable is built on each rebind from the parsed or transparent color.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            adapters.TextBindings.setText(this.titleView, title);
            this.titleView.setTextColor(titleColor);
            this.subtitleView.setVisibility(subtitleVisibility);
            adapters.TextBindings.setText(this.subtitleView, type);
            this.subtitleView.setTextColor(subtitleColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 is the "bind everything" flag that the constructor starts from.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no observable variables of its own; the price is set through the
        // binding's own setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change asks for a rebind.
        return false;
    }
}
