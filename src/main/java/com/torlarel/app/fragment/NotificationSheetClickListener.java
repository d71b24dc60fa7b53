/*
 * Handles the two buttons of NotificationBottomSheetFragment by index. Index 0 just closes the
 * sheet. Any other index closes it and then asks for notification access, using a runtime
 * permission request or the app details settings screen depending on the OS level.
 */
package com.torlarel.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

public final class NotificationSheetClickListener implements View.OnClickListener {
   public final NotificationBottomSheetFragment _this$0;
   public final int PrivateKey;

   public NotificationSheetClickListener(NotificationBottomSheetFragment fragment, int index) {
      this.PrivateKey = index;
      this._this$0 = fragment;
   }

   @Override
   public final void onClick(View view) {
      int index = this.PrivateKey;
      NotificationBottomSheetFragment fragment = this._this$0;
      if (index != 0) {
         int stable = NotificationBottomSheetFragment.$stable;
         fragment.dismiss();
         // Android 13+ asks for the notification permission, older versions open the app settings
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 1 is what the activity's permission result callback receives.
            androidx.core.app.ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
         } else {
            // The settings screen is opened for a fixed package name, not for the package read at
            // runtime.
            fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                  Uri.parse("package:com.good2go.app")));
         }
      } else {
         int stable = NotificationBottomSheetFragment.$stable;
         fragment.dismiss();
      }

   }
}
