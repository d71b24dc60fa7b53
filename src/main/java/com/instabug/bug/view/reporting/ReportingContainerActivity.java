package com.instabug.bug.view.reporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.instabug.chat.ui.ChatActivity;

import app.bugreport2.ReportingPresenter;
import callbacks.TaskResult;
import reporting.ReportingContainerView;
import ui.reporting.ToolbarActivity;

/**
 * The SDK's reporting screen: a toolbar over the container that the report forms (bug, feedback)
 * are put in. The intent's "com.instabug.library.process" extra says which form opens first:
 * 162 a bug, 161 feedback, 163 a question, 167 the form of the report already in progress.
 */
public class ReportingContainerActivity extends ToolbarActivity implements ReportingContainerView, TaskResult {
    public static final String EXTRA_PROCESS = "com.instabug.library.process";

    /** The invocation screenshot is animated into the attachments only the first time. */
    public boolean shouldAnimateScreenshot = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ReportingPresenter(this);
        // A recreated activity keeps the form its fragment manager restored.
        if (savedInstanceState == null) {
            ((ReportingPresenter) presenter).handleAction(getIntent().getIntExtra(EXTRA_PROCESS, 162));
        }
    }

    /** Shows the container with the given id, the one the next form goes in. */
    public void prepareFragmentContainer(int containerId) {
        View container = findViewById(containerId);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts a back arrow in the toolbar (a screen shown over the form is open) and has the action
     * bar show the current title and menu again. The screen puts the close icon back when it goes.
     */
    public void refreshToolbar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(com.instabug.library.R.drawable.ibg_core_ic_back);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getTitle());
        }
        invalidateOptionsMenu();
    }

    @Override
    public void startAskQuestion() {
        startActivity(new Intent(this, ChatActivity.class));
        finish();
    }
}
