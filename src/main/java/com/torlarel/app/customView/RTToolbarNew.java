/*
 * Renders a top bar from a HeaderData model. bindHeader sets the title and an optional subtitle,
 * colors the bar from the loaded app config, and swaps the title for a full-width banner when the
 * header type is "image". It also decides visibility for the left and right icons, their
 * containers and their count bubbles. onFinishInflate must run first, since it creates the binding
 * and loads the appConfig that bindHeader reads. Each bind loads images through Glide and attaches
 * new click listeners to both icons.
 */
package com.torlarel.app.customView;

import app.ui.clicks.ClickDispatcher;
import app.adapter.ActionClickListener;
import app.core3.CoroutineBuilders;
import app.ui.widget.ConfigLoader;
import app.ui.widget.HiltToolbar;
import app.ui.widget.LeftRightListener;
import app.ui.AppGlobals;
import app.ui.ButtonVariant;
import app.binding.ChatToolbarBinding;
import app.network.DataStoreManager;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.good2go.app.R;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.HeaderData;
import com.torlarel.app.model.LeftRight;

import java.util.Objects;

import javax.inject.Inject;

/**
 * This toolbar shows a backButton and either a title OR the business' logo
 */
public final class RTToolbarNew extends HiltToolbar {

    public LeftRightListener listener;
    /**
     * Filled in onFinishInflate and only its topBarTheme is read. A null config falls back to the
     * primary-color theme.
     */
    public AppVersion.AppConfig appConfig;


