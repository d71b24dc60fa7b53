package com.torlarel.bubbleactivebottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.List;

import bubblenavigation.BubbleNavigationItem;

/**
 * The app's "bubble active" bottom bar: one tab per BubbleNavigationItem, side by side. The
 * selected tab's icon sits on a filled circle in the circle color and takes the selected icon
 * color; its title takes the selected text color. Tabs are selected by list position, and each
 * selection is reported to the listener as the menu item that carries the tab's id, the same way
 * a BottomNavigationView reports it.
 */
public class FluidBottomNavigation extends LinearLayout {
    private final List<BubbleNavigationItem> items = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private final Menu menu;
    private NavigationBarView.OnItemSelectedListener onTabSelectedListener;
    private int selectedPosition = -1;
    private int textColor = Color.GRAY;
    private int textSelectedColor = Color.BLACK;
    private int iconColor = Color.GRAY;
    private int iconSelectedColor = Color.WHITE;
    private int circleColor = Color.BLACK;
    private boolean showLabel = true;

    public FluidBottomNavigation(Context context) {
        this(context, null);
    }

    public FluidBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        menu = new MenuBuilder(context);
    }

    public final List<BubbleNavigationItem> getItems() {
        return items;
    }

    /**
     * Replaces the tabs. Nothing is selected until selectTab is called.
     */
    public final void setItems(List<BubbleNavigationItem> newItems) {
        items.clear();
        items.addAll(newItems);
        menu.clear();
        iconViews.clear();
        titleViews.clear();
        removeAllViews();
        selectedPosition = -1;
        int padding = dp(6);
        for (int i = 0; i < items.size(); i++) {
            BubbleNavigationItem item = items.get(i);
            menu.add(Menu.NONE, item.id, Menu.NONE, item.title);

            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            icon.setPadding(padding, padding, padding, padding);
            icon.setImageDrawable(item.icon);
            tab.addView(icon, new LayoutParams(dp(40), dp(40)));
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            iconViews.add(icon);
            titleViews.add(title);
        }
        refreshTabs();
    }

    /**
     * Shows the tab at position as selected and reports it to the listener. A position outside
     * the list does nothing.
     */
    public final void selectTab(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedPosition = position;
        refreshTabs();
        if (onTabSelectedListener != null) {
            MenuItem menuItem = menu.findItem(items.get(position).id);
            if (menuItem != null) {
                onTabSelectedListener.onNavigationItemSelected(menuItem);
            }
        }
    }

    /**
     * Sets the icon of the tab whose item has the given id, for icons that load after the tabs
     * were built. An id no tab has changes nothing.
     */
    public final void setItemIcon(Drawable icon, int itemId) {
        for (int position = 0; position < items.size(); position++) {
            if (items.get(position).id == itemId) {
                items.get(position).icon = icon;
                iconViews.get(position).setImageDrawable(icon);
                refreshTabs();
                return;
            }
        }
    }

    public final void setOnTabSelectedListener(NavigationBarView.OnItemSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public final void setTextColor(int color) {
        this.textColor = color;
        refreshTabs();
    }

    public final void setTextSelectedColor(int color) {
        this.textSelectedColor = color;
        refreshTabs();
    }

    public final void setIconColor(int color) {
        this.iconColor = color;
        refreshTabs();
    }

    public final void setIconSelectedColor(int color) {
        this.iconSelectedColor = color;
        refreshTabs();
    }

    public final void setCircleColor(int color) {
        this.circleColor = color;
        refreshTabs();
    }

    public final void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < iconViews.size(); i++) {
            boolean selected = i == selectedPosition;
            ImageView icon = iconViews.get(i);
            icon.setImageTintList(ColorStateList.valueOf(selected ? iconSelectedColor : iconColor));
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(circleColor);
                icon.setBackground(circle);
            } else {
                icon.setBackground(null);
            }
            TextView title = titleViews.get(i);
            title.setTextColor(selected ? textSelectedColor : textColor);
            title.setVisibility(showLabel ? VISIBLE : GONE);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
