/*
 * Builds the registration intro screen: it inflates a constraint layout, confirms that each
 * required child exists, and wraps those children together with a nested toolbar binding in a
 * MultiLayoutBinding. The intro section of the stored app config supplies the toolbar title,
 * subject, body, head image and button text, and the global primary color tints the toolbar and
 * the button background. A MultiActionClickListener handles clicks on the continue button. Only
 * the binding field outlives onCreateView.
 */
package com.torlarel.app.login.v2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

import com.good2go.app.R;
import com.torlarel.app.customView.RTToolbar;
import com.torlarel.app.fragment.MultiActionClickListener;
import com.torlarel.app.model.AppVersion;

import app.ui.AppGlobals;
import app.ui.AppPreferences;

import app.binding.MultiLayoutBinding;
import app.binding.ScreenBinding;

public class IntroRegisterFragment extends Fragment {

    /**
     * Assigned in onCreateView after every required child is found; its generic fields are cast
     * back to the concrete widget types wherever they are used.
     */
    public MultiLayoutBinding binding;

    /**
     * Only calls the base implementation; this fragment restores no saved state of its own.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_registeration_intro, container, false);
        // i tracks the id being looked up, so the thrown message names the first child that is
        // absent.
        int i = R.id.body;
        TextView body = (TextView) ViewBindings.findChildViewById(view, R.id.body);
        if (body != null) {
            i = R.id.btnContinue;
            Button btnContinue = (Button) ViewBindings.findChildViewById(view, R.id.btnContinue);
            if (btnContinue != null) {
                i = R.id.cardView2;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.cardView2);
                if (cardView2 != null) {
                    i = R.id.frameLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLayout);
                    if (frameLayout != null) {
                        i = R.id.introLogo;
                        ImageView introLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.introLogo);
                        if (introLogo != null) {
                            i = R.id.subject;
                            TextView subject = (TextView) ViewBindings.findChildViewById(view, R.id.subject);
                            if (subject != null) {
                                i = R.id.tool_bar;
                                View toolBar = ViewBindings.findChildViewById(view, R.id.tool_bar);
                                if (toolBar != null) {
                                    // The toolbar is an included layout, so it gets its own
                                    // binding, which the outer binding then holds.
                                    ScreenBinding toolbarBinding = ScreenBinding.bind(toolBar);
                                    binding = new MultiLayoutBinding((ConstraintLayout) view, body, btnContinue, cardView2,
                                            frameLayout, introLogo, subject, toolbarBinding);
                                    // Read each time the view is created, so the screen shows
                                    // whatever config is stored at that moment.
                                    AppVersion.AppConfig config = AppPreferences.getAppConfig();
                                    ((TextView) ((ScreenBinding) binding.extraView).footerContainer).setText(config.getIntro().getTitle());

                                    ((RTToolbar) ((ScreenBinding) binding.extraView).rootView).setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
                                    ((TextView) binding.subtitleView).setText(config.getIntro().getSubject());
                                    binding.titleView.setText(config.getIntro().getBody());
                                    // The head image is sized and loaded only when both the head
                                    // and its image source are non-null; an empty source string
                                    // still passes this check.
                                    if (config.getIntro().getHead() != null && config.getIntro().getHead().getImgSrc() != null) {
                                        // A zero ratio falls back to 0.4, and the height is screen
                                        // width times the ratio, so 720 pixels times 0.4 gives
                                        // 288; width -1 fills the parent.
                                        float heightRatioValue = (config.getIntro().getHead().getHeightRatio().floatValue() == 0.0F) ? 0.4f : config.getIntro().getHead().getHeightRatio().floatValue();
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((ImageView) binding.actionView).getLayoutParams();
                                        layoutParams.width = -1;
                                        layoutParams.height = Math.round((getResources().getDisplayMetrics().widthPixels * heightRatioValue));
                                        ((ImageView) binding.actionView).setLayoutParams(layoutParams);
                                        com.bumptech.glide.Glide.with(this)
                                                .load(config.getIntro().getHead().getImgSrc()).into((ImageView) binding.actionView);
                                    } else {
                                        ((ImageView) binding.actionView).setVisibility(View.GONE);
                                    }

                                    ((GradientDrawable) ((Button) binding.footerView).getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
                                    ((Button) binding.footerView).setOnClickListener(new MultiActionClickListener(5, this));
                                    ((Button) binding.footerView).setText(config.getIntro().getButton());

                                    return binding.getRootConstraintLayout();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the resource name comes from the last id
        // assigned to i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
