/*
 * Shows the chat screen for a given chat number by giving a transaction a new ChatFragment,
 * carrying the number under "chat_number", along with the activity's fragment container and the
 * tag "chat_fragment". The view comes from a weak reference kept by BaseLauncher, so a cleared or
 * missing view makes the call do nothing, and a finishing activity is skipped too. An
 * IllegalStateException raised while working with the fragment manager is logged rather than
 * thrown.
 */
package chat.ui;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.x_2;

import com.instabug.chat.R;
import com.instabug.chat.ui.ChatActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.attrs.AttributesRegistry;

import app.chat.ui.ChatFragment;

import app.obfuscated.holder.ObjectHolder;

import base.BaseLauncher;

import logging.Logger2;

import ui.reporting.BaseView;

public final class ChatFragmentLauncher extends BaseLauncher {
    public final void showChat(final String chatNumber) {
        final Reference viewRef = (WeakReference) this.viewRef;
        // The view must be a ChatActivity, since it is cast to one below; any other implementation
        // would throw ClassCastException.
        final ChatViewContract delegate = (viewRef != null) ? (ChatViewContract) viewRef.get() : null;
        if (AttributesRegistry.getAttributes().size() > 0 && delegate != null) {
            ((ChatActivity) delegate).Q();
        }
        if (delegate != null) {
            final ChatActivity chatActivity = (ChatActivity) delegate;
            final ObjectHolder holder = chatActivity.n0;
            if (!chatActivity.isFinishing()) {
                try {
                    final p0_2 fragmentManager = holder.getFragmentManager();
                    fragmentManager.y(true);
                    fragmentManager.F();
                    final p0_2 manager = holder.getFragmentManager();
                    final a_2 transaction = new a_2(manager);
                    final int instabug_fragment_container = R.id.instabug_fragment_container;
                    final x_2 fragment = new ChatFragment();
                    final Bundle arguments = new Bundle();
                    arguments.putString("chat_number", chatNumber);
                    fragment.r1(arguments);
                    transaction.g(instabug_fragment_container, fragment, "chat_fragment", 1);
                    // transaction.d is only called with the tag when the container already holds a
                    // fragment; a fragment placed into an empty container skips it.
                    if (holder.getFragmentManager().C(instabug_fragment_container) != null) {
                        transaction.d("chat_fragment");
                    }
                    transaction.f(true);
                }
                catch (IllegalStateException ex) {
                    Logger2.logError("IBG-BR", "Couldn't show Chat fragment due to " + ex.getMessage());
                }
            }
        }
    }

    public ChatFragmentLauncher(final BaseView view) {
        super(view);
    }
}
