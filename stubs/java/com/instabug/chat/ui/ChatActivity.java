// Stand-in for the Instabug SDK's chat screen (com.instabug.chat.ui), which no registry serves:
// an activity whose only content is the fragment container the project's chat fragments are put
// in (chat.ui.ChatFragmentLauncher), with chat.ui.ChatBackStackListener keeping only the top
// fragment visible to accessibility services.
package com.instabug.chat.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import chat.ui.ChatBackStackListener;
import chat.ui.ChatViewContract;

public class ChatActivity extends AppCompatActivity implements ChatViewContract {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.good2go.app.R.id.instabug_fragment_container);
        setContentView(container);
        getSupportFragmentManager().addOnBackStackChangedListener(new ChatBackStackListener(this));
    }
}
