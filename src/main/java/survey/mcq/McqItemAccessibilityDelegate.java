package survey.mcq;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import android.content.res.Resources;
import android.view.View;

import com.instabug.survey.R;

import app.core3.AccessibilityUtils;

import compat.AccessibilityDelegateBase;

/**
 * Makes each answer row speak as one unit, with a description and a single select action in place
 * of the default actions.
 */
public final class McqItemAccessibilityDelegate extends AccessibilityDelegateBase {

    public final McqAnswersAdapter adapter;
    public final int position;
    /**
     * Captured at bind time. It stays correct because a selection triggers notifyDataSetChanged,
     * which rebinds rows with new delegates.
     */
    public final boolean selected;

    public McqItemAccessibilityDelegate(McqAnswersAdapter adapter, int position, boolean selected) {
        this.adapter = adapter;
        this.position = position;
        this.selected = selected;
    }

    @Override
    public final void onInitializeNodeInfo(View host, NodeInfo info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);

        Resources res = host.getResources();
        int position = this.position;
        String status = AccessibilityUtils.getSelectionState(res, selected);

        // Position is spoken 1-based. For example, index 2 of 5 choices is passed as 3 and 5.
        String text = res.getString(R.string.ib_msq_item_description,
                position + 1,
                adapter.getAnswerCount(),
                adapter.getItem(position),
                status
        );

        // Drops the inherited actions so select is the only one offered.
        info.clearActions();
        info.setContentDescription(text);
        // 16 is the click action
        info.addAction(new NodeAction(16,
                res.getString(R.string.ib_action_select))
        );
    }

}
