package com.instabug.survey.announcements.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.instabug.survey.R;

import app.screenrecord.DispatchTask;
import app.survey.model.Announcement;

/**
 * The screen an announcement is shown in (Instabug SDK's announcement host, written from its
 * callers). It is started with the announcement in the "announcement" extra
 * (DispatchTask kind 11); DispatchTask kind 10 then keeps it in x0 and puts the announcement
 * page into the fragment container (AnnouncementNavigator.show), where AnnouncementFragment
 * reads it back.
 */
public class AnnouncementActivity extends AppCompatActivity {

    /** Delay before the page is shown, so the window is in place first. */
    private static final long SHOW_DELAY_MS = 500;

    /** Whether this screen has an announcement to show; without one it finishes instead. */
    public boolean v0;
    /** The announcement on screen. */
    public Announcement x0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        v0 = getIntent().getSerializableExtra("announcement") != null;
        // The page goes in only on a fresh start; a restored screen keeps its fragments.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, 10, savedInstanceState), SHOW_DELAY_MS);
    }
}
