// Stand-in for the Instabug SDK's accessibility helper contract of its custom survey views (the NPS
// row and the star rating bar; no registry serves the SDK). The view's explore-by-touch helper asks
// its owner for the virtual items (d), the host view (e), which item lies under a touch (k), how
// to describe and place an item (i), and tells it when an item is clicked (a).
package com.instabug.survey.ui.custom;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

public interface VirtualItemsProvider {
    /** The item at index was clicked through accessibility. */
    void a(int index);

    /** The ids of the virtual items, in order. */
    List d();

    /** The view that hosts the items. */
    View e();

    /** Fills the node of the item at index: its description and its bounds in the host. */
    void i(int index, AccessibilityNodeInfoCompat node);

    /** The item under the point, or Integer.MIN_VALUE when there is none. */
    int k(float x, float y);
}
