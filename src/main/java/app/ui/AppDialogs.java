/*
 * Builds alerts in two ways. createAlertBuilder returns a DialogBuilder preset with a white
 * background, black text, a red negative button and both cancel paths off; showCallAlert,
 * showStoreAlert and showAlert take it, fill in texts and callbacks, and wrap it in a StyledDialog
 * to show it. showErrorAlert and showNavbarAlert set up their own builders. The full-screen,
 * loader and promo dialogs inflate or set a layout and tint buttons, icons, the spinner or the
 * animation with the primary color read at call time, so a color change affects only dialogs shown
 * afterwards. Clicks go to listener objects built with the dialog, the caller's callback, or both.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.good2go.app.R;
import com.torlarel.app.fragment.MultiActionClickListener;
import com.torlarel.app.model.AppVersion;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.LottieProperty;
import app.binding.MultiLayoutBinding;
import androidx.core.content.ContextCompat;
import app.dialogs.DialogBuilder;
import app.dialogs.StyledDialog;
import app.effects.MessageAnimationListener;
import app.carwash.DismissDialogListener;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.core4.CoreUtils;

/**
 * Static helpers that build and show the app's alerts and dialogs.
 */
public abstract class AppDialogs {

    /**
     * Asks before dialing. The positive button runs DialPhoneAction with the activity and the
     * replace string, while Cancel gets no callback here.
     */
    public static void showCallAlert(FragmentActivity requireActivity, String replace) {
        DialogBuilder builder1 = createAlertBuilder(requireActivity);
        // getText returns a CharSequence, so styling inside these string resources reaches the
        // dialog instead of being flattened to plain text.
        Context builderContext = builder1.context;
        builder1.title = builderContext.getText(R.string.Call_Alert_Title);
        builder1.content = builderContext.getText(R.string.Call_Alert_Content);
        builder1.positiveText(R.string.Goto_Call);
        builder1.negativeText = builderContext.getText(R.string.Alert_Cancel);
        builder1.positiveCallback = new DialPhoneAction(requireActivity, replace);
        new StyledDialog(builder1).show();
    }

    /**
     * Same flow as showCallAlert but for directions. The two doubles reach OpenDirectionsAction in
     * the order storeData, longitude, together with the context.
     */
    public static void showStoreAlert(double storeData, double longitude, Context requireContext) {
        DialogBuilder builder1 = createAlertBuilder(requireContext);
        Context builderContext = builder1.context;
        builder1.title = builderContext.getText(R.string.Store_Alert_Title);
        builder1.content = builderContext.getText(R.string.Store_Alert_Content);
        builder1.positiveText(R.string.Goto_Store);
        builder1.negativeText = builderContext.getText(R.string.Alert_Cancel);
        builder1.positiveCallback = new OpenDirectionsAction(storeData, longitude, requireContext);
        new StyledDialog(builder1).show();
    }

    /** Builds the alert builder with the app's shared colors. */
    public static DialogBuilder createAlertBuilder(Context context) {
        // Returns the builder without showing it, so callers can still set the title, content,
        // button texts and callbacks. Button colors are ColorStateLists from
        // CoreUtils.getColorStateList2, while the background, title and content take plain color
        // ints.
        DialogBuilder b = new DialogBuilder(context);
        Context builderContext = b.context;
        
        // Background: white
        b.backgroundColor = ContextCompat.getColor(builderContext, R.color.RT_WHITE);
        
        // Title text: black
        b.titleColor = ContextCompat.getColor(builderContext, R.color.RT_BLACK);
        b.titleColorSet = true;
        
        // Content text: black
        b.contentColor = ContextCompat.getColor(builderContext, R.color.RT_BLACK);
        b.contentColorSet = true;
        
        // Positive button text: black
        b.positiveColor = CoreUtils.getColorStateList2(R.color.RT_BLACK, builderContext);
        b.positiveColorSet = true;
        
        // Negative button text: red
        b.negativeColor = CoreUtils.getColorStateList2(R.color.red, builderContext);
        b.negativeColorSet = true;
        
        // Both cancel paths are switched off on the builder, and every alert built from it keeps
        // that unless a caller sets them back.
        b.cancelable = false;
        b.canceledOnTouchOutside = false;
        
        return b;
    }

