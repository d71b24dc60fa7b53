package callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.torlarel.app.activity.ApiResponseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when an animation or a job is over; kind picks what is done, target holds its value.
 * Kind 9 (a comment deleted through ApiResponseCallback kind 2, after its fade-out): the comment's
 * view is taken out of the list that shows it.
 */
public final class CompletionCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public CompletionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 9: {
                View comment = (View) ((ApiResponseCallback) target).target;
                if (comment.getParent() instanceof ViewGroup) {
                    ((ViewGroup) comment.getParent()).removeView(comment);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown completion kind " + kind);
        }
    }
}
