/*
 * Performs one of six user and session updates for a string value, picked by the action code
 * passed to the constructor. Most branches write to the SharedPreferences object held in
 * TaskHolder. Each write is guarded by a non-null context or holder and non-null preferences, and
 * is committed with apply, which updates memory at once and writes to disk in the background.
 * Other branches update event records through EventStore, read anonymous event counts from the
 * database, or hand the value to survey handling.
 */
package app.task2;

import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import app.core3.ErrorLogger;
import app.data2.SurveyActions;
import app.database.schema.DatabaseProvider;
import app.dispatch3.EventRecord;
import app.events.EventStore;
import user.UserIdentity;
import logging.Logger2;
import app.settings2.AppContextHolder;
import app.session.SessionManager;
import sqlite.SessionStateTask;
import app.store.SessionProvider;
import app.store.TaskHolder;
import utils.AppUtils;

public final class UserSessionTask implements AsyncTask {
    public final int action;
    public final String value;

    public UserSessionTask(String value, int action) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Resets the session manager, then rewrites the value's event record with its
                // stored sessionCount kept (0 if none) and the time field set to 0.
                SessionManager.getInstance().reset();
                String value = this.value;
                EventRecord record = EventStore.find(value);
                EventStore.save(new EventRecord(value, record != null ? record.sessionCount : 0, 0L));
                return;
            }

            case 1: {
                // Marks the user as not logged out, then stores value under ib_md5_uuid. Each
                // write is skipped if its own guard fails, without affecting the other.
                // TaskHolder.first must hold a SharedPreferences or the cast throws.
                if (AppContextHolder.getContext() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) TaskHolder.getInstance().first;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putBoolean("ib_is_user_logged_out", false).apply();
                    }
                }
                String value = this.value;
                SessionProvider provider = SessionProvider.getInstance();
                provider.getClass();
                if (TaskHolder.getInstance() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) TaskHolder.getInstance().first;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putString("ib_md5_uuid", value).apply();
                    }
                }
                return;
            }

            case 2: {
                // Logout sequence: the session count is reset to 0, the logged-out flag is set,
                // value is stored as ib_uuid, ib_md5_uuid is removed, and the identity is cleared.
                // insertUserIfEnabled runs last, after every one of these writes is already
                // applied in memory.
                if (AppContextHolder.getContext() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) TaskHolder.getInstance().first;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putInt("ib_sessions_count", 0).apply();
                    }
                }

                if (AppContextHolder.getContext() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) TaskHolder.getInstance().first;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putBoolean("ib_is_user_logged_out", true).apply();
                    }
                }

                String value = this.value;
                SessionProvider provider = SessionProvider.getInstance();
                provider.getClass();
                if (TaskHolder.getInstance() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) TaskHolder.getInstance().first;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putString("ib_uuid", value).apply();
                    }
                }

                if (AppContextHolder.getContext() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) TaskHolder.getInstance().first;
                    if (sharedPreferences != null) {
                        // Putting null removes the ib_md5_uuid entry rather than storing an empty
                        // value.
                        sharedPreferences.edit().putString("ib_md5_uuid", null).apply();
                    }
                }

                UserIdentity.setUserEmail("");
                UserIdentity.setUserName("");
                SessionProvider.getInstance().getClass();
                SessionProvider.setUserLoggedIn(false);
                UserIdentity.clearUserData();
                String value2 = this.value;
                SessionProvider.getInstance().getClass();
                AppUtils.insertUserIfEnabled(SessionProvider.getSessionsCount(), value2);
                return;
            }

            case 3: {
                SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
                // Only rows whose is_anonymous equals 1 are read, as pairs of identifier and
                // logging count.
                String[] columns = {"event_identifier", "event_logging_count"};
                String[] selectionArgs = {"1"};
                HashMap<String, Integer> events = new HashMap<>();
                Cursor cursor = null;

                try {
                    try {
                        cursor = database.query("user_events_logs", columns, "is_anonymous = ? ", selectionArgs, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            int identifierColumn = cursor.getColumnIndex("event_identifier");
                            int countColumn = cursor.getColumnIndex("event_logging_count");
                            while (cursor.moveToNext()) {
                                // A repeated identifier keeps only the count from its last row,
                                // since put overwrites.
                                events.put(cursor.getString(identifierColumn), cursor.getInt(countColumn));
                            }
                        }
                    } catch (Exception e) {
                        // A failure is logged and reported, and the loop below still runs over
                        // whatever rows were read before it.
                        StringBuilder sb = new StringBuilder();
                        sb.append("Retrieving anonymous user events failed due to: ");
                        sb.append(e.getMessage());
                        Logger2.e("IBG-Core", sb.toString());
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Retrieving anonymous user events failed due to: ");
                        sb2.append(e.getMessage());
                        ErrorLogger.report(0, sb2.toString(), e);
                    }
                } catch (Throwable t) {
                    // Errors other than Exception, or ones thrown from the catch block, close the
                    // cursor and the database here and then propagate.
                    if (cursor != null) {
                        cursor.close();
                    }
                    database.close();
                    throw t;
                }
                if (cursor != null) {
                    cursor.close();
                }

                // acquires and releases the database lock
                synchronized (database) {
                }

                // HashMap iteration order is unspecified, so events are handled in no fixed order.
                for (Map.Entry<String, Integer> entry : events.entrySet()) {
                    String eventId = entry.getKey();
                    int count = entry.getValue();
                    // Entries for which c_2.e returns true for the event and value are skipped;
                    // the last argument passed to c_2.d is true when the user is not identified.
                    if (!com.bumptech.glide.c_2.e(eventId, this.value)) {
                        com.bumptech.glide.c_2.d(count, eventId, this.value, !UserIdentity.isUserIdentified());
                    }
                }
                // Called once after the loop, even when no events were found.
                com.bumptech.glide.c_2.c();
                return;
            }

            case 4: {
                // Creates the shared SurveyActions instance on first use, then hands it the value.
                if (SurveyActions.instance == null) {
                    SurveyActions.instance = new SurveyActions(9);
                }
                SurveyActions.instance.onIdle(this.value);
                return;
            }

            default: {
                SessionProvider.getInstance().getClass();
                // The value's stored sessionCount is added to the provider's count: 3 stored plus
                // 5 gives 8, which is inserted and then saved as ib_sessions_count. With no
                // record, the provider's count is used alone.
                int sessionsCount = SessionProvider.getSessionsCount();
                String value = this.value;
                EventRecord record = EventStore.find(value);
                int totalSessions = (record != null ? record.sessionCount : 0) + sessionsCount;
                AppUtils.insertUser(totalSessions, value);
                SessionProvider.getInstance().getClass();
                if (TaskHolder.getInstance() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) TaskHolder.getInstance().first;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putInt("ib_sessions_count", totalSessions).apply();
                    }
                }
            }
        }
    }
}
