/*
 * Builds and handles one entry of an in-app reporting prompt, picking every text, icon, callback
 * and screen from the type given at construction. buildPlugin assembles a PromptOption from
 * getTitle, getDescription and the remote sub-categories for that type, and createCategory keeps
 * options derived from it in line with the parent's g value. When the entry is invoked,
 * handleInvocation applies the attachment URI, resets and fills the live bug's label list if a
 * live bug exists, then starts the dialog activity followed by ReportingContainerActivity with a
 * per-type process extra. Every method other than the constructor switches on the same type field,
 * and any value other than 0 and 1 takes the default branch in each.
 */
package app.reporting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.measurement.e2_2;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.R;
import com.instabug.library.core.plugin.PromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import app.login.mapping.MultiTaskHandler;

import app.reports.Category;

import app.store.SdkSettings;
import app.store.SessionProvider;

import java.util.ArrayList;

import app.core3.BugReportHelper;
import app.core3.LocaleUtils;

import logging.Logger2;

import app.settings2.StringKey;

import app.callbacks.FlagSource;

/** Prompt option for one report type: 0 asks a question, 1 reports a bug, any other value sends feedback. */
public final class ReportTypePlugins extends BugReportHelper {
    /**
     * Final, so one instance always stays on the same branch; a value such as 2 or -1 behaves
     * exactly like the feedback type.
     */
    public final int type;

    public ReportTypePlugins(int type) {
        this.type = type;
    }

    /**
     * Each branch sets the same fields and differs only in the numbers, icon, callback class and
     * category key. E is true in every branch. D holds the remote sub-categories fetched with the
     * key "bug", "ask a question" or "feedback". Title and description come from getTitle and
     * getDescription for the same type.
     */
    public final PromptOption buildPlugin(Context applicationContext) {
        switch (this.type) {
            case 1 :
            PromptOption bugOption = new PromptOption();
            bugOption.a = 0;
            bugOption.d = com.instabug.bug.R.drawable.ibg_core_ic_report_bug;
            bugOption.g = 0;
            bugOption.b = getTitle(applicationContext);
            bugOption.c = getDescription(applicationContext);
            // The f callback class differs per branch (e2_2, MultiTaskHandler, FlagSource), and
            // each is built with this object, the context and its own number.
            bugOption.f = new e2_2(this, 19, applicationContext);
            bugOption.E = true;
            bugOption.D = getRemoteSubReportCategories("bug");
            return bugOption;

            case 0:
            PromptOption questionOption = new PromptOption();
            questionOption.a = 2;
            questionOption.E = true;
            questionOption.d = R.drawable.ibg_core_ic_question;
            questionOption.g = 3;
            questionOption.b = getTitle(applicationContext);
            questionOption.c = getDescription(applicationContext);
            questionOption.f = new MultiTaskHandler(this, applicationContext, 20);
            questionOption.D = getRemoteSubReportCategories("ask a question");
            return questionOption;

            default:
            PromptOption feedbackOption = new PromptOption();
            feedbackOption.a = 1;
            feedbackOption.g = 1;
            feedbackOption.d = com.instabug.bug.R.drawable.ibg_core_ic_suggest_improvment;
            feedbackOption.b = getTitle(applicationContext);
            feedbackOption.c = getDescription(applicationContext);
            feedbackOption.f = new FlagSource(this, applicationContext, 22);
            feedbackOption.E = true;
            feedbackOption.D = getRemoteSubReportCategories("feedback");
            return feedbackOption;
}
    }

    /**
     * Lets the superclass build the category option, then overwrites g with the value buildPlugin
     * uses for this type (bug 0, question 3, feedback 1), so a sub-category carries the same g as
     * its parent option.
     */
    @Override
    public final PromptOption createCategory(Category category, PromptOption plugin, String s, int i) {
        switch (this.type) {
            case 1 :
            PromptOption plugin2 = super.createCategory(category, plugin, s, i);
            plugin2.g = 0;
            return plugin2;

            case 0:
            PromptOption plugin3 = super.createCategory(category, plugin, s, i);
            plugin3.g = 3;
            return plugin3;

            default:
            PromptOption plugin4 = super.createCategory(category, plugin, s, i);
            plugin4.g = 1;
            return plugin4;
}
    }

