package com.instabug.library.ui.onboarding;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The SDK's welcome screen, shown once over the app to tell the user how to reach the SDK. The
 * "welcome_state" extra says which release stage it is shown for; a tap closes it.
 */
public class OnboardingActivity extends AppCompatActivity {
    public static final String EXTRA_WELCOME_STATE = "welcome_state";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(com.instabug.library.R.string.instabug_str_onboarding_welcome);
        message.setOnClickListener(v -> finish());
        setContentView(message);
    }
}
