package basket;

import com.torlarel.app.ordering.models.SelectionsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click of one selected item in the basket. Kind 0, the whole row, routes to the item itself
 * (a SelectionsItem is a RouteInfo); kind 1, the remove icon, routes to the item's delete route.
 */
public final class SelectionsCallback extends Lambda implements Function0 {
    public final Function1 onRouteClick;
    public final SelectionsItem item;
    public final int kind;

    public SelectionsCallback(Function1 onRouteClick, SelectionsItem item, int kind) {
        super(0);
        this.onRouteClick = onRouteClick;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            onRouteClick.invoke(item.getDelete());
        } else {
            onRouteClick.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
