/*
 * Exposes each color circle of a ColorPickerPopUpView to accessibility services as a virtual view
 * whose id is the circle's index. Touch points map to an index by equal width slices, the visible
 * ids run from 0 to the list size minus 1, and each node takes its description from a string array
 * and its bounds from the circle at that same index. The view passed to the constructor must be a
 * ColorPickerPopUpView, or the cast throws.
 */
package annotation.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import com.instabug.library.R;
import com.instabug.library.annotation.ColorPickerPopUpView;

import androidx.customview.widget.ExploreByTouchHelper;

import java.util.List;

public final class ColorPickerAccessibilityHelper extends ExploreByTouchHelper {
    public final ColorPickerPopUpView picker;
    public final String[] colorNames;

    public ColorPickerAccessibilityHelper(View view) {
        super(view);
        this.picker = (ColorPickerPopUpView) view;
        // Read by circle index, so the array needs at least as many entries as the picker has
        // colors, or populating a node throws ArrayIndexOutOfBoundsException.
        this.colorNames = view.getContext().getResources().getStringArray(R.array.ibg_bug_annotation_colors_names_content_description);
    }

    @Override
    public final int getVirtualViewAt(float fx, float fy) {
        // Each color gets an equal slice of the width. For example, width 300 with 5 colors gives
        // 60 px slices, so x = 130 maps to 2. The result is capped at the last index.
        return Math.min((int) (fx / ((float) this.picker.getWidth() / this.picker.getCheckCircleColorList().size())),
                this.picker.getCheckCircleColorList().size() - 1);
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> ids) {
        int size = picker.getCheckCircleColorList().size();
        for (int i = 0; i < size; i = i + 1) {
            ids.add(i);
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int v, int v1, Bundle arguments) {
        return false;
    }

    @Override
    public final void onPopulateNodeForVirtualView(int idx, AccessibilityNodeInfoCompat node) {
        node.setClassName("ColorPickerPopUpView");
        node.setContentDescription(colorNames[idx]);
        node.setRoleDescription("Button");
        // 16 is AccessibilityNodeInfo.ACTION_CLICK.
        node.addAction(16);
        CheckCircle checkCircle = picker.getCheckCircleColorList().get(idx);

        Rect roundedBounds = new Rect();
        RectF cBounds = checkCircle.bounds;
        // RectF.round rounds each edge to the nearest int, so left 10.4 becomes 10 and right 60.6
        // becomes 61.
        cBounds.round(roundedBounds);
        node.setBoundsInParent(roundedBounds);
    }
}
