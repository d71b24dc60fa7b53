package com.instabug.bug;

import android.content.Context;

import java.util.ArrayList;

import app.reporting.ReportTypePlugins;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PromptOption;
import prefs.BugPreferences;

/**
 * The bug reporting feature as the plugin registry loads it (by the class name
 * "com.instabug.bug.BugPlugin"): it offers the prompt options report a bug, send feedback and ask a
 * question, and keeps the state of the report flow (0 when no report is being written).
 */
public class BugPlugin extends Plugin {
    /** The report types in the order the prompt lists them: bug, feedback, question. */
    private static final int[] REPORT_TYPES = {1, 2, 0};

    /** The report flow's state; 0 means idle (no report in progress). */
    private volatile int state;
    private volatile boolean started;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void start(Context context) {
        if (getAppContext() == null && context != null) {
            init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        started = true;
    }

    @Override
    public void stop() {
        started = false;
        state = 0;
    }

    /** When the last bug was sent (the "last_bug_time" preference), 0 when none was or no context. */
    @Override
    public long getLastActivityTime() {
        BugPreferences preferences = BugPreferences.getInstance();
        return preferences == null ? 0L : preferences.preferences.getLong("last_bug_time", 0L);
    }

    /**
     * One option per report type, localized for the application context; none before init. The
     * feature's own on/off state is the options' business (each option's E says whether it shows),
     * so ignoreBaseFeature changes nothing here.
     */
    @Override
    public ArrayList<PromptOption> getPluginOptions(boolean ignoreBaseFeature) {
        ArrayList<PromptOption> options = new ArrayList<>();
        Context context = getAppContext();
        if (context == null) {
            return options;
        }
        for (int type : REPORT_TYPES) {
            PromptOption option = new ReportTypePlugins(type).buildPlugin(context);
            if (option != null) {
                options.add(option);
            }
        }
        return options;
    }
}
