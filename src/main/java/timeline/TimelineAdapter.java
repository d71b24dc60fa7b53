/*
 * Builds one TextView row per timeline entry for a list, reusing a recycled TextView when one is
 * passed in. Status changes show "old → new" in full with no tap action, comments show one line or
 * their whole text according to their expanded flag, and any other entry shows its string form.
 */
package timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import featuredetail.FeatureDetailView;
import featuremodel.CommentEntry;
import featuremodel.StatusChange;
import featuremodel.TimelineEntry;

/**
 * Rows of a feature request's timeline: its comments and its status changes, in the order given.
 * A comment row toggles between one line and its whole text when tapped.
 */
public final class TimelineAdapter extends BaseAdapter {
    public final List entries;
    public final FeatureDetailView view;

    public TimelineAdapter(List entries, FeatureDetailView view) {
        this.entries = entries;
        this.view = view;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps the previous entry's max lines and click listener, so the status and
        // comment branches each set both again.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // 8 dp turned into pixels; at density 2.0 that is 16 px.
        int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        TimelineEntry entry = (TimelineEntry) entries.get(position);
        if (entry instanceof StatusChange) {
            StatusChange change = (StatusChange) entry;
            row.setMaxLines(Integer.MAX_VALUE);
            row.setText(change.oldStatus + " \u2192 " + change.newStatus);
            row.setOnClickListener(null);
        } else if (entry instanceof CommentEntry) {
            CommentEntry comment = (CommentEntry) entry;
            row.setMaxLines(comment.expanded ? Integer.MAX_VALUE : 1);
            row.setText(comment.toString());
            // The expanded flag lives on the comment itself, not on the row, so it survives row
            // reuse, and notifyDataSetChanged redraws the list with the new line limit.
            row.setOnClickListener(v -> {
                comment.expanded = !comment.expanded;
                notifyDataSetChanged();
            });
        } else {
            row.setText(String.valueOf(entry));
        }
        return row;
    }
}