    /** Generic OK alert for arbitrary title/content. */
    public static void showAlert(String title, String message, Context context, DialogCallback listener) {
        // listener is wrapped in ListenerNotifyAction and attached only to the OK button. No
        // negative text is set, and title and message are used exactly as given.
        DialogBuilder builder = createAlertBuilder(context);
        builder.title = title;
        builder.content = message;
        builder.positiveText(R.string.Btn_OK);
        builder.positiveCallback = new ListenerNotifyAction(listener);
        new StyledDialog(builder).show();
    }

    /**
     * Shows a full-screen delete confirmation. deleteAll only swaps in the delete-all wording;
     * otherwise the layout's own text stays.
     */
    public static void showDeleteNotifDialog(boolean deleteAll, ContextWrapper c, DialogCallback callback) {
        Dialog dialogDeleteNotif = new Dialog(c, com.good2go.app.R.style.FullScreenDialog);

        dialogDeleteNotif.setContentView(com.good2go.app.R.layout.dialog_delete_notif);
        dialogDeleteNotif.show();

        TextView deleteText = dialogDeleteNotif.findViewById(R.id.textView13);
        
        // Find warning icon drawable and tint to primary
        Drawable[] compoundDrawables = deleteText.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the icon above
        // the text, and the layout must define one there.
        compoundDrawables[1].setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN);
        
        if (deleteAll) {
            deleteText.setText("Are you sure you \nwant to delete all messages?");
        }
        
        Button enable = dialogDeleteNotif.findViewById(R.id.enable);
        Button dismiss = dialogDeleteNotif.findViewById(R.id.dismiss);

        // Inject primary colors into action buttons background
        GradientDrawable gradientDrawable = (GradientDrawable) enable.getBackground();
        // The cast needs the enable button's background to be a GradientDrawable, such as a shape
        // drawable in the layout; any other drawable type throws ClassCastException.
        gradientDrawable.setColor(Color.parseColor(AppGlobals.primaryColor));
        
        // Only the enable button reaches callback. The dismiss button gets a DismissDialogListener
        // with the dialog and no callback.
        enable.setOnClickListener(new DialogButtonClickListener(dialogDeleteNotif, callback, 5));