    /**
     * All three branches run the same steps in the same order and differ only in the log text, the
     * label passed first to the live bug, and how the container activity is started.
     */
    public final void handleInvocation(Context context, Uri uri, String... strArr) {
        switch (this.type) {
            case 1 :
            // The results of these two getInstance calls are discarded.
            SessionProvider.getInstance();
            SdkSettings.getInstance();
            Logger2.log("IBG-BR", "Handle invocation request new bug");
            // The URI is applied before the live bug is touched; a null uri is passed on as is.
            BugReportHelper.applyAttachmentUri(uri);
            // When no live bug exists nothing is recorded, but the dialog and container still
            // start. Otherwise L is replaced with a new empty list, then f receives the fixed
            // label followed by each strArr entry in order. With an empty strArr, only the label
            // is passed.
            if (com.instabug.bug.LiveBugManager.getInstance().bug != null) {
                com.instabug.bug.LiveBugManager.getInstance().bug.L = new ArrayList<>();
                com.instabug.bug.LiveBugManager.getInstance().bug.f("Report a problem");
                for (String str2 : strArr) {
                    com.instabug.bug.LiveBugManager.getInstance().bug.f(str2);
                }
            }
            BugReportHelper.cancelViewInspection();
            context.startActivity(InstabugDialogActivity.newIntent(context, null, null, null, true));
            openReportingContainer(context);
            return;

            case 0:
            SessionProvider.getInstance();
            SdkSettings.getInstance();
            Logger2.log("IBG-BR", "Handle invocation ask a question ");
            BugReportHelper.applyAttachmentUri(uri);
            if (com.instabug.bug.LiveBugManager.getInstance().bug != null) {
                com.instabug.bug.LiveBugManager.getInstance().bug.L = new ArrayList<>();
                com.instabug.bug.LiveBugManager.getInstance().bug.f("Ask a Question");
                for (String str2 : strArr) {
                    com.instabug.bug.LiveBugManager.getInstance().bug.f(str2);
                }
            }
            BugReportHelper.cancelViewInspection();
            context.startActivity(InstabugDialogActivity.newIntent(context, null, null, null, true));
            openReportingContainer(context);
            return;

            // Reached for every type other than 0 and 1.
            default:
            SessionProvider.getInstance();
            SdkSettings.getInstance();
            Logger2.log("IBG-BR", "Handle invocation request new feedback");
            BugReportHelper.applyAttachmentUri(uri);
            if (com.instabug.bug.LiveBugManager.getInstance().bug != null) {
                com.instabug.bug.LiveBugManager.getInstance().bug.L = new ArrayList<>();
                com.instabug.bug.LiveBugManager.getInstance().bug.f("Suggest an Improvement");
                for (String str3 : strArr) {
                    com.instabug.bug.LiveBugManager.getInstance().bug.f(str3);
                }
            }
            BugReportHelper.cancelViewInspection();
            context.startActivity(InstabugDialogActivity.newIntent(context, null, null, null, true));
            // The container intent is built inline because openReportingContainer would send 162
            // for this type, while feedback needs 161.
            Intent intent5 = new Intent(context, ReportingContainerActivity.class);
            intent5.putExtra("com.instabug.library.process", 161);
            // FLAG_ACTIVITY_NEW_TASK, then FLAG_ACTIVITY_NO_ANIMATION
            intent5.setFlags(268435456);
            intent5.addFlags(65536);
            context.startActivity(intent5);
}
    }

    /**
     * The localized resource string is resolved first and passed with the type's StringKey to
     * customTextOr, whose return value becomes the description.
     */
    public final String getDescription(Context context) {
        switch (this.type) {
            case 1 :
            return com.bumptech.glide.d_2.customTextOr(StringKey.REPORT_BUG_DESCRIPTION, LocaleUtils.getLocalizedString(com.instabug.bug.R.string.ib_bug_report_bug_description, context, com.bumptech.glide.d_2.q(context), null));

            case 0:
            return com.bumptech.glide.d_2.customTextOr(StringKey.REPORT_QUESTION_DESCRIPTION, LocaleUtils.getLocalizedString(R.string.ib_bug_report_question_description, context, com.bumptech.glide.d_2.q(context), null));

            default:
            return com.bumptech.glide.d_2.customTextOr(StringKey.REPORT_FEEDBACK_DESCRIPTION, LocaleUtils.getLocalizedString(com.instabug.bug.R.string.ib_bug_report_feedback_description, context, com.bumptech.glide.d_2.q(context), null));
}
    }

    /**
     * Same two-step lookup as getDescription, using the REPORT_BUG, REPORT_QUESTION or
     * REPORT_FEEDBACK key and the matching header resource.
     */
    public final String getTitle(Context context) {
        switch (this.type) {
            case 1 :
            return com.bumptech.glide.d_2.customTextOr(StringKey.REPORT_BUG, LocaleUtils.getLocalizedString(com.instabug.bug.R.string.IBGPromptOptionsReportBug, context, com.bumptech.glide.d_2.q(context), null));

            case 0:
            return com.bumptech.glide.d_2.customTextOr(StringKey.REPORT_QUESTION, LocaleUtils.getLocalizedString(R.string.askAQuestionHeader, context, com.bumptech.glide.d_2.q(context), null));

            default:
            return com.bumptech.glide.d_2.customTextOr(StringKey.REPORT_FEEDBACK, LocaleUtils.getLocalizedString(com.instabug.bug.R.string.instabug_str_feedback_header, context, com.bumptech.glide.d_2.q(context), null));
}
    }

    /**
     * Only type 0 gets process extra 163; every other type, including 1, gets 162, which is why
     * handleInvocation's feedback branch starts the container itself.
     */
    public final void openReportingContainer(Context context) {
        switch (this.type) {
            case 0:
            Intent intent = new Intent(context, ReportingContainerActivity.class);
            intent.putExtra("com.instabug.library.process", 163);
            // These are the same two flag values as in handleInvocation; setFlags replaces any
            // earlier flags, and addFlags then adds the second one.
            intent.setFlags(268435456);
            intent.addFlags(65536);
            context.startActivity(intent);
            return;

            default:
            Intent intent2 = new Intent(context, ReportingContainerActivity.class);
            intent2.putExtra("com.instabug.library.process", 162);
            intent2.setFlags(268435456);
            intent2.addFlags(65536);
            context.startActivity(intent2);
            return;
}
    }
}
