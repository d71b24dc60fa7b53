package callables;

import android.app.Activity;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import views.IgnoredViewsProvider;

/**
 * Work that goes with a screenshot capture. Kind 3: the screen areas of the activity's views that
 * the screenshot must not show (none without a provider).
 */
public final class CaptureCallable implements Callable<List<Rect>> {
    public final Activity activity;
    public final int kind;
    public final IgnoredViewsProvider provider;

    public CaptureCallable(Activity activity, int kind, IgnoredViewsProvider provider) {
        this.activity = activity;
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public List<Rect> call() {
        if (provider == null) {
            return Collections.emptyList();
        }
        List<Rect> rects = provider.getIgnoredRects(activity);
        return rects == null ? Collections.<Rect>emptyList() : rects;
    }
}
