/*
 * Binds a discounts-feed message item. Subject, body and icon each show only when their text is
 * non-blank, the icon may be tinted and sized, and a variable set of tappables is rebuilt as
 * buttons or links after the body. Because holders are recycled, bind resets every piece it
 * touches: visibility, color filter, icon size and the added tappable views. Each added view gets
 * a TappableClickListener that sends its Tappable to the holder's listener, while the root gets a
 * ClickDispatcher for the item.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.ActionHandler;
import app.binding.ItemModalTextBinding;
import app.binding.ListItemBinding2;
import kotlin.collections.EmptyList;
import app.feed.ui.BaseFeedViewHolder2;
import app.reactive.NullChecks;
import app.regex.StringUtils;
import app.ui.AppGlobals;
import app.ui.clicks.ClickDispatcher;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.Tappable;

import java.util.List;

public final class FeedItemHolder2 extends BaseFeedViewHolder2 {
    public static final int defaultType = 0;
    public final ListItemBinding2 binding;
    public final ActionHandler listener;

    public FeedItemHolder2(ListItemBinding2 listItemBinding, ActionHandler actionHandler) {
        super(requireRoot(listItemBinding));
        this.binding = listItemBinding;
        this.listener = actionHandler;
    }

    private static FrameLayout requireRoot(ListItemBinding2 binding) {
        FrameLayout root = binding.getFrameRoot();
        NullChecks.throwNpeNotNullMessage("getRoot(...)", root);
        return root;
    }

    @Override
    public final void bind(Object data) {
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) data;
        ListItemBinding2 listItemBinding = this.binding;
        TextView subjectView = (TextView) listItemBinding.itemIcon;
        String subject = item.element.getSubject();
        // 0 and 8 are View.VISIBLE and View.GONE, so a null or blank subject collapses the view
        // instead of leaving an empty line. The body and icon below follow the same rule.
        subjectView.setVisibility(subject != null && !StringUtils.isBlank(subject) ? 0 : 8);
        ((TextView) listItemBinding.itemIcon).setText(item.element.getSubject());
        TextView bodyView = (TextView) listItemBinding.rootView;
        String body = item.element.getBody();
        bodyView.setVisibility(body != null && !StringUtils.isBlank(body) ? 0 : 8);
        bodyView.setText(item.element.getBody());
        ImageView imageView = (ImageView) listItemBinding.valueIcon;
        String icon = item.element.getIcon();
        imageView.setVisibility(icon != null && !StringUtils.isBlank(icon) ? 0 : 8);
        // The load is issued whatever the icon's visibility; with a null or blank icon the view
        // stays GONE.
        Glide.with(this.itemView).load(item.element.getIcon()).into(imageView);
        Element element = item.element;
        if (element != null ? NullChecks.areEqual(element.getIconTint(), Boolean.TRUE) : false) {
            // With mul = ~primary and add = primary, white pixels stay white and black pixels take
            // the primary color.
            imageView.setColorFilter(new LightingColorFilter(-1 - Color.parseColor(AppGlobals.primaryColor), Color.parseColor(AppGlobals.primaryColor)));
        } else {
            imageView.clearColorFilter();
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Only the exact string "large" picks the large dimension; null or any other value picks
        // small. getDimension returns pixels as a float and the cast truncates, so 40.5 becomes
        // 40. Width and height get the same value, so the icon is square.
        layoutParams.height = (int) this.itemView.getResources().getDimension(NullChecks.areEqual(item.element.getIconSize(), "large") ? R.dimen.message_icon_large : R.dimen.message_icon_small);
        layoutParams.width = (int) this.itemView.getResources().getDimension(NullChecks.areEqual(item.element.getIconSize(), "large") ? R.dimen.message_icon_large : R.dimen.message_icon_small);
        // The root's click listener is replaced on every bind, so a tap always dispatches the item
        // bound last.
        listItemBinding.getRoot().setOnClickListener(new ClickDispatcher(this, 16, item));
        Element tappableElement = item.element;
        List tappables;
        // A null element and a null tappable list both become an empty list, so the clearing below
        // still runs and the loop adds nothing.
        if (tappableElement == null || (tappables = tappableElement.getTappables()) == null) {
            tappables = EmptyList.INSTANCE;
        }
        // The tappables of an earlier bind follow the body view in the container; they go before
        // this item's are added.
        LinearLayout tappableContainer = (LinearLayout) listItemBinding.item;
        // For example, if the body sits at index 1 among 4 children, firstTappable is 2 and 4 - 2
        // = 2 views are removed.
        int firstTappable = tappableContainer.indexOfChild(bodyView) + 1;
        tappableContainer.removeViews(firstTappable, tappableContainer.getChildCount() - firstTappable);
        for (Tappable tappable : (List<Tappable>) tappables) {
            String type = tappable.getType();
            Object container = listItemBinding.item;
            ViewGroup group;
            View child;
            // Only "button" and "link" types produce views; any other type is skipped by the
            // continue below.
            if (NullChecks.areEqual(type, "button")) {
                LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());
                group = (LinearLayout) container;
                // With attachToRoot false, the view is inflated using the container's layout
                // params but is not added, so the addView at the end adds it exactly once.
                View inflate = inflater.inflate(R.layout.simple_button_8, group, false);
                int buttonId = R.id.button;
                Button button = (Button) ViewBindings.findChildViewById(inflate, buttonId);
                if (button == null) {
                    // Fails fast with the resource name when the button layout lacks the expected
                    // id, instead of going on with a null button.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(buttonId)));
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                button.setText(tappable.getText());
                // Tinting the background keeps the button's shape while applying the primary
                // color.
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                // Kind 0 marks a button listener; both kinds pass the tappable to the listener's
                // navigate.
                button.setOnClickListener(new TappableClickListener(this, tappable, 0));
                child = constraintLayout;
            } else if (!NullChecks.areEqual(type, "link")) {
                continue;
            } else {
                LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());
                group = (LinearLayout) container;
                ItemModalTextBinding initialBind = ItemModalTextBinding.bind(inflater.inflate(R.layout.item_modal_text, group, false));
                TextView text = (TextView) initialBind.text;
                text.setText(tappable.getText());
                text.setTextColor(Color.parseColor(AppGlobals.primaryColor));
                LinearLayout direct = (LinearLayout) initialBind.root;
                // The link's whole row, not just its text, is the click target; kind 1 marks a
                // link.
                direct.setOnClickListener(new TappableClickListener(this, tappable, 1));
                child = direct;
            }
            // Views are appended in list order after the body, which is the position the clearing
            // step relies on at the next bind.
            group.addView(child);
        }
    }
}
