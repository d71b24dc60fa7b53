/*
 * A toolbar view that, once inflated, binds its child views and loads an AppConfig, then restyles
 * itself from that config and from the colors and store name in AppGlobals. Every setter reads the
 * binding field, so calling one before onFinishInflate reaches
 * NullChecks.throwUninitialized("binding") and ends in a throw. configure runs applyTitleStyle and
 * then gives nine child views ToolbarClickListener instances that share one TaggedValue and differ
 * by index 0 to 8. setBadgeCount and setFilterCount each switch between a count view and an
 * alternative view. applyTitleStyle hides the subtitle each time it runs, so setSubTitle has to be
 * called after it for a subtitle to show.
 */
package com.torlarel.app.customView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.good2go.app.R;
import com.torlarel.app.activity.TaggedValue;
import com.torlarel.app.model.AppVersion;

import kotlin.coroutines.EmptyCoroutineContext;

import app.core3.CoroutineBuilders;

import app.ui.AppGlobals;
import app.ui.widget.HiltToolbar;
import widget.TaskResult;
import app.ui.widget.ToolbarClickListener;

import app.binding.ScreenBinding;

import app.network.DataStoreManager;

import app.regex.StringUtils;

import app.reactive.NullChecks;

public final class RTToolbar extends HiltToolbar
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * View binding
     */
    public ScreenBinding binding;
    /**
     * App configuration, loaded when the view is inflated
     */
    public AppVersion.AppConfig appConfig;
    /**
     * Assigned only through setDataStoreManager; nothing else in this class reads it, and
     * getDataStoreManager fails until it is set.
     */
    public DataStoreManager dataStoreManager;

    /**
     * Passes 0 as the default style attribute; binding and appConfig stay null until
     * onFinishInflate runs.
     */
    public RTToolbar(Context context, AttributeSet set) {
        super(context, set, 0);
    }

    /**
     * Returns the field when it is set; otherwise it reports the field name to
     * NullChecks.throwUninitialized and then throws, so callers never get null back.
     */
    public final DataStoreManager getDataStoreManager() {
        DataStoreManager dataStoreManager = this.dataStoreManager;
        if (dataStoreManager != null) {
            return dataStoreManager;
        }
        NullChecks.throwUninitialized("dataStoreManager");
        throw null;
    }

    /**
     * Same guard as getDataStoreManager; binding is assigned only in onFinishInflate, so this
     * fails on a toolbar whose inflation has not finished.
     */
    public final ScreenBinding getBinding() {
        ScreenBinding screenBinding = this.binding;
        if (screenBinding != null) {
            return screenBinding;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    /**
     * NullChecks.checkParameterNotNull rejects a null manager before it is stored.
     */
    public final void setDataStoreManager(DataStoreManager dataStoreManager) {
        NullChecks.checkParameterNotNull("<set-?>", dataStoreManager);
        this.dataStoreManager = dataStoreManager;
    }

    /**
     * Only a non-blank value makes footerView VISIBLE; for null or "  " (which trims to empty) the
     * text is still set but visibility is left as it was. Because applyTitleStyle sets footerView
     * to GONE, a subtitle set before configure or applyTitleStyle is hidden again by those calls.
     */
    public final void setSubTitle(String value) {
        if (value != null && value.trim().length() > 0) {
            ScreenBinding screenBinding = this.binding;
            if (screenBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding.footerView.setVisibility(View.VISIBLE);
        }
        ScreenBinding screenBinding2 = this.binding;
        if (screenBinding2 != null) {
            ((TextView) screenBinding2.footerView).setText(value);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Applies the same gravity to the title text (footerContainer) and the subtitle (footerView).
     * applyTitleStyle later resets the title to Gravity.CENTER, so call this after it.
     */
    public final void setTitleAlignment(int gravity) {
        ScreenBinding screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding.footerContainer).setGravity(gravity);
        ScreenBinding screenBinding2 = this.binding;
        if (screenBinding2 != null) {
            ((TextView) screenBinding2.footerView).setGravity(gravity);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Shows at most one of two views: hint, which carries the count, or inputLayout. For count 3
     * and z true, hint shows "3" and inputLayout stays hidden; for count 0 and z true, hint holds
     * "0" but stays hidden and inputLayout shows; when z is false both stay hidden. Negative
     * counts go the same way as 0.
     */
    public final void setBadgeCount(int count, boolean z) {
        // No badge while a full-width header image is configured
        AppVersion.AppConfig appConfig = this.appConfig;
        // When appConfig is null (no config loaded), this guard lets the method go on; only a
        // non-null fullWidthImageUrl stops it.
        if ((appConfig != null ? appConfig.fullWidthImageUrl : null) != null) {
            return;
        }
        ScreenBinding screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding.hint).setText(String.valueOf(count));
        ScreenBinding screenBinding2 = this.binding;
        if (screenBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // Both views are hidden first, so the branches below only have to make one of them
        // visible.
        screenBinding2.hint.setVisibility(View.INVISIBLE);
        ScreenBinding screenBinding3 = this.binding;
        if (screenBinding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding3.inputLayout.setVisibility(View.INVISIBLE);
        if (count > 0) {
            ScreenBinding screenBinding4 = this.binding;
            if (screenBinding4 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding4.hint.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        ScreenBinding screenBinding5 = this.binding;
        if (screenBinding5 != null) {
            screenBinding5.inputLayout.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Styles the toolbar first, then attaches the click listeners. Note the argument order:
     * secondary is passed to applyTitleStyle as tertiaryShown, which allows the header image, and
     * tertiary as skipButtonShown, which controls title visibility.
     */
    public final void configure(String title, int buttonType, TaggedValue taggedValue, boolean secondary, boolean tertiary) {
        applyTitleStyle(title, buttonType, secondary, tertiary);
        ScreenBinding screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The index tells the shared TaggedValue which view was tapped: 0 primaryButton, 1 title,
        // 2 detailText, 3 inputLayout, 4 hint, 5 subtitle, 6 inputLayoutAlt, 7 input, 8 badge.
        screenBinding.primaryButton.setOnClickListener(new ToolbarClickListener(taggedValue, 0));
        ScreenBinding screenBinding2 = this.binding;
        if (screenBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding2.title.setOnClickListener(new ToolbarClickListener(taggedValue, 1));
        ScreenBinding screenBinding3 = this.binding;
        if (screenBinding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding3.detailText.setOnClickListener(new ToolbarClickListener(taggedValue, 2));
        ScreenBinding screenBinding4 = this.binding;
        if (screenBinding4 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding4.inputLayout.setOnClickListener(new ToolbarClickListener(taggedValue, 3));
        ScreenBinding screenBinding5 = this.binding;
        if (screenBinding5 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding5.hint.setOnClickListener(new ToolbarClickListener(taggedValue, 4));
        ScreenBinding screenBinding6 = this.binding;
        if (screenBinding6 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding6.subtitle.setOnClickListener(new ToolbarClickListener(taggedValue, 5));
        ScreenBinding screenBinding7 = this.binding;
        if (screenBinding7 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding7.inputLayoutAlt.setOnClickListener(new ToolbarClickListener(taggedValue, 6));
        ScreenBinding screenBinding8 = this.binding;
        if (screenBinding8 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding8.input.setOnClickListener(new ToolbarClickListener(taggedValue, 7));
        ScreenBinding screenBinding9 = this.binding;
        if (screenBinding9 != null) {
            screenBinding9.badge.setOnClickListener(new ToolbarClickListener(taggedValue, 8));
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * binding is assigned before appConfig is loaded, and this TaskResult is given this toolbar.
     * The value returned by CoroutineBuilders.runBlocking is cast to AppConfig: a null result
     * leaves appConfig null, which every reader here handles with its own null check, while a
     * value of another type fails the cast.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.binding = ScreenBinding.bindToolbar(this);
        this.appConfig = (AppVersion.AppConfig) CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, new TaskResult(this, null));
    }

    /**
     * With sign true, primaryButton becomes INVISIBLE (it keeps its space), title becomes GONE and
     * inputLayoutAlt shows. With false, only inputLayoutAlt is hidden, and primaryButton and title
     * keep whatever visibility they had.
     */
    public final void setSignupMode(boolean sign) {
        if (sign) {
            ScreenBinding screenBinding = this.binding;
            if (screenBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding.primaryButton.setVisibility(View.INVISIBLE);
            ScreenBinding screenBinding2 = this.binding;
            if (screenBinding2 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding2.title.setVisibility(View.GONE);
        }
        ScreenBinding screenBinding3 = this.binding;
        if (screenBinding3 != null) {
            screenBinding3.inputLayoutAlt.setVisibility(sign ? View.VISIBLE : View.INVISIBLE);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Same show-one-of-two pattern as setBadgeCount, using badge for the count and input as the
     * alternative, but with no full-width image check, so it always applies. For count 2 and z
     * true, badge shows "2"; for count 0 and z true, input shows instead.
     */
    public final void setFilterCount(int count, boolean z) {
        ScreenBinding screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding.badge).setText(String.valueOf(count));
        ScreenBinding screenBinding2 = this.binding;
        if (screenBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding2.badge.setVisibility(View.INVISIBLE);
        ScreenBinding screenBinding3 = this.binding;
        if (screenBinding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding3.input.setVisibility(View.INVISIBLE);
        if (count > 0) {
            ScreenBinding screenBinding4 = this.binding;
            if (screenBinding4 != null) {
                screenBinding4.badge.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
                return;
            } else {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
        }
        ScreenBinding screenBinding5 = this.binding;
        if (screenBinding5 != null) {
            screenBinding5.input.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Sets the title text, picks a light or colored theme, tints the icons and texts to match,
     * chooses between the header image and the normal container, sets button visibility from
     * secondaryButtonType, and finally centers the title and hides the subtitle.
     */
    public final void applyTitleStyle(final String titleString, int secondaryButtonType, boolean tertiaryShown, boolean skipButtonShown) {
        ScreenBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) binding.footerContainer).setText(titleString);
        AppVersion.AppConfig config = this.appConfig;
        String topBarTheme = config != null ? config.topBarTheme : null;
        // The light theme needs topBarTheme to be exactly "white"; a null config or any other
        // value selects the colored theme.
        boolean whiteTheme = NullChecks.areEqual(topBarTheme, "white");
        boolean hasTitle = titleString != null && titleString.length() > 0;
        // google is true only for the white theme with a non-empty title that contains neither
        // "Menu" nor the selected store name. With topBarTheme "white", "Checkout" gives a white
        // background and RT_GENERAL_TEXT tint, while "Menu" falls back to primaryColor with a
        // white tint.
        boolean google = whiteTheme && !StringUtils.contains(titleString, "Menu", false) && !StringUtils.contains(titleString, AppGlobals.selectedStoreName, false) && hasTitle;
        AppVersion.AppConfig config2 = this.appConfig;
        String imgUrl = config2 != null ? config2.fullWidthImageUrl : null;
        // The header image is independent of the theme: it needs a fullWidthImageUrl,
        // tertiaryShown true, and a title without "Menu" or the store name.
        boolean hasImg = imgUrl != null && tertiaryShown && !StringUtils.contains(titleString, "Menu", false) && !StringUtils.contains(titleString, AppGlobals.selectedStoreName, false);
        if (google) {
            setBackgroundColor(getResources().getColor(android.R.color.white));
        } else {
            // Color.parseColor throws IllegalArgumentException when AppGlobals.primaryColor is not
            // a color string such as "#RRGGBB"; the same value is parsed again for the badge and
            // hint text colors below.
            setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
        }
        // One tint is used for every icon and text below: dark text color on the white theme,
        // white on the colored one, so they contrast with the background set above.
        int tint;
        if (google) {
            tint = getResources().getColor(R.color.RT_GENERAL_TEXT);
        } else {
            tint = getResources().getColor(android.R.color.white);
        }

        ScreenBinding screenBinding = this.binding;
        if (screenBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) screenBinding.primaryButton).setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
        ScreenBinding screenBinding2 = this.binding;
        if (screenBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) screenBinding2.inputLayout).setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
        ScreenBinding screenBinding3 = this.binding;
        if (screenBinding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) screenBinding3.input).setColorFilter(tint);
        ScreenBinding screenBinding4 = this.binding;
        if (screenBinding4 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((ImageView) screenBinding4.detailText).setColorFilter(tint);
        ScreenBinding screenBinding5 = this.binding;
        if (screenBinding5 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding5.footerContainer).setTextColor(tint);
        ScreenBinding screenBinding6 = this.binding;
        if (screenBinding6 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding6.footerView).setTextColor(tint);
        ScreenBinding screenBinding7 = this.binding;
        if (screenBinding7 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding7.inputLayoutAlt).setTextColor(tint);
        ScreenBinding screenBinding8 = this.binding;
        if (screenBinding8 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        screenBinding8.subtitle.setTextColor(tint);
        ScreenBinding screenBinding9 = this.binding;
        if (screenBinding9 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The badge inverts the scheme: its background takes the tint and its text takes the
        // toolbar background color, either white or primaryColor. The hint text also gets
        // primaryColor on the colored theme.
        screenBinding9.badge.setBackgroundTintList(ColorStateList.valueOf(tint));
        ScreenBinding screenBinding10 = this.binding;
        if (screenBinding10 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding10.badge).setTextColor(google ? getResources().getColor(android.R.color.white) : Color.parseColor(AppGlobals.primaryColor));
        ScreenBinding screenBinding11 = this.binding;
        if (screenBinding11 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding11.hint).setTextColor(google ? getResources().getColor(R.color.RT_GENERAL_TEXT) : Color.parseColor(AppGlobals.primaryColor));
        // With the image, the normal container is hidden and inputField shows the Glide-loaded
        // fullWidthImageUrl; without it, the visibility is swapped back. Both branches set both
        // views, so repeated calls do not leave stale visibility.
        if (hasImg) {
            ScreenBinding screenBinding12 = this.binding;
            if (screenBinding12 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding12.container.setVisibility(View.INVISIBLE);
            ScreenBinding screenBinding13 = this.binding;
            if (screenBinding13 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding13.inputField.setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(this);
            AppVersion.AppConfig config3 = this.appConfig;
            RequestBuilder<Drawable> requestBuilder = requestManager.load(config3 != null ? config3.fullWidthImageUrl : null);
            ScreenBinding screenBinding25 = this.binding;
            if (screenBinding25 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            requestBuilder.into((ImageView) screenBinding25.inputField);
        } else {
            ScreenBinding screenBinding14 = this.binding;
            if (screenBinding14 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding14.inputField.setVisibility(View.INVISIBLE);
            ScreenBinding screenBinding15 = this.binding;
            if (screenBinding15 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding15.container.setVisibility(View.VISIBLE);
        }
        // Only the value 1 shows primaryButton and secondaryButton, and title then depends on
        // skipButtonShown; any other value hides all three.
        if (secondaryButtonType == 1) {
            ScreenBinding screenBinding16 = this.binding;
            if (screenBinding16 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding16.primaryButton.setVisibility(View.VISIBLE);
            ScreenBinding screenBinding17 = this.binding;
            if (screenBinding17 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding17.secondaryButton.setVisibility(View.VISIBLE);
            ScreenBinding screenBinding18 = this.binding;
            if (screenBinding18 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding18.title.setVisibility(skipButtonShown ? View.VISIBLE : View.GONE);
        } else {
            ScreenBinding screenBinding19 = this.binding;
            if (screenBinding19 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding19.secondaryButton.setVisibility(View.GONE);
            ScreenBinding screenBinding20 = this.binding;
            if (screenBinding20 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding20.primaryButton.setVisibility(View.GONE);
            ScreenBinding screenBinding21 = this.binding;
            if (screenBinding21 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            screenBinding21.title.setVisibility(View.GONE);
        }
        ScreenBinding screenBinding22 = this.binding;
        if (screenBinding22 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding22.footerContainer).setGravity(Gravity.CENTER);
        ScreenBinding screenBinding23 = this.binding;
        if (screenBinding23 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) screenBinding23.footerContainer).setText(titleString);
        ScreenBinding screenBinding24 = this.binding;
        if (screenBinding24 != null) {
            // The subtitle is hidden on each restyle; a later setSubTitle with non-blank text is
            // what brings it back.
            screenBinding24.footerView.setVisibility(View.GONE);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }
}
