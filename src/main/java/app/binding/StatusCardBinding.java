package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the status card (the store's open or closed state) nested in the store dialog and map screens. Callers only keep it and hand out its root view.
 */
public final class StatusCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public StatusCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static StatusCardBinding bind(@NonNull View rootView) {
        return new StatusCardBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
