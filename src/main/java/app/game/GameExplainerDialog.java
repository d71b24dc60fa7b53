/*
 * Shows the game's play rules in a bottom sheet. onCreate applies the sheet style before the
 * dialog exists, and setupDialog paints the window background. onCreateView fills two headers, two
 * bodies and the button label from the game config. It also tints the continue button with the
 * primary colour and gives it a click listener that holds this dialog.
 */
package app.game;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.good2go.app.R;
import com.torlarel.app.fragment.MultiActionClickListener;
import com.torlarel.app.model.Game;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ui.AppGlobals;
import app.ui.AppPreferences;

public class GameExplainerDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // getWindow is used without a null check, so the dialog must already have a window here.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.RT_MAIN_BACKGROUND_95)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // in onCreate.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.bottom_sheet_game_explainer, container, false);
        // Both the app config and its game section are used unchecked and must be non-null.
        Game game = AppPreferences.getAppConfig().getGame();

        Button continueBtn = dialog.findViewById(R.id.btn_continue);
        TextView headerCoin = dialog.findViewById(R.id.headerCoin);
        TextView headerPlays = dialog.findViewById(R.id.headerPlays);
        TextView bodyCoin = dialog.findViewById(R.id.bodyCoin);
        TextView bodyPlays = dialog.findViewById(R.id.bodyPlays);

        ((GradientDrawable) continueBtn.getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));

        // The button's background must be a GradientDrawable for the cast above to succeed.
        headerCoin.setText(game.getPlayInfoCoinsHeader());
        headerPlays.setText(game.getPlayInfoPlayCountHeader());
        bodyCoin.setText(game.getPlayInfoCoinsBody());
        bodyPlays.setText(game.getPlayInfoPlayCountBody());
        continueBtn.setText(game.getPlayInfoButton());

        // The listener gets this dialog so the click can act on the sheet itself.
        continueBtn.setOnClickListener(new MultiActionClickListener(2, this));

        return dialog;
    }
}
