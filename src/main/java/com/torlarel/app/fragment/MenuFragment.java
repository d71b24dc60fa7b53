/*
 * Builds the side menu screen each time its view is created. The view's background takes the app
 * primary color, the powered-by logo follows the app config, and a header string for the user is
 * chosen by login type version. Menu entries are a fixed settings item followed by the secondary
 * features decoded from JSON in shared preferences; while scanning them, titles of features with
 * certain routes are copied into AppGlobals fields. The list and header go to a SideMenuAdapter,
 * and onResume sets the toolbar to the default state titled Menu when a navigator is set.
 */
package com.torlarel.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SideMenuAdapter;
import app.ui.clicks.ClickDispatcher;
import com.good2go.app.R;
import com.google.gson.reflect.TypeToken;
import com.torlarel.app.activity.NavigationCallbacks;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.CheckAuthenticationData;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.User;
import dispatch.TaggedDispatcher;
import com.google.gson.Gson;
import tracking.ScreenTracker;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.HorizontalDividerDecoration;
import app.ui.PageType;
import app.ui.ScreenRoute;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MenuFragment extends androidx.fragment.app.Fragment {
    public NavigationCallbacks activityHost;
    public ScreenTracker navigator;
    /**
     * Reused across view creations; onCreateView clears it before refilling, so recreating the
     * view does not duplicate entries.
     */
    public final ArrayList menuItems = new ArrayList();
    public static final int defaultIndex = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_menu, container, false);
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // text it cannot parse.
        layout.setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));

        RecyclerView recyclerView = layout.findViewById(R.id.rv_changeLog);
        ImageView poweredBy = layout.findViewById(R.id.img_logo);
        AppVersion.AppConfig appConfig = AppPreferences.getAppConfig();
        poweredBy.setVisibility(appConfig.getShowPoweredBy() ? View.VISIBLE : View.GONE);
        // The logo's clicks go to a ClickDispatcher with code 26 and the same config instance read
        // above.
        poweredBy.setOnClickListener(new ClickDispatcher(this, 26, appConfig));
        recyclerView.setHasFixedSize(true);
        User user = AppPreferences.getUser();

        // Header text for the adapter; it stays null when no branch below supplies a value.
        String stringExtra = null;
        // Login type version 2 uses the stored user's email unless the user is flagged as new;
        // version 3 uses the auth data's display name only when it is non-empty; any other version
        // falls back to the plain preferences below.
        if (AppPreferences.getAppConfig().appLoginType.getVersion() == 2L) {
            String str = null;
            if (!AppPreferences.getNewUser()) {
                str = user.getUserData().getEmail();
            }

            stringExtra = str;
        } else if (AppPreferences.getAppConfig().appLoginType.getVersion() == 3L) {
            String stringExtra2 = null;
            CheckAuthenticationData check_authentication_data = AppPreferences.getAuthData();
            if (check_authentication_data.getUserDisplay() != null && !check_authentication_data.getUserDisplay().isEmpty()) {
                stringExtra2 = check_authentication_data.getUserDisplay();
            }

            stringExtra = stringExtra2;
        } else if (AppPreferences.prefs.getBoolean("logged", false)) {
            stringExtra = AppPreferences.prefs.getString("user_display", "");
        }
        Context context = requireContext();
        recyclerView.addItemDecoration(new HorizontalDividerDecoration(context));
        ArrayList menuItemList = menuItems;
        menuItemList.clear();
        // Features come from a separate preferences file; mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = requireActivity().getSharedPreferences("TORLAREL_PREF", 0);
        Gson gsonInstance = new Gson();
        String secondaryFeatures = prefs.getString("SECONDARY_FEATURES", "");
        Type type = new TypeToken<List<Feature>>() {}.getType();
        // The TypeToken keeps the generic List<Feature> type for Gson; Gson returns null for an
        // empty string, which is what a missing key yields through the empty default.
        List secondaryMenubars = (List) gsonInstance.fromJson(secondaryFeatures, TypeToken.get(type));
        if (secondaryMenubars == null) {
            secondaryMenubars = new ArrayList();
        }
        // The settings entry is always at index 0, ahead of every decoded feature.
        menuItemList.add(new Feature("", "settings", PageType.VIEW.getRouteType(), ScreenRoute.SETTING.getId(), AppGlobals.selectedStoreState));
        Iterator feature = secondaryMenubars.iterator();
        while (feature.hasNext()) {
            Feature feature2 = (Feature) feature.next();
            // The else-if chain stores at most one AppGlobals field per feature, and when several
            // features share a route the last one's title wins. Matched features are still added
            // to the menu below.
            if (feature2.getRoute().equalsIgnoreCase("store_nav")) {
                AppGlobals.selectedStoreId = feature2.getTitle();
            } else if (com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.K(feature2, "support")) {
                AppGlobals.selectedStoreCity = feature2.getTitle();
            } else if (com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.K(feature2, "reward")) {
                AppGlobals.selectedStoreCode = feature2.getTitle();
            } else if (com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.K(feature2, "carwash")) {
                AppGlobals.selectedStoreZip = feature2.getTitle();
            } else if (com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.K(feature2, "game")) {
                AppGlobals.selectedStorePhone = feature2.getTitle();
            } else if (com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2.K(feature2, "share")) {
                AppGlobals.selectedStoreName = feature2.getTitle();
            }
        }
        menuItemList.addAll(secondaryMenubars);
        SideMenuAdapter sideMenuAdapter = new SideMenuAdapter(menuItemList, stringExtra);
        // Row events from the adapter go to a TaggedDispatcher with tag 3 bound to this fragment.
        sideMenuAdapter.listener = new TaggedDispatcher(3, this);
        recyclerView.setAdapter(sideMenuAdapter);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return layout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The navigator is optional; when set it must also implement ToolbarStateUpdater, or the
        // cast throws ClassCastException.
        if (this.navigator != null) {
            ButtonState buttonState = ButtonState.Default;
            ToolbarStateUpdater controller = (ToolbarStateUpdater) this.navigator;
            controller.updateToolbar(buttonState, "Menu");
        }
    }
}
