/*
 * Bundles the screen's views into final fields fixed at construction. There is no bind step, so
 * nothing here checks for missing views, and a null argument stays null in its field. getRoot
 * returns the privately kept ConstraintLayout, the only way to reach the root.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of fragment_phone_login_v4, the phone number screen of the v4 login flow, as
 * PhoneLoginV4Fragment looks them up (it checks the layout itself and passes them in).
 */
public final class PhoneLoginV4Binding implements ViewBinding {
    /**
     * Private, unlike the other fields, so the root is read only through getRoot as ViewBinding
     * expects.
     */
    private final ConstraintLayout rootView;
    public final ImageView backgroundImage;
    public final TextView body;
    public final Button btnContinue;
    public final Button cancel;
    public final ImageView errorImg;
    public final EditText etPhone;
    public final ImageView gradient;
    public final ImageView icon;
    public final FrameLayout mediaContainer;
    public final TextView title;
    public final TextView tos;
    public final PlayerView videoView;

    /**
     * Arguments follow the field order. Several share a type (ImageView, TextView, Button), so
     * swapping two of them still compiles but wires the wrong view.
     */
    public PhoneLoginV4Binding(ConstraintLayout rootView, ImageView backgroundImage, TextView body, Button btnContinue,
            Button cancel, ImageView errorImg, EditText etPhone, ImageView gradient, ImageView icon,
            FrameLayout mediaContainer, TextView title, TextView tos, PlayerView videoView) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.body = body;
        this.btnContinue = btnContinue;
        this.cancel = cancel;
        this.errorImg = errorImg;
        this.etPhone = etPhone;
        this.gradient = gradient;
        this.icon = icon;
        this.mediaContainer = mediaContainer;
        this.title = title;
        this.tos = tos;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
