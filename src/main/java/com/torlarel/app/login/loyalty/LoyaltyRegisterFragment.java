package com.torlarel.app.login.loyalty;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.good2go.app.R;
import com.torlarel.app.model.LoyaltyConfig;

import app.ui.AppGlobals;
import app.ui.AppPreferences;

/**
 * Page 0 of the loyalty login pager: the program's registration copy, with a button to its sign-up
 * page and, when the config has one, a second button to its digital sign-up. Both open in the
 * browser; a button without a URL is hidden.
 */
public class LoyaltyRegisterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loyalty_register, container, false);
        LoyaltyConfig config = AppPreferences.getLoyaltyConfig();
        ((TextView) view.findViewById(R.id.registrationSubject)).setText(config == null ? null : config.getRegistrationSubject());
        ((TextView) view.findViewById(R.id.registrationBody)).setText(config == null ? null : config.getRegistrationBody());
        bindLink((Button) view.findViewById(R.id.btnRegister),
                config == null ? null : config.getRegistrationButtonCopy(),
                config == null ? null : config.getRegistrationUrl());
        bindLink((Button) view.findViewById(R.id.btnRegisterDigital),
                config == null ? null : config.getRegistrationDigitalButtonCopy(),
                config == null ? null : config.getRegistrationDigitalUrl());
        return view;
    }

    private void bindLink(Button button, String title, final String url) {
        if (url == null || url.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(title);
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
        button.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
