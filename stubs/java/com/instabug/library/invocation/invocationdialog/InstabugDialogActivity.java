// Stand-in for the Instabug SDK's invocation dialog activity (SDK code, not the app's own logic):
// the report type options start it with newIntent(...) before opening the reporting screen. It shows the
// picked prompt options as a plain list; without options it has nothing to show and closes.
package com.instabug.library.invocation.invocationdialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class InstabugDialogActivity extends Activity {
    public static final String EXTRA_TITLE = "dialog_title";
    public static final String EXTRA_SCREENSHOT_URI = "screenshot_uri";
    public static final String EXTRA_ITEMS = "dialog_items";
    public static final String EXTRA_OVERRIDE_DISMISS = "should_override_default_dismiss";

    /** The intent that opens the dialog from any context (a new task when context is not an activity). */
    public static Intent newIntent(Context context, String title, Uri screenshotUri, ArrayList<String> items, boolean overrideDismiss) {
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SCREENSHOT_URI, screenshotUri);
        intent.putStringArrayListExtra(EXTRA_ITEMS, items);
        intent.putExtra(EXTRA_OVERRIDE_DISMISS, overrideDismiss);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> items = getIntent().getStringArrayListExtra(EXTRA_ITEMS);
        if (items == null || items.isEmpty()) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> finish());
        setContentView(list);
    }
}
