package com.instabug.bug.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Thanks the user once a bug report was sent, then closes itself after a short while (or on a
 * tap), returning to the screen the report was sent from.
 */
public class InstabugThanksActivity extends AppCompatActivity {
    public static final long SHOW_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(com.instabug.bug.R.string.instabug_str_thanks_for_report);
        message.setOnClickListener(v -> finish());
        setContentView(message);
        handler.postDelayed(this::finish, SHOW_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
