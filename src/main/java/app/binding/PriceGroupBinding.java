/*
 * Abstract data binding base for a price group view: a container frame holding two rows with
 * title, value and detail texts. The price field holds the bound Prices, and subclasses supply
 * bind to push one into the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlarel.app.feed.model.Prices;

public abstract class PriceGroupBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public Prices price;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final LinearLayout secondRow;

    static {
        DEFAULT_VALUE = 0;
    }

    public PriceGroupBinding(View root, FrameLayout container, LinearLayout firstRow, LinearLayout secondRow, TextView titleView,
            TextView valueView, TextView detailView) {
        // Passes no binding component and zero observed local fields to ViewDataBinding.
        super((Object) null, root, 0);
        this.container = container;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.titleView = titleView;
        this.valueView = valueView;
        this.detailView = detailView;
    }

    /**
     * Subclasses decide how a Prices value fills the two rows.
     */
    public abstract void bind(Prices price);
}
