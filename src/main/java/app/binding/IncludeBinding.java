package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout included in the car wash header as its pager holder. Callers only keep it and hand out its root view.
 */
public final class IncludeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public IncludeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static IncludeBinding bind(@NonNull View rootView) {
        return new IncludeBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
