package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of bottom_sheet_business_contact_v1, the store contact sheet: call and directions
 * buttons, logo, distance, phone, address and name, plus the handle (view) and divider (view2).
 * BusinessContactSheet looks the views up itself and hands them to the constructor.
 */
public final class BottomSheetBusinessContactV1Binding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView fabCall;
    public final ImageView fabNavigate;
    public final ImageView logo;
    public final TextView tvDist;
    public final TextView tvPhone;
    public final TextView txtBusinessLocation;
    public final TextView txtBusinessName;
    public final View view;
    public final View view2;

    public BottomSheetBusinessContactV1Binding(ConstraintLayout rootLayout, ImageView fabCall, ImageView fabNavigate,
                                               ImageView logo, TextView tvDist, TextView tvPhone,
                                               TextView txtBusinessLocation, TextView txtBusinessName, View view,
                                               View view2) {
        this.rootLayout = rootLayout;
        this.fabCall = fabCall;
        this.fabNavigate = fabNavigate;
        this.logo = logo;
        this.tvDist = tvDist;
        this.tvPhone = tvPhone;
        this.txtBusinessLocation = txtBusinessLocation;
        this.txtBusinessName = txtBusinessName;
        this.view = view;
        this.view2 = view2;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
