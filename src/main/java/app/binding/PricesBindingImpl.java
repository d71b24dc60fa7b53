/*
 * Binds a Prices model onto a price card. The constructor collects seven views through
 * mapBindings, marks everything dirty and schedules a rebind. bind stores a new Prices and sets
 * dirty bit 1. executeBindings later takes and clears the flags under the lock. If bit 1 or 2 was
 * set, it pushes the title, colors, background and the first two Types' texts onto the views.
 */
package app.binding;

import adapters.TextBindings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.good2go.app.R;
import com.torlarel.app.feed.model.Prices;
import com.torlarel.app.feed.model.Types;

import java.util.List;

public final class PricesBindingImpl extends PriceGroupBinding {
    /**
     * Only the two price containers are found by id, landing in slots 6 and 5 of the seven-slot
     * array. Slots 0 to 4 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Bit 1 means a new Prices was set and bit 2 means rebind everything. Bits 4 to 0x200 are
     * scratch flags set inside executeBindings. The constructor replaces the starting value of -1
     * with 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.priceContainer2, 5);
        viewIdToIndex.put(R.id.priceContainer1, 6);
    }

    public PricesBindingImpl(View view) {
        this(view, mapBindings(null, view, 7, null, viewIdToIndex));
    }

    private PricesBindingImpl(View view, Object[] bindings) {
        super(view, (FrameLayout) bindings[1], (LinearLayout) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        valueView.setTag(null);
        detailView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the data binding library can
        // look it up from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first executeBindings bind every view even before a Prices is set,
            // using the fallback colors and null texts.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Resetting the flags to 0 under the lock means changes made after this point set
            // fresh bits and trigger their own pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Prices prices = this.price;
        long priceChanged = j & 3L;
        int titleColor;
        boolean hasSecondColor;
        boolean hasFirstColor;
        String firstType;
        int firstVisibility;
        int backgroundColor;
        String firstTextColor;
        String secondTextColor;
        int secondVisibility;
        String title;
        String secondType;
        if (priceChanged != 0L) {
            String textColor;
            List<Types> types;
            String background;
            if (prices != null) {
                textColor = prices.getTextColor();
                types = prices.getTypes();
                background = prices.getBackgroundColor();
                title = prices.getTitle();
            } else {
                title = null;
                textColor = null;
                types = null;
                background = null;
            }
            // A non-null color string goes through Color.parseColor, which throws
            // IllegalArgumentException on a string it does not recognize. A null string falls back
            // to R.color.price_text_default.
            titleColor = textColor != null ? Color.parseColor(textColor) : getColorFromResource(titleView, R.color.price_text_default);
            // No background string gives 0, which makes a fully transparent ColorDrawable.
            backgroundColor = background != null ? Color.parseColor(background) : 0;
            Types secondItem;
            Types firstItem;
            if (types != null) {
                // Only the first two Types are shown. A list with one entry fills just the detail
                // text, an empty list fills neither, and entries past index 1 are ignored.
                secondItem = types.size() > 1 ? types.get(1) : null;
                firstItem = types.isEmpty() ? null : types.get(0);
            } else {
                firstItem = null;
                secondItem = null;
            }
            if (secondItem != null) {
                secondType = secondItem.getType();
                secondTextColor = secondItem.getTextColor();
            } else {
                secondTextColor = null;
                secondType = null;
            }
            if (firstItem != null) {
                firstTextColor = firstItem.getTextColor();
                firstType = firstItem.getType();
            } else {
                firstType = null;
                firstTextColor = null;
            }
            boolean hasSecondType = secondType != null;
            hasSecondColor = secondTextColor != null;
            hasFirstColor = firstTextColor != null;
            boolean hasFirstType = firstType != null;
            if (priceChanged != 0L) {
                // Each check records its branch in a bit pair (128/64, 0x200/0x100, 8/4, 32/16).
                // Only bits 8 and 0x200 are read below, to decide whether a color string is
                // parsed.
                j |= hasSecondType ? 128L : 64L;
            }
            if ((j & 3L) != 0L) {
                j |= hasSecondColor ? 0x200L : 0x100L;
            }
            if ((j & 3L) != 0L) {
                j |= hasFirstColor ? 8L : 4L;
            }
            if ((j & 3L) != 0L) {
                j |= hasFirstType ? 32L : 16L;
            }
            // GONE removes a text view from layout when its Types entry has no type, so the
            // missing label takes no space.
            firstVisibility = hasFirstType ? View.VISIBLE : View.GONE;
            secondVisibility = hasSecondType ? View.VISIBLE : View.GONE;
        } else {
            secondType = null;
            titleColor = 0;
            title = null;
            firstTextColor = null;
            firstType = null;
            secondTextColor = null;
            hasSecondColor = false;
            hasFirstColor = false;
            firstVisibility = 0;
            backgroundColor = 0;
            secondVisibility = 0;
        }
        // Parsed only when bit 8 says the string is non-null. For example, a first item with text
        // color #FF0000 yields 0xFFFF0000 for detailView.
        int firstColor = (j & 8L) != 0L ? Color.parseColor(firstTextColor) : 0;
        int secondColor = (j & 0x200L) != 0L ? Color.parseColor(secondTextColor) : 0;
        long bindChanged = j & 3L;
        int detailColor;
        int valueColor;
        if (bindChanged != 0L) {
            // The first Types entry drives detailView and the second drives valueView; each falls
            // back to the default price text color.
            detailColor = hasFirstColor ? firstColor : getColorFromResource(detailView, R.color.price_text_default);
            valueColor = hasSecondColor ? secondColor : getColorFromResource(valueView, R.color.price_text_default);
        } else {
            detailColor = 0;
            valueColor = 0;
        }
        if (bindChanged != 0L) {
            // Applied only on a bind or a full invalidation, and a new ColorDrawable is created
            // each time.
            container.setBackground(new ColorDrawable(backgroundColor));
            TextBindings.setText(titleView, title);
            titleView.setTextColor(titleColor);
            TextBindings.setText(valueView, secondType);
            valueView.setTextColor(valueColor);
            valueView.setVisibility(secondVisibility);
            TextBindings.setText(detailView, firstType);
            detailView.setTextColor(detailColor);
            detailView.setVisibility(firstVisibility);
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
    public final void bind(Prices prices) {
        // The model is stored before bit 1 is set so the scheduled executeBindings reads the new
        // value. notifyChange tells observers of this binding, and requestRebind schedules the
        // pass.
        this.price = prices;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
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
