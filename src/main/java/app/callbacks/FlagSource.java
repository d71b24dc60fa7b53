package app.callbacks;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.core.plugin.PromptOptionAction;

import app.reporting.ReportTypePlugins;

/**
 * What picking a prompt option does; kind picks the role. Kind 22 (the feedback option of
 * ReportTypePlugins): the invocation (screenshot and picked titles) goes to the owning plugins
 * with the context held in extra.
 */
public final class FlagSource implements PromptOptionAction {
    public final Object owner;
    public final Object extra;
    public final int kind;

    public FlagSource(Object owner, Object extra, int kind) {
        this.owner = owner;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onPicked(Uri uri, String... titles) {
        if (kind == 22) {
            ((ReportTypePlugins) owner).handleInvocation((Context) extra, uri, titles);
        }
    }
}
