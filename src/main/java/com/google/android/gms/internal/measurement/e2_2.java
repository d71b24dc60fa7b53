package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.core.plugin.PromptOptionAction;

import app.reporting.ReportTypePlugins;

/**
 * Not a Google class: the shrinker put one of the app's small multi-role holders under this name,
 * and the app's files call it by it. kind picks the role, and b and c hold its two objects:
 * <ul>
 * <li>24 (NavigationBaseActivity, the car wash screen's host): c is the activity, b its toolbar
 * updater; CarWashClickListener reaches both through CarWashFragment.host.</li>
 * <li>19 (ReportTypePlugins, the bug report prompt option): picking the option hands the
 * invocation (screenshot and picked titles) to the plugins with the context held in b.</li>
 * </ul>
 */
public final class e2_2 implements PromptOptionAction {
    public final int kind;
    public final Object b;
    public final Object c;

    /** owner goes to c, extra to b. */
    public e2_2(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.c = owner;
        this.b = extra;
    }

    @Override
    public void onPicked(Uri uri, String... titles) {
        if (kind == 19) {
            ((ReportTypePlugins) c).handleInvocation((Context) b, uri, titles);
        }
    }
}
