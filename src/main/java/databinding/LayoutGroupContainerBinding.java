package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.good2go.app.R;

/**
 * View binding of layout_group_container: a block (id groupContainer) that holds the fields of one
 * field group of a form, added to holderContainer.
 */
public final class LayoutGroupContainerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout holderContainer;

    private LayoutGroupContainerBinding(LinearLayout rootView, LinearLayout holderContainer) {
        this.rootView = rootView;
        this.holderContainer = holderContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflated against parent for its layout params but not attached; the caller adds it. */
    public static LayoutGroupContainerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.layout_group_container, parent, false));
    }

    public static LayoutGroupContainerBinding bind(View rootView) {
        int id = R.id.holderContainer;
        LinearLayout holderContainer = ViewBindings.findChildViewById(rootView, id);
        if (holderContainer != null) {
            return new LayoutGroupContainerBinding((LinearLayout) rootView, holderContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