    public RTToolbarNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 1);
    }

    @Inject
    public DataStoreManager dataStoreManager;

    /**
     * Null until onFinishInflate, so bindHeader may only be called after the toolbar's children
     * are inflated.
     */
    public ChatToolbarBinding binding;

    public final DataStoreManager getDataStoreManager() {
        return dataStoreManager;
    }

    public final void setDataStoreManager(DataStoreManager dataStoreManager) {
        this.dataStoreManager = dataStoreManager;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        binding = ChatToolbarBinding.bind(this);
        // Runs a ConfigLoader block on the default dispatcher and casts its result to the app
        // config.
        appConfig = (AppVersion.AppConfig) CoroutineBuilders.withContext(
                Dispatchers.getDefault(),
                new ConfigLoader(this, null)
        );
    }



    public final void setListener(LeftRightListener listener) {
        this.listener = listener;
    }

    public static final int INITIAL_STATE = 0;

    /**
     * headerData may be null, and every branch below checks for it. With null data only the title,
     * the colors and, on a SECONDARY screen, the back arrow are bound. The PRIMARY screen type
     * enables the left bubbles.
     */
    public final void bindHeader(String title, HeaderData headerData, ButtonVariant screenType, boolean subtitleEnabled) {
        // bind title and subtitle
        binding.tvTitle.setText(title);
        binding.subtitle.setText(headerData != null ? headerData.getSubtitle() : null);

        int subtitleTextGravity;
        TextView gravityTextView;
        // The subtitle shows only when it is non-empty, the header type is "text" and the caller
        // enabled it. Then both texts are start-aligned; otherwise the subtitle is removed and the
        // lone title is centered.
        if (headerData != null && headerData.getSubtitle() != null && !headerData.getSubtitle().isEmpty() &&
                Objects.equals(headerData != null ? headerData.getHeaderType() : null, "text") && subtitleEnabled) {
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            gravityTextView = binding.subtitle;
            subtitleTextGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else {
            binding.subtitle.setVisibility(View.GONE);
            gravityTextView = binding.tvTitle;
            subtitleTextGravity = Gravity.CENTER;
        }
        gravityTextView.setGravity(subtitleTextGravity);

        // bind top bar text color
        boolean isWhite = Objects.equals(appConfig != null ? appConfig.topBarTheme : null, "white");
        // A "white" theme gives a white bar with the general text color. Any other theme,
        // including no config, parses AppGlobals.primaryColor and uses white content.
        // Color.parseColor throws IllegalArgumentException on an invalid color string.
        int color = isWhite ? getResources().getColor(android.R.color.white) : Color.parseColor(AppGlobals.primaryColor);
        setBackgroundColor(color);
        int textColor = isWhite ? getResources().getColor(R.color.RT_GENERAL_TEXT) : getResources().getColor(android.R.color.white);
        binding.ivLeft.setColorFilter(textColor);
        binding.ivRight.setColorFilter(textColor);
        // Bubbles invert the scheme: their background takes the content color and their text takes
        // the bar color set below, so counts read as bar-colored text on a content-colored badge.
        binding.leftBubble.setBackgroundTintList(ColorStateList.valueOf(textColor));
        binding.rightBubble.setBackgroundTintList(ColorStateList.valueOf(textColor));
        binding.leftOnlyBubble.setBackgroundTintList(ColorStateList.valueOf(textColor));
        binding.rightOnlyBubble.setBackgroundTintList(ColorStateList.valueOf(textColor));
        binding.tvTitle.setTextColor(textColor);
        binding.subtitle.setTextColor(textColor);

        binding.leftBubble.setTextColor(color);
        binding.rightBubble.setTextColor(color);
        binding.leftOnlyBubble.setTextColor(color);
        binding.rightOnlyBubble.setTextColor(color);


        // bind nav images, or texts
        boolean isImageHeader = headerData != null && Objects.equals(headerData.getHeaderType(), "image");
        // An "image" header hides the title block with INVISIBLE, which keeps its layout space,
        // and loads getHeaderImage into the full-width banner. Any other type does the reverse.
        if (isImageHeader) {
            View titleContainer = binding.titleContainer;
            titleContainer.setVisibility(View.INVISIBLE);

            View bannerImage = binding.fullWidthImg;
            bannerImage.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> builder = Glide.with((View) this).load(headerData != null ? headerData.getHeaderImage() : null);
            ImageView headerImage = binding.fullWidthImg;
            builder.into(headerImage);
        } else {
            View bannerImage = binding.fullWidthImg;
            bannerImage.setVisibility(View.INVISIBLE);

            View titleContainer = binding.titleContainer;
            titleContainer.setVisibility(View.VISIBLE);
        }

        // Left bubbles need a PRIMARY screen and a left item with showBubble. leftBubble is used
        // when the item has an image URL and leftOnlyBubble when it has none, so at most one of
        // them shows.
        boolean value = screenType == ButtonVariant.PRIMARY && headerData != null &&
                (headerData.getLeft()) != null &&
                headerData.getLeft().getShowBubble() &&
                headerData.getLeft().getImageUrl() != null;
        binding.leftBubble.setVisibility(((value) ? View.VISIBLE : GONE));
        // left only top bar bubble
        value = screenType == ButtonVariant.PRIMARY && headerData != null &&
                (headerData.getLeft()) != null &&
                headerData.getLeft().getShowBubble() &&
                headerData.getLeft().getImageUrl() == null;

        View leftOnlyView = binding.leftOnlyBubble;
        leftOnlyView.setVisibility((value)?VISIBLE:GONE);

        String leftImageUrl = null;
        if (headerData != null) {
            LeftRight leftData = headerData.getLeft();
            if (leftData != null) {
                leftImageUrl = leftData.getImageUrl();
            }
        }
        binding.ivLeft.setVisibility(leftImageUrl == null && screenType != ButtonVariant.SECONDARY ? View.GONE : View.VISIBLE);

        Integer leftCount = null;
        if (headerData != null) {
            LeftRight leftData = headerData.getLeft();
            if (leftData != null) {
                leftCount = leftData.getBubbleCount();
            }
        }
        // Both left bubbles get the left count and both right bubbles the right count; only
        // visibility decides which one appears.
        binding.leftBubble.setText(String.valueOf(leftCount));

        Integer leftOnlyCount = null;
        if (headerData != null) {
            LeftRight leftData = headerData.getLeft();
            if (leftData != null) {
                leftOnlyCount = leftData.getBubbleCount();
            }
        }
        binding.leftOnlyBubble.setText(String.valueOf(leftOnlyCount));

        Integer rightCount = null;
        if (headerData != null) {
            LeftRight rightData = headerData.getRight();
            if (rightData != null) {
                rightCount = rightData.getBubbleCount();
            }
        }

        binding.rightBubble.setText(String.valueOf(rightCount));

        Integer rightOnlyCount = null;
        if (headerData != null) {
            LeftRight rightData = headerData.getRight();
            if (rightData != null) {
                rightOnlyCount = rightData.getBubbleCount();
            }
        }
        binding.rightOnlyBubble.setText(String.valueOf(rightOnlyCount));

        // Right bubbles use the same image/no-image split as the left ones but ignore the screen
        // type.
        int visibility = View.GONE;
        if (headerData != null) {
            LeftRight right1 = headerData.getRight();
            if (right1 != null && right1.getShowBubble()) {
                right1 = headerData.getRight();
                if (right1 != null && right1.getImageUrl() != null) {
                    visibility = View.VISIBLE;
                }
            }
        }

        binding.rightBubble.setVisibility(visibility);
        visibility = View.GONE;
        if (headerData != null) {
            LeftRight right1 = headerData.getRight();
            if (right1 != null && right1.getShowBubble()) {
                right1 = headerData.getRight();
                if (right1 != null && right1.getImageUrl() == null) {
                    visibility = View.VISIBLE;
                }
            }
        }

        binding.rightOnlyBubble.setVisibility(visibility);

        // The left slot is VISIBLE on SECONDARY screens or when a left item exists. It is
        // INVISIBLE, still taking its width, for a PRIMARY screen with only a right item, and GONE
        // otherwise. Example: PRIMARY, left null, right set gives INVISIBLE.
        int displayIfSecondaryScreen = (screenType == ButtonVariant.SECONDARY || (headerData != null && (headerData.getLeft()) != null)) ? View.VISIBLE
                : (screenType == ButtonVariant.PRIMARY && headerData != null && headerData.getRight() != null) ? View.INVISIBLE : View.GONE;
        binding.leftContainer.setVisibility(displayIfSecondaryScreen);
        int imageVisibility = VISIBLE;
        // The left icon is VISIBLE for SECONDARY screens or when there is a left image URL.
        // Otherwise it is INVISIBLE when a PRIMARY screen has a right image, else GONE. This
        // replaces the visibility set for ivLeft earlier.
        if (screenType != ButtonVariant.SECONDARY && (headerData == null || (headerData.getLeft()) == null || (headerData.getLeft()).getImageUrl() == null)) {
            imageVisibility = screenType == ButtonVariant.PRIMARY && headerData != null &&
                    (headerData.getRight()) != null &&
                    (headerData.getRight()).getImageUrl() != null ? View.INVISIBLE : View.GONE;
        }

        binding.ivLeft.setVisibility(imageVisibility);

        // The right slot mirrors the left one: VISIBLE with a right item. With no right item it is
        // GONE on a non-SECONDARY screen without a left item, else INVISIBLE; for example,
        // SECONDARY with null data gives INVISIBLE.
        visibility = (headerData != null && headerData.getRight() != null) ? VISIBLE
                : (screenType != ButtonVariant.SECONDARY && (headerData == null || headerData.getLeft() == null)) ? GONE : INVISIBLE;
        binding.rightContainer.setVisibility(visibility);

        int imageVisibility2 = View.VISIBLE;
        // The right icon is VISIBLE with a right image URL. Otherwise it is INVISIBLE when the
        // left icon shows (SECONDARY or a left image), else GONE.
        if (headerData == null || headerData.getRight() == null || headerData.getRight().getImageUrl() == null) {
            imageVisibility2 = screenType != ButtonVariant.SECONDARY &&
                    (headerData == null || headerData.getLeft() == null || headerData.getLeft().getImageUrl() == null) ? View.GONE : View.INVISIBLE;
        }

        binding.ivRight.setVisibility(imageVisibility2);

        // secondary screens show a back arrow on the left
        boolean ifSecondaryScreen = (screenType == ButtonVariant.SECONDARY);
        // SECONDARY screens load the bundled left-arrow drawable. Other screens load the left
        // item's image URL, which is null when there is no left item.
        Object imageSource = (ifSecondaryScreen) ? R.drawable.ic_arrow_left_white_24dp
                : (headerData != null && headerData.getLeft() != null) ? headerData.getLeft().getImageUrl() : null;
        Glide.with((android.view.View) this).load(imageSource).into(binding.ivLeft);

        LeftRight rightData = (headerData != null) ? headerData.getRight() : null;
        RequestBuilder<Drawable> rightBuilder = Glide.with((android.view.View) this).load(rightData != null ? rightData.getImageUrl() : null);

        ImageView headerImage1 = binding.ivRight;

        rightBuilder.into(headerImage1);
        // Listeners are rebuilt on every bind from the current screenType and headerData,
        // replacing the previous handlers.
        ActionClickListener leftClickListener = new ActionClickListener(screenType, this, headerData, 2);
        binding.ivLeft.setOnClickListener(leftClickListener);
        ClickDispatcher rightClickListener = new ClickDispatcher(this, 7, headerData);

        binding.ivRight.setOnClickListener(rightClickListener);
    }
}
