package com.torlarel.app.activity;

import user.UserIdentity;

/**
 * One Runnable class for small deferred jobs; kind picks the job, and first and second hold its
 * two values. Kind 23 (NavigationBaseActivity.onCreate, run through the SDK's API executor as
 * "Instabug.identifyUser"): identifies the app's user to the bug-reporting SDK, first being the
 * device id used as the name and second the e-mail, empty when the stored one is not valid.
 */
public final class StoreDetailItemBinding implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public StoreDetailItemBinding(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 23:
                UserIdentity.identify((String) first, (String) second);
                return;
            case 19: {
                // Deletes the APM sessions in the list (sessions or their ids) in one statement.
                java.util.List sessions = (java.util.List) second;
                if (sessions.isEmpty()) {
                    return;
                }
                String[] ids = new String[sessions.size()];
                StringBuilder placeholders = new StringBuilder();
                for (int i = 0; i < ids.length; i++) {
                    Object session = sessions.get(i);
                    ids[i] = session instanceof apm.SessionData ? ((apm.SessionData) session).id : String.valueOf(session);
                    placeholders.append(i == 0 ? "?" : ",?");
                }
                app.database.schema.DatabaseProvider.getInstance().openDatabase()
                        .delete("apm_session_table", "session_id IN (" + placeholders + ")", ids);
                return;
            }
            default:
                throw new IllegalStateException("Unknown job kind " + kind);
        }
    }

    /** Runs the job on the calling thread. */
    public final void execute() {
        run();
    }
}
