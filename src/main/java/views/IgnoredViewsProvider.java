package views;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

/**
 * Gives the screen areas (in window coordinates) of the views a screenshot must not show.
 */
public interface IgnoredViewsProvider {
    List<Rect> getIgnoredRects(Activity activity);
}
