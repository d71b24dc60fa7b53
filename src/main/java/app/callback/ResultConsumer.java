package app.callback;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the outcome of a fire-and-forget request; {@code type} picks what is done with it.
 * Type 26: the push-token registration sent from RTFcmListenerService.onNewToken, and type 17 the
 * same registration of the current token sent when NavigationBaseActivity starts; the outcome
 * (the server's answer, or the failure) is only logged, a later token refresh registers again.
 */
public final class ResultConsumer implements Function1<Object, Unit> {

    public final int type;

    public ResultConsumer(int type) {
        this.type = type;
    }

    @Override
    public final Unit invoke(Object result) {
        switch (this.type) {
            case 17:
            case 26:
                if (result instanceof Throwable) {
                    Log.w("RTFcmListenerService", "push token registration failed", (Throwable) result);
                } else {
                    Log.d("RTFcmListenerService", "push token registered: " + result);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown consumer type " + this.type);
        }
    }
}
