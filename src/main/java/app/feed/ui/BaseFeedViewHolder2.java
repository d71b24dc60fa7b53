package app.feed.ui;

import android.view.View;

import d5.z1_2;

/**
 * bind takes the raw item so that one adapter can drive holders for different item types.
 */
public abstract class BaseFeedViewHolder2 extends z1_2 {
    public abstract void bind(Object obj);

    public BaseFeedViewHolder2(View view) {
        super(view);
    }
}
