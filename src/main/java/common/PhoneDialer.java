package common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a phone number filled in. ACTION_DIAL places no call, so no call
 * permission is needed.
 */
public final class PhoneDialer {
    private PhoneDialer() {
    }

    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        context.startActivity(intent);
    }
}
