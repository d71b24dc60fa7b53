/*
 * Shows the login landing screen: onCreateView inflates a scroll layout, checks that seven
 * required children exist and binds them, and onViewCreated then fills and wires them from the app
 * config. The config is obtained by running LoadAppConfigBlock through runBlocking, which holds
 * the calling thread until the block returns. Two flags from the config's login-type section
 * decide which login controls stay visible. Five views each get a LoginLandingClickHandler
 * carrying its own action index, from 0 to 4.
 */
package com.torlarel.app.login.v3;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.RequestBuilder;
import com.good2go.app.R;
import com.torlarel.app.model.AppVersion;

import kotlin.coroutines.EmptyCoroutineContext;

import app.core3.CoroutineBuilders;

import app.base.HiltFragmentBase;

import app.ui.AppGlobals;

import app.network.DataStoreManager;

import app.binding.MultiLayoutBinding;

import landing.LoadAppConfigBlock;
import app.login2.LoginLandingClickHandler;

/**
 * Landing screen for login with rewards and SMS login buttons.
 */
public final class LoginLandingFragment extends HiltFragmentBase {

    /**
     * Built in onCreateView and read in onViewCreated, which relies on it already being set.
     */
    public MultiLayoutBinding binding;
    public DataStoreManager viewModel;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landing_login, container, false);
        // i holds the id being looked up, so the exception below names the first missing child.
        int i = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (icon != null) {
            i = R.id.landingContainer;
            FrameLayout landingContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (landingContainer != null) {
                i = R.id.loginRewards;
                Button loginRewards = (Button) ViewBindings.findChildViewById(view, i);
                if (loginRewards != null) {
                    i = R.id.skip;
                    TextView skip = (TextView) ViewBindings.findChildViewById(view, i);
                    if (skip != null) {
                        i = R.id.smsLogin;
                        Button smsLogin = (Button) ViewBindings.findChildViewById(view, i);
                        if (smsLogin != null) {
                            i = R.id.tos;
                            TextView tos = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tos != null) {
                                i = R.id.verifyWithSms;
                                TextView verifyWithSms = (TextView) ViewBindings.findChildViewById(view, i);
                                if (verifyWithSms != null) {
                                    ScrollView scrollView = (ScrollView) view;
                                    this.binding = new MultiLayoutBinding(scrollView, icon, landingContainer, loginRewards,
                                            skip, smsLogin, tos, verifyWithSms);
                                    return scrollView;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup above returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LoadAppConfigBlock vb = new LoadAppConfigBlock(this, null);
        // runBlocking keeps onViewCreated waiting until the block yields a config, which may be
        // null; every later read falls back to null in that case.
        AppVersion.AppConfig config = (AppVersion.AppConfig) CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, vb);
        AppVersion.AppConfig.AppLoginData appLoginData = config != null ? config.appLoginData : null;
        Context context = this.requireContext();
        // With no login data, the image request is given a null model, and the button texts set
        // below become null.
        RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(context)
                .load(appLoginData != null ? appLoginData.getAppLoginImg() : null);
        requestBuilder.into((ImageView) this.binding.actionView);
        ((Button) this.binding.footerView).setText(appLoginData != null ? appLoginData.getAppLoginButton() : null);
        ((ImageView) this.binding.actionView).setClipToOutline(true);
        ((TextView) this.binding.extraView).setText(appLoginData != null ? appLoginData.getSmsLoginButton() : null);
        ((TextView) this.binding.extraView).setTextColor(Color.parseColor(AppGlobals.primaryColor));
        ((TextView) this.binding.extraView).setOnClickListener(new LoginLandingClickHandler(this, 0));
        ((Button) this.binding.headerView).setOnClickListener(new LoginLandingClickHandler(this, 1));

        AppVersion.AppConfig.AppLoginType appLoginType;
        Boolean loyaltyAuthentication;
        // A missing config, a missing login type or a null flag all count as false for loyalty;
        // the SMS flag below is resolved in the same way.
        if (config != null && (appLoginType = config.appLoginType) != null) {
            loyaltyAuthentication = appLoginType.getLoyaltyAuthentication();
        } else {
            loyaltyAuthentication = null;
        }
        boolean loyaltyEnabled;
        if (loyaltyAuthentication == null) {
            loyaltyEnabled = false;
        } else {
            loyaltyEnabled = loyaltyAuthentication;
        }

        AppVersion.AppConfig.AppLoginType smsLoginType;
        Boolean smsVerification;
        if (config != null && (smsLoginType = config.appLoginType) != null) {
            smsVerification = smsLoginType.getSmsVerification();
        } else {
            smsVerification = null;
        }
        boolean smsEnabled;
        if (smsVerification == null) {
            smsEnabled = false;
        } else {
            smsEnabled = smsVerification;
        }

        // When only SMS is enabled, the footer button is made invisible but keeps its space, the
        // extra text view is removed, and the header button is shown with the SMS label. When only
        // loyalty is enabled, the extra text view is removed. When both or neither are enabled,
        // the layout's own visibilities stay as they are.
        if (!loyaltyEnabled && smsEnabled) {
            ((Button) this.binding.footerView).setVisibility(View.INVISIBLE);
            ((TextView) this.binding.extraView).setVisibility(View.GONE);
            ((Button) this.binding.headerView).setVisibility(View.VISIBLE);
            ((Button) this.binding.headerView).setText(appLoginData != null ? appLoginData.getSmsLoginButton() : null);
        } else if (loyaltyEnabled && !smsEnabled) {
            ((TextView) this.binding.extraView).setVisibility(View.GONE);
        }

        ((Button) this.binding.footerView).setOnClickListener(new LoginLandingClickHandler(this, 2));
        // These listeners are attached after the visibility choice; the footer button's listener
        // is set only once, just above.
        this.binding.titleView.setOnClickListener(new LoginLandingClickHandler(this, 3));
        ((TextView) this.binding.subtitleView).setOnClickListener(new LoginLandingClickHandler(this, 4));
    }

    public LoginLandingFragment() {
        super(23);
    }

}
