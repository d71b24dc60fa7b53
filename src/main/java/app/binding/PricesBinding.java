/*
 * Data binding base that exposes three TextViews of a price layout. It passes no binding component
 * and zero observable local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PricesBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    public PricesBinding(View view, TextView titleView, TextView subtitleView, TextView valueView) {
        super((Object) null, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
