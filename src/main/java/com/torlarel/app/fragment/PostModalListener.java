/*
 * Callbacks from a post modal, reporting either its dismissal or a received response.
 */
package com.torlarel.app.fragment;

import com.torlarel.app.feed.model.PostModalResponse;

public interface PostModalListener {
    void onDismiss();
    void onResponse(PostModalResponse response);
}
