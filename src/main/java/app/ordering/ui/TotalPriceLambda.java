/*
 * Computes the price to show for the current order item. It adds the base cost, the price of each
 * chosen option in the config-id map, and the price of each option in the options map times its
 * current selection, then multiplies the sum by the integer held in density. Null maps and null
 * entries add nothing. The state and the integer are read each time invoke runs, so the result
 * follows the latest values.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Option;

import androidx.compose.runtime.MutableIntState;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TotalPriceLambda extends Lambda implements Function0 {
    public final double baseCost;
    public final MutableIntState density;
    public final OrderItemUiState state;

    public TotalPriceLambda( double d, OrderItemUiState orderItemUiState, MutableIntState density ) {
        super(0);
        this.baseCost = d;
        this.state = orderItemUiState;
        this.density = density;
    }

    @Override
    public Object invoke() {
        double sumOf;
        double d;
        Collection<Option> values;
        double sumOf2;
        Collection<Option> values2;
        double d2 = this.baseCost;
        Map<Integer, Option> map = this.state.configIdSelectionsMap;
        if (map == null || (values2 = map.values()) == null) {
            sumOf = 0.0;
        } else {
            d = 0.0;
            Iterator<Option> it = CollectionsKt.filterNotNull((Iterable) values2).iterator();
            while (it.hasNext()) {
                // Each non-null option in this map adds its price exactly once, whatever its
                // selection.
                d += it.next().getPrice();
            }
            sumOf = d;
        }
        double d3 = d2 + sumOf;
        Map<Integer, Option> map2 = this.state.optionsSelectionMap;
        double d4 = 0;
        if (map2 == null || (values = map2.values()) == null) {
            sumOf2 = d4;
        } else {
            Iterator<Option> it2 = CollectionsKt.filterNotNull((Iterable) values).iterator();
            while (it2.hasNext()) {
                Option next = it2.next();
                Integer num = next.getCurrentSelection();
                // A null selection counts as zero, so that option adds nothing to the sum.
                int intValue = num != null ? num.intValue() : 0;
                d4 += intValue * next.getPrice();
            }
            sumOf2 = d4;
        }
        // For example, base 5.0, one config option at 1.5, one option at 0.5 with selection 2, and
        // density 3 give (5.0 + 1.5 + 1.0) * 3 = 22.5. The double is boxed because invoke returns
        // Object.
        return (d3 + sumOf2) * this.density.getIntValue();
    }
}
