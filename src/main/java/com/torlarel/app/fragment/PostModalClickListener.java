/*
 * Forwards a click on a post modal view to the owning ModalFragment's presenter, passing the modal
 * response captured at construction.
 */
package com.torlarel.app.fragment;

import android.view.View;

import com.torlarel.app.feed.model.PostModalResponse;

public final class PostModalClickListener implements View.OnClickListener {

    public final int kind;
    public final ModalFragment owner;
    public final PostModalResponse modal;

    public PostModalClickListener(final ModalFragment owner, final PostModalResponse modal, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.modal = modal;
    }

    @Override
    public final void onClick(final View view) {
        // Both branches make the same call, so the value of kind does not change what a click
        // does.
        switch (this.kind) {
            case 0: {
                this.owner.presenter.onResponse(this.modal);
                break;
            }
            default: {
                this.owner.presenter.onResponse(this.modal);
                break;
            }
        }
    }
}
