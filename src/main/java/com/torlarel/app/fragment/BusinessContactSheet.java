/*
 * Bottom sheet that shows one store's contact card: name, formatted address, phone number,
 * distance from the user, an optional logo, and buttons for directions and calling. onCreateView
 * inflates the layout and builds the binding, onViewCreated fills it from storeData, and
 * onDestroyView drops it. The caller must assign storeData and locationProvider before the view is
 * created, because onViewCreated reads both without checks. Button backgrounds and the phone text
 * are tinted with AppGlobals.primaryColor.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.good2go.app.R;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.StoreData;

import java.util.HashMap;

import app.ui.clicks.ClickDispatcher;
import app.core3.LocationUtils;
import databinding.BottomSheetBusinessContactV1Binding;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import listeners.DialogShowListener;
import app.location.LocationTracker;
import androidx.core.content.ContextCompat;
import app.ui.AppGlobals;
import app.ui.AppPreferences;

public class BusinessContactSheet extends HiltBaseBottomSheet {
    public static final int DEFAULT_INT = 0;
    /**
     * Valid only between onCreateView, which assigns it, and onDestroyView, which nulls it;
     * onViewCreated depends on it being set.
     */
    public BottomSheetBusinessContactV1Binding binding;
    /**
     * Must be assigned before the view is created; its coordinate strings are parsed in
     * onViewCreated.
     */
    public StoreData storeData;
    /**
     * Source of the user's current position; it is read only when fine location permission is
     * granted.
     */
    public LocationTracker locationProvider;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The same drawable becomes the window background and is handed to the show listener, so
        // both work on one object.
        ColorDrawable c = new ColorDrawable(getResources().getColor(R.color.RT_MAIN_BACKGROUND_95));

        // override background color/opacity
        dialog.getWindow().setBackgroundDrawable(c);

        // The listener runs when the dialog is shown and receives this sheet, the selector 1 and
        // the background drawable.
        dialog.setOnShowListener(new DialogShowListener(this, 1, c));

        return dialog;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        super.onCreate(savedInstanceState);

        // bottom sheet dialog theme
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle args) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.bottom_sheet_business_contact_v1, container, false);

        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // naming its resource, so a layout that no longer matches the binding fails here rather
        // than later.
        int i = R.id.fab_call;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int id = R.id.fab_navigate;
        ImageView quirkySiteImageView42 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (quirkySiteImageView42 == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int id2 = R.id.logo;
        ImageView shapeableImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id2);
        if (shapeableImageView == null) {
            String resourceName = view.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int id3 = R.id.tv_dist;
        TextView textView22 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id3);
        if (textView22 == null) {
            String resourceName = view.getResources().getResourceName(id3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int id4 = R.id.tv_phone;
        TextView textView122 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id4);
        if (textView122 == null) {
            String resourceName = view.getResources().getResourceName(id4);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int id5 = R.id.txt_businessLocation;
        TextView textView222 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id5);
        if (textView222 == null) {
            String resourceName = view.getResources().getResourceName(id5);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int id6 = R.id.txt_businessName;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id6);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(id6);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int id7 = R.id.view;
        View staggeredActionView = androidx.viewbinding.ViewBindings.findChildViewById(view, id7);
        if (staggeredActionView == null) {
            String resourceName = view.getResources().getResourceName(id7);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        int id8 = R.id.view2;
        View view2 = androidx.viewbinding.ViewBindings.findChildViewById(view, id8);
        if (view2 == null) {
            String resourceName = view.getResources().getResourceName(id8);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Arguments must follow the binding constructor's order, and the root must be a
        // ConstraintLayout or the cast throws ClassCastException.
        binding = new BottomSheetBusinessContactV1Binding((ConstraintLayout) view, imageView, quirkySiteImageView42, shapeableImageView, textView22, textView122, textView222, textView, staggeredActionView, view2);

        return binding.getRootLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy; any use of binding after this point throws
        // NullPointerException.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        HashMap<String, String> propertyMap = new HashMap<>();
        propertyMap.put("store_id", String.valueOf(storeData.getId()));
        propertyMap.put("store_name", storeData.getName());

        // storeData must hold numeric coordinate strings, because these parses are outside any try
        // block and a null or non-numeric value throws before anything is filled in.
        float businessLatitude = Float.parseFloat(storeData.getLatitude());
        float businessLongitude = Float.parseFloat(storeData.getLongitude());

        LocationData location = storeData.getLocationData();

        ImageView callButton = binding.fabCall;
        ImageView navigateButton = binding.fabNavigate;
        TextView addressView = binding.txtBusinessLocation;
        TextView phoneView = binding.tvPhone;
        ImageView logoView = binding.logo;

        try {
            // The try also covers a null location, since calling getAddress on null throws and the
            // fallback text is shown. Example: address "12 Main St", city "Springfield", state
            // "IL", zip "62701" gives "12 Main St Springfield, IL 62701", with no comma after the
            // street.
            String address = String.format("%s %s, %s %s", location.getAddress(), location.getCity(), location.getState(), location.getZip());

            addressView.setText(address);
        } catch (Exception exception) {
            addressView.setText("Failed to get address");
        }

        String name = storeData.getName();
        binding.txtBusinessName.setText(name);

        try {
            // A malformed primary color makes Color.parseColor throw IllegalArgumentException
            // inside this try, so a bad color also produces the fallback phone text.
            phoneView.setTextColor(Color.parseColor(AppGlobals.primaryColor));
            String phone = location.getDisplay_phone();
            phoneView.setText(phone);
        } catch (Exception e) {
            phoneView.setText("Failed to get phone number.");
        }

        // 0 is PackageManager.PERMISSION_GRANTED; without the permission, tvDist keeps the text
        // from the layout.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {

            // The provider names are only labels; the coordinates come from locationProvider.
            Location startPoint = new Location("src_loc");
            startPoint.setLongitude(locationProvider.getLongitude());
            startPoint.setLatitude(locationProvider.getLatitude());

            Location endPoint = new Location("dst_loc");
            // If parsing fails, the end point copies the start point, giving a distance of zero
            // instead of an exception.
            try {
                endPoint.setLongitude(Float.parseFloat(storeData.getLongitude()));
                endPoint.setLatitude(Float.parseFloat(storeData.getLatitude()));
            } catch (Exception exception) {
                endPoint.setLongitude(startPoint.getLongitude());
                endPoint.setLatitude(startPoint.getLatitude());
            }

            // The formatted distance between the user and the store is shown in tvDist.
            String distance = LocationUtils.formatDistanceMiles(startPoint, endPoint);
            binding.tvDist.setText(distance);
        }

        // The cast requires the button background to be a GradientDrawable; its fill color is
        // replaced with the primary color.
        GradientDrawable drawable = (GradientDrawable) navigateButton.getBackground();
        drawable.setColor(Color.parseColor(AppGlobals.primaryColor));
        // Directions use the coordinates parsed at the start of this method.
        navigateButton.setOnClickListener(new DirectionsClickListener(this, businessLatitude, businessLongitude));

        GradientDrawable drawable2 = (GradientDrawable) callButton.getBackground();
        drawable2.setColor(Color.parseColor(AppGlobals.primaryColor));
        // The call button hands this sheet, selector 23 and the store's LocationData to
        // ClickDispatcher.
        callButton.setOnClickListener(new ClickDispatcher(this, 23, location));

        // Clips the logo to its view outline, so a loaded image takes the shape of the view's
        // background.
        logoView.setClipToOutline(true);

        // Glide loads the logo URL asynchronously, tied to this fragment's lifecycle. When logos
        // are turned off, the view is shrunk to 0×0 rather than hidden, and the name's start
        // margin is cleared so the name takes the logo's place.
        if (AppPreferences.getAppConfig().getShowBusinessLogo()) {
            com.bumptech.glide.Glide.with(this).load(storeData.getLogo()).into(logoView);
        } else {
            ViewGroup.LayoutParams layoutParams = logoView.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            logoView.setLayoutParams(layoutParams);

            LayoutParams params = (LayoutParams) binding.txtBusinessName.getLayoutParams();
            params.setMarginStart(0);
            binding.txtBusinessName.setLayoutParams(params);
        }
    }

    /** True while the sheet is added to its activity; SheetSlideCallback fades the background only then. */
    public boolean isAttached() {
        return isAdded();
    }
}
