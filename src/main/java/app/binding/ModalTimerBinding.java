/*
 * Binds small layouts, including a countdown timer item and a tags view with timer and use labels,
 * to one class with four generic slots that are read according to a variant code. The factories
 * look up required children in order and throw, naming the first child not found. getRoot then
 * switches on the code to decide which slot is the root and what type to cast it to. Most codes
 * come from constructors that take an explicit code, so the code a caller passes must match the
 * root type it supplies.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.torlarel.app.customView.TagsView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModalTimerBinding implements ViewBinding {
    // Several layouts share this binding; variant tells which one it holds.
    public final int variant;
    /**
     * Holds the outermost view for every code except the frame-rooted ones (2, 15 and 17), which
     * keep it in lastView.
     */
    public final View root;
    public final Object firstChild;
    public final Object secondChild;
    public final View lastView;

    /**
     * A general constructor with a caller-chosen code, used by inflate with a ConstraintLayout
     * root. A call whose first argument is a FrameLayout and whose next three are typed View
     * selects the FrameLayout-first overload instead, because Java prefers the more specific
     * signature.
     */
    public ModalTimerBinding(ViewGroup root, Object firstChild, Object secondChild, View lastView, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.lastView = lastView;
    }

    /**
     * Wraps an existing tags view as code 18, which no case in getRoot lists, so the default
     * branch returns it as the TagsView. The view is cast before any lookup, so a view of another
     * type throws ClassCastException at once; after that, tv_timer and tv_use must both exist.
     */
    public static ModalTimerBinding bind(View view) {
        TagsView tagsView = (TagsView) view;
        // id follows the lookup in progress, so the exception names the first child not found.
        int id = R.id.tv_timer;
        TextView timerView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_timer);
        if (timerView != null) {
            id = R.id.tv_use;
            TextView useView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_use);
            if (useView != null) {
                return new ModalTimerBinding(tagsView, tagsView, timerView, useView, 18);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the timer item using parent's layout parameters without attaching it, so the caller
     * must add the root. It becomes code 13, with the progress circle in firstChild, time_left in
     * secondChild and time_text in lastView, and getRoot returns the ConstraintLayout root.
     */
    public static ModalTimerBinding inflate(LayoutInflater inflater, LinearLayout parent) {
        View view = inflater.inflate(R.layout.item_modal_timer, parent, false);
        int id = R.id.donut_progress;
        CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(view, R.id.donut_progress);
        if (progressBar != null) {
            id = R.id.time_left;
            TextView timeLeft = (TextView) ViewBindings.findChildViewById(view, R.id.time_left);
            if (timeLeft != null) {
                id = R.id.time_text;
                TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.time_text);
                if (timeText != null) {
                    // Only the ViewGroup-first constructor accepts a ConstraintLayout here, so the
                    // slots are filled in the order written.
                    return new ModalTimerBinding((ConstraintLayout) view, progressBar, timeLeft, timeText, 13);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        View root = this.root;
        switch (variant) {
            case 0:
                return getLinearRoot();
            case 1:
                return (SwipeRefreshLayout) root;
            case 2:
                return getFrameRoot();
            case 3:
                return getConstraintRoot();
            case 4:
                return getLinearRoot();
            case 5:
                return getConstraintRoot();
            case 6:
                return getConstraintRoot();
            case 7:
                return (RelativeLayout) root;
            case 8:
                return getLinearRoot();
            case 9:
                return getLinearRoot();
            case 10:
                return getLinearRoot();
            case 11:
                return getConstraintRoot();
            case 12:
                return getConstraintRoot();
            case 13:
                return getConstraintRoot();
            case 14:
                return getLinearRoot();
            case 15:
                return getFrameRoot();
            case 16:
                return (CardView) root;
            case 17:
                return getFrameRoot();
            default:
                return (TagsView) root;
        }
    }

    /**
     * Casts lastView to FrameLayout for every code; only the frame-rooted codes keep their root
     * there.
     */
    public final FrameLayout getFrameRoot() {
        int variant = this.variant;
        View lastView = this.lastView;
        switch (variant) {
            case 2:
                return (FrameLayout) lastView;
            case 15:
                return (FrameLayout) lastView;
            default:
                return (FrameLayout) lastView;
        }
    }

    /**
     * Casts root to LinearLayout for every code; getRoot sends 0, 4, 8, 9, 10 and 14 here.
     */
    public final LinearLayout getLinearRoot() {
        int variant = this.variant;
        View root = this.root;
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            case 4:
                return (LinearLayout) root;
            case 8:
                return (LinearLayout) root;
            case 9:
                return (LinearLayout) root;
            case 10:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Casts root to ConstraintLayout for every code; getRoot sends 3, 5, 6, 11, 12 and 13 here.
     */
    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        View root = this.root;
        switch (variant) {
            case 3:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            case 6:
                return (ConstraintLayout) root;
            case 11:
                return (ConstraintLayout) root;
            case 12:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * The overload for frame-rooted codes: the root frame goes in lastView, where getFrameRoot
     * reads it.
     */
    public ModalTimerBinding(FrameLayout lastView, View root, View firstChild, View secondChild, int variant) {
        this.variant = variant;
        this.lastView = lastView;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
    }

    /**
     * Fixes code 8: a LinearLayout root with a tab strip in secondChild, a pager in firstChild and
     * a FrameLayout in lastView. getRoot returns root through getLinearRoot.
     */
    public ModalTimerBinding(LinearLayout root, TabLayout secondChild, FrameLayout lastView, ViewPager2 firstChild) {
        variant = 8;
        this.root = root;
        this.secondChild = secondChild;
        this.lastView = lastView;
        this.firstChild = firstChild;
    }
}
