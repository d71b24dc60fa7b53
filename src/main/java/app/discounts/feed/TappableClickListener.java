/*
 * Click listener for a tappable view built by FeedItemHolder2, where kind 0 is attached to buttons
 * and 1 to links. Both branches check the holder and tappable, then hand the Tappable itself to
 * the holder's listener through navigate, so button and link taps behave alike. A null listener
 * makes the click do nothing.
 */
package app.discounts.feed;

import android.view.View;

import com.torlarel.app.model.Tappable;

import app.actions.ActionHandler;
import app.reactive.NullChecks;

public final class TappableClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedItemHolder2 holder;
    public final Tappable tappable;

    public TappableClickListener(FeedItemHolder2 holder, Tappable tappable, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.tappable = tappable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FeedItemHolder2 owner = this.holder;
                Tappable clicked = this.tappable;
                // The checks use the labels this$0 and $tappable in their NullChecks calls.
                NullChecks.checkParameterNotNull("this$0", owner);
                NullChecks.checkParameterNotNull("$tappable", clicked);
                ActionHandler actionHandler = owner.listener;
                if (actionHandler != null) {
                    actionHandler.navigate(clicked);
                    return;
                }
                return;
            }
            // Any kind except 0, including 1 for links, is handled here.
            default: {
                FeedItemHolder2 owner = this.holder;
                Tappable clicked = this.tappable;
                NullChecks.checkParameterNotNull("this$0", owner);
                NullChecks.checkParameterNotNull("$tappable", clicked);
                ActionHandler actionHandler = owner.listener;
                if (actionHandler != null) {
                    actionHandler.navigate(clicked);
                    return;
                }
                return;
            }
        }
    }
}