        dismiss.setOnClickListener(new DismissDialogListener(dialogDeleteNotif, 5));
    }

    /**
     * Shows a full-screen success dialog with a message, an optional body, a tinted Lottie
     * animation and a continue button wired to callback. body must be non-null because isEmpty is
     * called on it.
     */
    public static void showDoneDialog(String message, String body, int animationRes, ContextWrapper c, DialogCallback callback) {
        View view = LayoutInflater.from(c).inflate(R.layout.dialog_done_v2, (ViewGroup) null);

        Dialog dialogDone = new Dialog(c, com.good2go.app.R.style.FullScreenDialog);
        dialogDone.setContentView(view);
        // The 95 background color and the CollapseExpand window animations are set before show, so
        // the first appearance already uses them.
        dialogDone.getWindow().setBackgroundDrawable(new ColorDrawable(c.getResources().getColor(R.color.RT_MAIN_BACKGROUND_95)));
        dialogDone.getWindow().setWindowAnimations(R.style.CollapseExpand);
        dialogDone.show();

        TextView messageView = dialogDone.findViewById(R.id.message);
        messageView.setText(message);
        TextView bodyView = dialogDone.findViewById(R.id.body);
        // An empty body leaves the body view at the visibility the layout gives it; only non-empty
        // text makes it VISIBLE.
        if (!body.isEmpty()) {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(body);
        }

        Button doneButton = dialogDone.findViewById(R.id.btn_continue);
        
        // Inject primary colors into done button background
        GradientDrawable drawable = (GradientDrawable) doneButton.getBackground();
        drawable.setColor(Color.parseColor(AppGlobals.primaryColor));
        
        doneButton.setOnClickListener(new DialogButtonClickListener(dialogDone, callback, 3));
        
        LottieAnimationView animationView = dialogDone.findViewById(R.id.animation_success);

        // -1 keeps the animation the layout already names. Any other value is passed to
        // setAnimation as a raw resource id.
        if (animationRes != -1) {
            animationView.setAnimation(animationRes);
        }

        // Tint every layer of the animation with the primary color
        SimpleColorFilter colorValue = new SimpleColorFilter(Color.parseColor(AppGlobals.primaryColor));
        KeyPath colorValue1 = new KeyPath("**");
        LottieValueCallback<ColorFilter> lottieValueCallback = new LottieValueCallback<>(colorValue);
        ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
        // The "**" key path matches every layer, and the callback holds one fixed filter, so the
        // whole animation keeps the same tint on every frame.
        animationView.addValueCallback(colorValue1, colorFilter, lottieValueCallback);

        // The listener receives both text views, including bodyView even when it stays hidden for
        // an empty body.
        MessageAnimationListener animationListener = new MessageAnimationListener(messageView, bodyView);
        animationView.addAnimatorListener(animationListener);
    }

    /**
     * Bottom-sheet variant of the done dialog. Views are found on the inflated view rather than on
     * the dialog, and the single button's listener receives the sheet and actionRunner.
     */
    public static void showDoneBottomSheet(String message, String buttonText, Context requireContext, com.torlarel.app.activity.ActionRunner actionRunner) {
        View view = LayoutInflater.from(requireContext).inflate(R.layout.dialog_done, (ViewGroup) null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext, com.good2go.app.R.style.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(requireContext.getResources().getColor(R.color.RT_MAIN_BACKGROUND_95)));
        bottomSheetDialog.show();

        TextView textView = view.findViewById(com.good2go.app.R.id.message);
        textView.setText(message);
        Button button = view.findViewById(com.good2go.app.R.id.done1);
        button.setText(buttonText);

        button.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, actionRunner, 1));
    }

    /**
     * Builds its own builder instead of calling createAlertBuilder. The settings match except for
     * the red title color and the fixed "Error" title, so color changes made there are not picked
     * up here.
     */
    public static void showErrorAlert(Context requireContext, String message) {
        DialogBuilder builder1 = new DialogBuilder(requireContext);
        Context builderContext = builder1.context;
        
        // Background: white
        builder1.backgroundColor = ContextCompat.getColor(builderContext, R.color.RT_WHITE);
        
        // Title: red
        builder1.titleColor = ContextCompat.getColor(builderContext, R.color.red);
        builder1.titleColorSet = true;
        
        // Content: black
        builder1.contentColor = ContextCompat.getColor(builderContext, R.color.RT_BLACK);
        builder1.contentColorSet = true;
        
        // Positive button: black
        builder1.positiveColor = CoreUtils.getColorStateList2(R.color.RT_BLACK, builderContext);
        builder1.positiveColorSet = true;
        
        // Negative button: red
        builder1.negativeColor = CoreUtils.getColorStateList2(R.color.red, builderContext);
        builder1.negativeColorSet = true;
        
        builder1.cancelable = false;
        builder1.canceledOnTouchOutside = false;
        builder1.title = "Error";
        builder1.content = message;
        
        builder1.positiveText(R.string.Btn_OK);
        // OK is handled by CancelAction(0), and the method takes no callback, so the caller has no
        // hook when the alert closes.
        builder1.positiveCallback = new CancelAction(0);

        new StyledDialog(builder1).show();
    }

    /**
     * Returns the loader after showing it, so the caller keeps the reference and is the one that
     * dismisses it.
     */
    public static Dialog showLoaderDialog(Context context) {
        Dialog loaderDialog = new Dialog(context);
        // Android requires requestWindowFeature to run before setContentView and throws if the
        // content is already set, so this order must stay.
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The transparent window with a 0.1 dim draws only the layout's own views over a lightly
        // dimmed screen.
        loaderDialog.getWindow().setDimAmount(0.1f);
        loaderDialog.setContentView(R.layout.dialog_loader);

        ProgressBar progressBar = loaderDialog.findViewById(R.id.progressBar);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));

        loaderDialog.show();
        return loaderDialog;
    }

    /**
     * Same builder setup as showErrorAlert, except that the title and both button colors use
     * RT_NAVBAR_TEXT, the title comes from the caller, and OK runs CancelAction(1).
     */
    public static void showNavbarAlert(Context requireContext, String title, String message) {
        DialogBuilder builder1 = new DialogBuilder(requireContext);
        Context builderContext = builder1.context;
        
        builder1.backgroundColor = ContextCompat.getColor(builderContext, R.color.RT_WHITE);
        
        builder1.titleColor = ContextCompat.getColor(builderContext, R.color.RT_NAVBAR_TEXT);
        builder1.titleColorSet = true;
        
        builder1.contentColor = ContextCompat.getColor(builderContext, R.color.RT_BLACK);
        builder1.contentColorSet = true;
        
        builder1.positiveColor = CoreUtils.getColorStateList2(R.color.RT_NAVBAR_TEXT, builderContext);
        builder1.positiveColorSet = true;
        
        builder1.negativeColor = CoreUtils.getColorStateList2(R.color.RT_NAVBAR_TEXT, builderContext);
        builder1.negativeColorSet = true;
        
        builder1.cancelable = false;
        builder1.canceledOnTouchOutside = false;
        builder1.title = title;
        builder1.content = message;
        
        builder1.positiveText(R.string.Btn_OK);
        builder1.positiveCallback = new CancelAction(1);

        new StyledDialog(builder1).show();
    }

    /**
     * Shows a non-cancelable full-screen promo with an image, a subtitle, a message with
     * highlighted emails and one or two buttons. It returns the dialog so the caller can dismiss
     * it.
     */
    public static Dialog showPromoDialog(Context context, int imageRes, String subtitle, String message, String primaryButtonText, String secondaryButtonText, DialogCallback onClickOK) {
        Dialog promoDialog = new Dialog(context, R.style.FullScreenDialog);
        
        MultiLayoutBinding multiLayoutBinding = MultiLayoutBinding.inflateSimplePreview(LayoutInflater.from(context));
        promoDialog.setContentView(multiLayoutBinding.getRootConstraintLayout());
        promoDialog.show();
        promoDialog.setCancelable(false);

        AppVersion appVersionData = AppPreferences.getAppVersion();
        // The saved app-version primary color is used only when the version, its colors and a
        // non-empty primary all exist; any missing link falls back to AppGlobals.primaryColor.
        // Either value must parse with Color.parseColor.
        String activeColor = 
                (appVersionData != null && appVersionData.getColors() != null && appVersionData.getColors().getPrimary() != null && !appVersionData.getColors().getPrimary().isEmpty()) 
                ? appVersionData.getColors().getPrimary() 
                : AppGlobals.primaryColor;

        ImageView imageView = (ImageView) multiLayoutBinding.actionView;
        // The color filter is set on the ImageView itself, so it still applies after Glide swaps
        // in the loaded drawable.
        imageView.setColorFilter(Color.parseColor(activeColor));
        
        com.bumptech.glide.Glide
                .with(context)
                .load(imageRes)
                .into(imageView);

        Button primaryButton = (Button) multiLayoutBinding.footerView;
        // As in the other dialogs, the primary button's background must be a GradientDrawable for
        // this cast.
        GradientDrawable gradientDrawable = (GradientDrawable) primaryButton.getBackground();
        gradientDrawable.setColor(Color.parseColor(activeColor));
        
        ((TextView) multiLayoutBinding.subtitleView).setText(subtitle);

        Pattern pattern = Patterns.EMAIL_ADDRESS;
        Matcher matcher = pattern.matcher(message);
        SpannableString spannableString = new SpannableString(message);

        // Each email match gets color, size and bold spans from start to start plus length, which
        // equals matcher.end(). For example, a 12-character match at index 5 covers 5 to 17.
        // Exclusive-exclusive flags keep text inserted at either edge unstyled.
        while (matcher.find()) {
            String email = matcher.group();
            int startIndex = matcher.start();
            
            // Highlight spans
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(activeColor)), startIndex, startIndex + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // getDimension already converts font12sp to pixels, which is the unit the int
            // constructor of AbsoluteSizeSpan expects.
            spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.font12sp)), startIndex, startIndex + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        multiLayoutBinding.titleView.setText(spannableString);

        // An empty primaryButtonText keeps the layout's default label, while null would throw on
        // isEmpty.
        if (!primaryButtonText.isEmpty()) {
            primaryButton.setText(primaryButtonText);
        }
        
        primaryButton.setOnClickListener(new MultiActionClickListener(10, onClickOK));

        Button cancelButton = (Button) multiLayoutBinding.headerView;
        // A null secondaryButtonText leaves the cancel button with the text and visibility from
        // the layout, but its click listener is still attached below.
        if (secondaryButtonText != null) {
            cancelButton.setText(secondaryButtonText);
            cancelButton.setVisibility(View.VISIBLE);
        }
        // Both buttons report to onClickOK through different listeners: the cancel listener also
        // receives the dialog, and the primary one does not.
        cancelButton.setOnClickListener(new DialogButtonClickListener(promoDialog, onClickOK, 0));
        
        return promoDialog;
    }
}
