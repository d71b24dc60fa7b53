/*
 * Click listener whose onClick returns at once for type 0, type 1 and any other type, so a click
 * on its view has no effect.
 */
package app.feed.ui;

import android.view.View;

import com.torlarel.app.fragment.OfferDetailsFragment;
import com.torlarel.app.listItem.DiscountItem2;

public final class ConstantClickListener implements View.OnClickListener {
    public final int type;

    public ConstantClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
