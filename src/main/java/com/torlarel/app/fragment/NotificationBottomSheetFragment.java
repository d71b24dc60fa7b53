/*
 * Bottom sheet that asks the user to enable notifications. Its title, body and confirm label come
 * from the stored AppConfig. Both buttons go to NotificationSheetClickListener: index 0 for
 * dismiss and 1 for allow.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.good2go.app.R;
import com.torlarel.app.model.AppVersion;

import app.ui.AppGlobals;
import app.ui.AppPreferences;

public class NotificationBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
   public static final int $stable = 0;

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      return super.onCreateDialog(savedInstanceState);
   }

   @Override
   public final void setupDialog(Dialog dialog, int style) {
      super.setupDialog(dialog, style);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 0 is STYLE_NORMAL with the bottom sheet theme; it is set in onCreate so it applies
      // before the dialog is built.
      this.setStyle(0, R.style.AppBottomSheetDialogTheme);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      final View view = inflater.inflate(R.layout.bottom_sheet_notification, container, false);
      // Only the confirm label comes from config; the dismiss button keeps its layout text.
      AppVersion.AppConfig appConfig = AppPreferences.getAppConfig();
      final Button dismiss = (Button)view.findViewById(R.id.dismiss);
      final Button allow = (Button)view.findViewById(R.id.enable);
      TextView title = (TextView)view.findViewById(R.id.textView11);
      TextView desc = (TextView)view.findViewById(R.id.textView12);
      title.setText(appConfig.getNotificationAlertTitle());
      desc.setText(appConfig.getNotificationAlertCopy());
      allow.setText(appConfig.getNotificationAlertConfirm());
      dismiss.setOnClickListener(new NotificationSheetClickListener(this, 0));
      allow.setOnClickListener(new NotificationSheetClickListener(this, 1));
      ((GradientDrawable)allow.getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
      return view;
   }
}
