/*
 * Holds direct references to the views of a list screen whose root is a ConstraintLayout, so
 * callers reach each widget through a final field instead of looking it up by ID. The constructor
 * only stores what it is given: no view is looked up, inflated or null-checked here, so a null
 * argument stays null in its field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final Button footer;
    public final Button negativeButton;
    public final Button positiveButton;
    public final Button closeButton;
    public final LinearLayout emptyState;
    public final ListView listView;
    /**
     * Unlike the other fields, neutralButton and titleView hold binding objects of other classes
     * rather than plain widgets, so their views are reached through those objects.
     */
    public final MultiLayoutBinding neutralButton;
    public final ListItemBinding2 titleView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView subtitleView;
    public final TextView emptyText;
    public final TextView messageText;

    public ListScreenBinding(ConstraintLayout rootView, Button footer, Button negativeButton, Button positiveButton, Button closeButton,
                             LinearLayout emptyState, ListView listView, MultiLayoutBinding neutralButton, ListItemBinding2 titleView,
                             SwipeRefreshLayout refreshLayout, TextView subtitleView, TextView emptyText, TextView messageText) {
        this.rootView = rootView;
        this.footer = footer;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.closeButton = closeButton;
        this.emptyState = emptyState;
        this.listView = listView;
        this.neutralButton = neutralButton;
        this.titleView = titleView;
        this.refreshLayout = refreshLayout;
        this.subtitleView = subtitleView;
        this.emptyText = emptyText;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed in as rootView, which is what the ViewBinding
        // contract gives to whoever attaches this layout.
        return rootView;
    }
}
