package app.inbox;

import android.view.View;

import d5.z1_2;

/**
 * Base for inbox row holders; the row's root view goes straight to the superclass.
 */
public abstract class BaseViewHolder extends z1_2 {

    public BaseViewHolder(View view) {
        super(view);
    }
}
