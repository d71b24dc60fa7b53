/*
 * Abstract data binding base for one price row, holding the container and the title and subtitle
 * texts. PriceItemBindingImpl supplies these views from its mapped array and reads price whenever
 * it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlarel.app.feed.model.Prices;

/**
 * Price item binding.
 */
public abstract class PriceItemBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public Prices price;

    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public PriceItemBinding2(View root, LinearLayout priceContainer, TextView titleView,
            TextView subtitleView) {
        // Passes no binding component and zero observed local fields, so this base watches no
        // observable values.
        super((Object) null, root, 0);
        this.priceContainer = priceContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
