package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the map details block (address and hours) nested in the map screen. Callers only keep it and hand out its root view.
 */
public final class MapDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public MapDetailsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static MapDetailsBinding bind(@NonNull View rootView) {
        return new MapDetailsBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
