// Stand-in for material-dialogs' dialog (com.afollestad.materialdialogs.MaterialDialog), whose served builds (0.8, 0.9) need the pre-AndroidX
// support library and can't link with this app: a title, a content text and up to two text buttons, coloured as the DialogBuilder says.
package app.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike MaterialDialog, which also offers a neutral button, lists, input fields, progress and
 * custom views, this stub builds none of those.
 */
public class StyledDialog extends g6.l_2 {
    public final DialogBuilder builder;
    public final TextView titleView;
    public final TextView contentView;
    public final Button positiveButton;
    public final Button negativeButton;

    public StyledDialog(DialogBuilder builder) {
        super(builder.context, 0);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = builder.context.getResources().getDisplayMetrics().density;
        int pad = (int) (24 * density);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        titleView = new TextView(builder.context);
        titleView.setTextSize(20);
        titleView.setText(builder.title);
        titleView.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        if (builder.titleColorSet) titleView.setTextColor(builder.titleColor);
        root.addView(titleView);

        contentView = new TextView(builder.context);
        contentView.setTextSize(16);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        contentView.setText(builder.content);
        contentView.setVisibility(builder.content == null ? View.GONE : View.VISIBLE);
        if (builder.contentColorSet) contentView.setTextColor(builder.contentColor);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);

        negativeButton = new Button(builder.context);
        negativeButton.setBackground(null);
        negativeButton.setText(builder.negativeText);
        negativeButton.setVisibility(builder.negativeText == null ? View.GONE : View.VISIBLE);
        if (builder.negativeColorSet && builder.negativeColor != null) negativeButton.setTextColor(builder.negativeColor);
        negativeButton.setOnClickListener(v -> {
            if (builder.positiveCallback != null) builder.positiveCallback.f(this);
            if (builder.autoDismiss) dismiss();
        });
        buttons.addView(negativeButton);

        positiveButton = new Button(builder.context);
        positiveButton.setBackground(null);
        positiveButton.setText(builder.positiveText);
        positiveButton.setVisibility(builder.positiveText == null ? View.GONE : View.VISIBLE);
        if (builder.positiveColorSet && builder.positiveColor != null) positiveButton.setTextColor(builder.positiveColor);
        positiveButton.setOnClickListener(v -> {
            if (builder.positiveCallback != null) builder.positiveCallback.g(this);
            if (builder.autoDismiss) dismiss();
        });
        buttons.addView(positiveButton);

        root.addView(buttons);
        setContentView(root);
        if (builder.backgroundColor != 0 && getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }
}
