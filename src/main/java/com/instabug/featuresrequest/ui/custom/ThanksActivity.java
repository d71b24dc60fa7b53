package com.instabug.featuresrequest.ui.custom;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.instabug.featuresrequest.R;

/**
 * Thanks the user after a feature request was sent; a tap anywhere closes it.
 */
public class ThanksActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.feature_requests_new_toast_message);
        message.setOnClickListener(v -> finish());
        setContentView(message);
    }
}
