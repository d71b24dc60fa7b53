/*
 * Gives each multiple-choice row a spoken description built from its one-based position, the
 * answer count, the option text and its selection state. It also replaces the row's accessibility
 * actions with a single select action.
 */
package survey.mcq;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import android.content.res.Resources;
import android.view.View;

import com.instabug.survey.R;

import app.core3.AccessibilityUtils;

import androidx.core.view.AccessibilityDelegateCompat;

public final class McqItemAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final McqAnswersAdapter adapter;
    public final int position;
    public final boolean selected;

    public McqItemAccessibilityDelegate(McqAnswersAdapter adapter, int position, boolean selected) {
        this.adapter = adapter;
        this.position = position;
        this.selected = selected;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        Resources res = host.getResources();
        int position = this.position;
        String status = AccessibilityUtils.getSelectionState(res, selected);

        // The position is shifted to one-based for listeners; e.g. the third of four options is
        // read with 3 and 4.
        String text = res.getString(R.string.ib_msq_item_description,
                position + 1,
                adapter.getAnswerCount(),
                adapter.getItem(position),
                status
        );

        // Clearing the existing actions first leaves the select action added below as the only one
        // offered.
        info.getActionList().forEach(info::removeAction);
        info.setContentDescription(text);
        // 16 is the click action
        info.addAction(new AccessibilityActionCompat(16,
                res.getString(R.string.ib_action_select))
        );
    }

}
