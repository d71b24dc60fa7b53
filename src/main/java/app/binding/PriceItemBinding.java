/*
 * Data binding for a price row. The constructor collects the row's views through mapBindings,
 * hands three of the TextViews to the PricesBinding superclass, marks everything dirty and
 * requests a rebind. executeBindings takes and clears the dirty bits under the object's lock. When
 * bit 0x1 or 0x2 was set, it gives the root a transparent background, passes null text to the
 * three text views, colours them from price_text_default and hides the subtitle and value views.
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

import com.good2go.app.R;

public final class PriceItemBinding extends PricesBinding {

    /**
     * Maps the ids of untagged container views to slots 4 to 7 of the eight-slot array that
     * mapBindings fills; slots 0 to 3 hold the root and the three tagged text views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.linearLayout4, 4);
        viewIdMap.put(R.id.priceContainer2, 5);
        viewIdMap.put(R.id.linearLayout5, 6);
        viewIdMap.put(R.id.priceContainer1, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public PriceItemBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 8, null, viewIdMap));
    }

    private PriceItemBinding(@NonNull View root, Object[] objArr) {
        super(root, (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        LinearLayout linearLayout4 = (LinearLayout) objArr[4];
        LinearLayout linearLayout5 = (LinearLayout) objArr[6];
        LinearLayout priceContainer1 = (LinearLayout) objArr[7];
        LinearLayout priceContainer2 = (LinearLayout) objArr[5];
        rootLayout = (ConstraintLayout) objArr[0];
        // Clears the layout tags that mapBindings read to find these views.
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        valueView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the view
        // can reach it.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x2 makes the first executeBindings write every view; it is set under the same
            // lock that executeBindings and hasPendingBindings take.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means an invalidateAll that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int subtitleTextColor = 0;
        // Only bits 0x1 and 0x2 decide whether views are written; after the constructor or
        // invalidateAll the flags are 0x2, so changed is 0x2 and every write below runs.
        long changed = dirtyFlags & 0x3L;
        int titleTextColor;
        int viewBackgroundColor;
        int valueVisibility;
        int subtitleVisibility;

        if (changed != 0L) {
            titleTextColor = getColorFromResource(titleView, R.color.price_text_default);
            viewBackgroundColor = Color.TRANSPARENT;

            if (changed != 0L) {
                dirtyFlags |= 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0x10L;
            }

            valueVisibility = View.GONE;
            subtitleVisibility = View.GONE;
        } else {
            titleTextColor = 0;
            viewBackgroundColor = 0;
            valueVisibility = 0;
            subtitleVisibility = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            Color.parseColor(null);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            Color.parseColor(null);
        }

        // The bits OR-ed in above are 0x4, 0x10, 0x40 and 0x100, none inside the 0x3 mask, so this
        // equals changed.
        long changedAfter = dirtyFlags & 0x3L;
        int valueTextColor;
        if (changedAfter != 0L) {
            valueTextColor = getColorFromResource(valueView, R.color.price_text_default);
            subtitleTextColor = getColorFromResource(subtitleView, R.color.price_text_default);
        } else {
            valueTextColor = 0;
        }

        if (changedAfter != 0L) {
            rootLayout.setBackground(new ColorDrawable(viewBackgroundColor));
            adapters.TextBindings.setText(titleView, null);
            titleView.setTextColor(titleTextColor);
            adapters.TextBindings.setText(subtitleView, null);
            subtitleView.setTextColor(subtitleTextColor);
            subtitleView.setVisibility(subtitleVisibility);
            adapters.TextBindings.setText(valueView, null);
            valueView.setTextColor(valueTextColor);
            valueView.setVisibility(valueVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
