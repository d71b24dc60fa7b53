package basket;

import com.torlarel.app.ordering.models.Selections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the selections section's own links: kind 0 follows the header link, kind 1 the action
 * row below the items. Both are RouteInfos handed to the route callback.
 */
public final class SelectionsClickLambda extends Lambda implements Function0 {
    public final Function1 onRouteClick;
    public final Selections selections;
    public final int kind;

    public SelectionsClickLambda(Function1 onRouteClick, Selections selections, int kind) {
        super(0);
        this.onRouteClick = onRouteClick;
        this.selections = selections;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            onRouteClick.invoke(selections.getAction());
        } else {
            onRouteClick.invoke(selections.getHeaderLink());
        }
        return Unit.INSTANCE;
    }
}
