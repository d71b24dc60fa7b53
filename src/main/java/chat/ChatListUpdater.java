/*
 * A presenter that keeps a chat list screen in step with the chat cache and incoming messages.
 * Cache events (add, remove, change and time) only ask clock to schedule a refresh at the current
 * time. refreshChatList snapshots the cached chats, sorts them and gives the list to the fragment
 * and its adapter. New messages go to NewMessagesHandler when the chat list is the fragment in the
 * container, and otherwise run as a ChatsChangedEvent on TaskRunner. Every path stops once
 * viewReference is null or its referent is gone.
 */
package chat;

import androidx.fragment.app.FragmentManager;

import app.cache.CacheChangeListener;
import app.messaging.NewMessagesListener;
import mvp.BasePresenter;
import app.refresh.RefreshScheduler;
import app.settings2.AppContextHolder;
import app.settings2.TaskRunner;
import app.sort.ChatComparator;

import chatstorage.ChatsCacheManager;
import chats.Chat;
import chat.notification.NewMessagesHandler;

import com.instabug.chat.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.reporting.BaseFragment;
import ui.reporting.BaseView;

public final class ChatListUpdater extends BasePresenter implements CacheChangeListener, NewMessagesListener {
    public ChatHandler listener;
    /**
     * When clock is null, cache events schedule nothing.
     */
    public RefreshScheduler clock;

    public ChatListUpdater(BaseView listener) {
        super(listener);
    }

    @Override
    public List onNewMessagesReceived(List list) {
        Reference reference = viewReference;
        if (reference != null) {
            ChatListView view = (ChatListView) reference.get();
            if (view != null) {
                BaseFragment fragment = (BaseFragment) view;
                // A view without an activity ends the method here, and the method returns null on
                // every path.
                if (fragment.getActivity() == null) return null;
                FragmentManager fragmentManager = ((ChatListFragment) view).fragmentManager;
                // Outside the chat list fragment the event is posted only while AppContextHolder
                // has a context; otherwise the new messages are dropped.
                if (fragmentManager != null && fragmentManager.findFragmentById(R.id.instabug_fragment_container) instanceof ChatListFragment) {
                    NewMessagesHandler.getInstance().notifyNewMessages(fragment.getActivity());
                } else if (AppContextHolder.getContext() != null) {
                    TaskRunner.getInstance().execute(new ChatsChangedEvent(list, 0));
                }
            }
        }

        return null;
    }

    @Override
    public void onItemAdded(Object item) {
        // The item must be a Chat, or the cast throws ClassCastException; the same holds for the
        // other cache callbacks.
        Chat chat = (Chat) item;
        long now = System.currentTimeMillis();
        RefreshScheduler refresher = clock;
        if (refresher != null) {
            refresher.schedule(now);
        }
    }

    @Override
    public void onItemRemoved(Object item) {
        Chat chat = (Chat) item;
        long now = System.currentTimeMillis();
        RefreshScheduler refresher = clock;
        if (refresher != null) {
            refresher.schedule(now);
        }
    }

    @Override
    public void onItemChanged(Object item1, Object item2) {
        Chat chat = (Chat) item1;
        Chat chat2 = (Chat) item2;
        long now = System.currentTimeMillis();

        RefreshScheduler refresher = clock;
        if (refresher != null) {
            refresher.schedule(now);
        }

    }

    @Override
    public void onTimeChanged() {
        long now = System.currentTimeMillis();

        RefreshScheduler refresher = clock;
        if (refresher != null) {
            refresher.schedule(now);
        }

    }

    public void refreshChatList() {
        List copyList;
        // The copy and the first sort run while holding this presenter's monitor, so concurrent
        // refreshes don't interleave there. Because the copy is a new ArrayList, sorting never
        // reorders the cache's own list, and without a cache the screen gets an empty list.
        synchronized (this) {
            if (ChatsCacheManager.getCache() != null) {
                copyList = new ArrayList(ChatsCacheManager.getChats());
            } else {
                copyList = new ArrayList();
            }

            // sort list
            ChatComparator sortedListByNewestChat = new ChatComparator(1);
            Collections.sort(copyList, Collections.reverseOrder(sortedListByNewestChat));
        }

        // sort list
        ChatComparator sortedList = new ChatComparator(1);
        Collections.sort(copyList, Collections.reverseOrder(sortedList));

        Reference reference = viewReference;
        if (reference != null) {
            ChatListView view = (ChatListView) reference.get();
            if (view != null) {
                ChatListFragment chatListFragment = (ChatListFragment) view;
                // The fragment and its adapter share this one list instance. The view must be a
                // ChatListFragment with a non-null chatListAdapter.
                chatListFragment.chatList = copyList;
                ChatListAdapter chatListAdapter = chatListFragment.chatListAdapter;
                chatListAdapter.chats = copyList;
                // update chat list view
                chatListAdapter.notifyDataSetChanged();
            }
        }

    }
}
