package chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.instabug.chat.R;

import app.refresh.RefreshScheduler;

import java.util.ArrayList;
import java.util.List;

import ui.reporting.BaseFragment;

/**
 * The list of chats. ChatListUpdater fills chatList and chatListAdapter.chats with the same
 * sorted copy of the cache, and reads fragmentManager to tell whether this list is the fragment
 * shown in the container.
 */
public class ChatListFragment extends BaseFragment implements ChatListView {
    public List chatList = new ArrayList();
    public ChatListAdapter chatListAdapter;
    public FragmentManager fragmentManager;
    public ChatListUpdater presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_fragment_chats_list;
    }

    @Override
    public void setupViews(View rootView, Bundle savedInstanceState) {
        ListView listView = rootView.findViewById(R.id.instabug_lst_chats);
        chatListAdapter = new ChatListAdapter();
        chatListAdapter.chats = chatList;
        listView.setAdapter(chatListAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getParentFragmentManager();
        presenter = new ChatListUpdater(this);
        // Cache changes only schedule a refresh; a burst of them redraws the list once.
        presenter.clock = new RefreshScheduler(presenter::refreshChatList, 300);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is rebuilt from the cache each time the screen comes back.
        presenter.refreshChatList();
    }
}
