/*
 * Dialog action that cancels the dialog in f and, in g, opens the phone dialer with phoneNumber
 * filled in. ACTION_DIAL only prepares the number, so no call permission is needed and the user
 * still places the call. When no app handles the intent, an alert built from the no-call strings
 * is shown instead. g leaves the dialog open.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.good2go.app.R;

public final class DialPhoneAction extends e3.a_2 {
    public final String phoneNumber;
    public final Context context;


    public DialPhoneAction(FragmentActivity context, String phoneNumber) {
        super(1);
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    @Override
    public void f(g6.l_2 dialog) {
        dialog.cancel();
    }

    @Override
    public void g(g6.l_2 dialog) {
        Context context = this.context;

        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number is appended to the tel: scheme as given, without encoding.
            intent.setData(Uri.parse("tel:" + this.phoneNumber));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppDialogs.showNavbarAlert(context, context.getString(R.string.No_Call_Alert_Title), context.getString(R.string.No_Call_Alert_Contnet));

        }
    }

}
