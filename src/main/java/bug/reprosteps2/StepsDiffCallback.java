/*
 * Tells DiffUtil how the adapter's current steps map onto a new list, for
 * ReproStepsListFragment.updateList.
 */
package bug.reprosteps2;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import app.reports.AttachmentItem;

public final class StepsDiffCallback extends DiffUtil.Callback {

    public final List oldItems;
    public final List newItems;

    public StepsDiffCallback(ArrayList oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;

    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity uses AttachmentItem.equals, called on the new item with the old one as
        // argument.
        return ((AttachmentItem) this.newItems.get(newItemPosition)).equals(this.oldItems.get(oldItemPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents count as unchanged when ids match, so such rows are not rebound even if name or
        // thumbnail differ.
        return ((AttachmentItem) this.oldItems.get(oldItemPosition)).id == ((AttachmentItem) this.newItems.get(newItemPosition)).id;
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
