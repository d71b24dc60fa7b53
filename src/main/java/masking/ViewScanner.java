package masking;

import android.view.View;

import java.util.ArrayList;

/** Walks a view tree and adds the visible rectangles of the views it is after to the list. */
public interface ViewScanner {
    void collectVisibleRects(View view, ArrayList list);
}
