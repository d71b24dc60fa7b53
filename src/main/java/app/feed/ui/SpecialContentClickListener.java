/*
 * Tap handler for a special feed item that forwards data to the holder's MultiTypeHandler. Kind 0
 * sends the whole SpecialContentData to handleSpecialContent; any other value sends only its
 * footer to handleFooterRoute. SpecialItemViewHolder attaches kind 0 to the thumbnail and kind 1
 * to the footer icon. When the holder's listener is null, the tap does nothing.
 */
package app.feed.ui;

import android.view.View;

import app.view.MultiTypeHandler;

import com.torlarel.app.model.SpecialContentData;

public final class SpecialContentClickListener implements View.OnClickListener {
    public final int kind;
    public final SpecialItemViewHolder item;
    public final SpecialContentData special;

    public SpecialContentClickListener(SpecialItemViewHolder specialItemViewHolder, SpecialContentData specialContentData, int kind) {
        this.kind = kind;
        this.item = specialItemViewHolder;
        this.special = specialContentData;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeHandler multiTypeHandler;
        SpecialContentData specialContentData = this.special;
        SpecialItemViewHolder specialItemViewHolder = this.item;
        switch (this.kind) {
            case 0:
                multiTypeHandler = specialItemViewHolder.listener;
                if (multiTypeHandler != null) {
                    multiTypeHandler.handleSpecialContent(specialContentData);
                    return;
                }
                return;
            default:
                multiTypeHandler = specialItemViewHolder.listener;
                if (multiTypeHandler != null) {
                    // The footer is read from the content when the tap happens and is passed as it
                    // is.
                    multiTypeHandler.handleFooterRoute(specialContentData.footer);
                    return;
                }
                return;
        }
    }
}
