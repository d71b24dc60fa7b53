package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;

/**
 * View binding of the included horizontal slider: the slider view itself and its picker list
 * (rv_horizontal_picker). variant tells which layout included it (0: the redeem list).
 */
public final class HorizontalSliderBinding implements ViewBinding {
    public final HorizontalSliderItem rootView;
    public final RecyclerView rvHorizontalPicker;
    public final int variant;

    public HorizontalSliderBinding(HorizontalSliderItem rootView, RecyclerView rvHorizontalPicker, int variant) {
        this.rootView = rootView;
        this.rvHorizontalPicker = rvHorizontalPicker;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
