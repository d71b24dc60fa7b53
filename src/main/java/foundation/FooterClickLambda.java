package foundation;

import com.torlarel.app.ordering.models.FooterButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click of the basket's footer button: the button is itself a RouteInfo and is handed to the
 * route callback.
 */
public final class FooterClickLambda extends Lambda implements Function0 {
    public final Function1 onRouteClick;
    public final int kind;
    public final FooterButton button;

    public FooterClickLambda(Function1 onRouteClick, int kind, FooterButton button) {
        super(0);
        this.onRouteClick = onRouteClick;
        this.kind = kind;
        this.button = button;
    }

    @Override
    public Object invoke() {
        onRouteClick.invoke(button);
        return Unit.INSTANCE;
    }
}
