package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the map header (store name and logo) nested in the map screen. Callers only keep it and hand out its root view.
 */
public final class MapHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public MapHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static MapHeaderBinding bind(@NonNull View rootView) {
        return new MapHeaderBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
