package com.instabug.featuresrequest.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.LoadingDialog;

import main.FeaturesMainFragment;

/**
 * The activity that hosts the feature-requests screens: it opens on the main screen, and the
 * other screens (new feature, details) are added on top of it.
 */
public class FeaturesRequestActivity extends AppCompatActivity {
    /** The spinner shown while a new feature request is being sent; null when none was shown. */
    public LoadingDialog u0;
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(com.instabug.library.R.id.instabug_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new FeaturesMainFragment())
                    .commit();
        }
    }

    /** Shows the sending spinner with message, replacing one already shown. */
    public void showLoading(String message) {
        if (u0 != null) {
            u0.dismiss();
        }
        u0 = new LoadingDialog(this, message);
        u0.show();
    }
}
