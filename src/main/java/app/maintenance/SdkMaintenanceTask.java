package app.maintenance;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import app.data2.DatabaseMigration;
import app.database.schema.AnnouncementListener;
import app.database.schema.DatabaseProvider;
import app.exec.ThreadPools;
import app.core3.SurveyUtils;
import app.settings2.InstabugSdk;
import app.tabs.EnabledToggle;
import app.tabs.FileUtils;
import errors.ErrorListener;
import functions.Mapper;
import functions.Filter;
import chat.ChatsChangedEvent;
import database.DatabaseHelper;
import features.FeatureFlags;
import logging.Logger2;
import events.SurveyInteraction;

import sqlite.SessionStateTask;
import storage.StorageDirs;
import storage.Tracker;
import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;
import tracing.TraceLogger;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Bundles several small callbacks, including database migrations, a view filter, an error logger,
 * a feature toggle and a survey reset, behind one class whose type value picks the behaviour for
 * the switch-based methods. migrate runs one schema step per type, and apply and toString vary
 * with type, while the other callbacks act the same for every instance. clearSdkData is a separate
 * routine that deletes stored files, preferences entries, the database and logs, using the
 * application context from InstabugSdk.
 */
public final class SdkMaintenanceTask implements DatabaseMigration, ErrorListener, EnabledToggle, Mapper, AnnouncementListener, Filter {
    // Selects which of the shared callback behaviours this instance performs.
    public final int type;

    public SdkMaintenanceTask(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(Object review) {
        return true;
    }

    /**
     * Only type 11 changes its input; every other type returns the argument unchanged.
     */
    @Override
    public final Object apply(Object view) {
        switch (type) {
            case 11:
                // Keeps only the views that do not belong to the SDK itself.
                Collection collection = (Collection) view;
                // A LinkedHashSet keeps the views in their original order and drops any that
                // appear twice.
                Collection viewNamesList = new LinkedHashSet();
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    View view2 = (View) iterator.next();
                    if (!view2.getClass().getName().startsWith("com.instabug")) {
                        viewNamesList.add(view2);
                    }
                }
                return viewNamesList;
            default:
                return view;
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Forwards the flag to the shared FeatureFlags instance.
        FeatureFlags.getInstance().setEnabled(enabled);
    }

    @Override
    public final void onAnnouncementShown(String announcementId) {
        List<SurveyAnswers> surveyList = d_2.d();
        if (!surveyList.isEmpty()) {
            SurveyUtils.updateSurveys(surveyList, announcementId);
            Iterator<SurveyAnswers> it = surveyList.iterator();
            while (it.hasNext()) {
                SurveyAnswers surveyAnswers = it.next();
                // The existing history object is kept but its events are replaced by a new empty
                // list, then it is attached to a fresh interaction, so past history survives while
                // recorded events are cleared.
                SurveyInteraction.History result = surveyAnswers.interaction.history;
                result.events = new ArrayList<>();
                (surveyAnswers.interaction = new SurveyInteraction()).history = result;
                Iterator<SurveyQuestion> it2 = surveyAnswers.questions.iterator();
                while (it2.hasNext()) {
                    SurveyQuestion surveyQuestion = it2.next();
                    // Clearing the answer and setting answeredAt to 0 marks each question as
                    // unanswered.
                    surveyQuestion.answer = null;
                    surveyQuestion.answeredAt = 0L;
                }
            }
            // The reset list is passed on asynchronously, so this method returns before that work
            // runs.
            ThreadPools.getExecutor("surveys-db-executor").execute(new ChatsChangedEvent(surveyList));
        }
    }

    /**
     * Each step checks for a context on its own, so a missing context skips only the steps that
     * need it, while the Tracker reset and removal always run.
     */
    public final void clearSdkData() {
        Context context = InstabugSdk.getContext();
        if (context != null) {
            File file = Tracker.getFile(context);
            if (file.exists()) {
                // Contents are removed first because File.delete does not remove a directory that
                // still has entries.
                FileUtils.deleteContents(file);
                file.delete();
            }
        }
        Context context2 = InstabugSdk.getContext();
        if (context2 != null) {
            File ibgDirectory = Tracker.getBackupFile(context2);
            if (ibgDirectory.exists()) {
                FileUtils.deleteContents(ibgDirectory);
                ibgDirectory.delete();
            }
        }
        Tracker.reset();
        Tracker.remove("non_fatal_state");
        Context context3 = InstabugSdk.getContext();
        if (context3 != null) {
            // Holding the provider lock keeps other users from reopening the database while it is
            // closed and deleted. The open handle is closed and nulled before the file is deleted,
            // so no stale reference remains.
            synchronized (DatabaseProvider.getLock()) {
                SessionStateTask sessionStateTask = DatabaseProvider.state;
                SQLiteDatabase database = (SQLiteDatabase) sessionStateTask.database;
                if (database != null) {
                    database.close();
                    sessionStateTask.database = null;
                }
                context3.deleteDatabase(((SQLiteOpenHelper) sessionStateTask.helper).getDatabaseName());
            }
            // After the main database file is gone, the helper's own data and the trace logs are
            // cleared for the same context.
            DatabaseHelper.getInstance().clear(context3);
            TraceLogger traceLogger = TraceLogger.instance;
            traceLogger.getLogger().clearLogs(context3);
        }
    }

    @Override
    public final void migrate(SQLiteDatabase database) {
        // Each type stands for one schema step: 1 adds a column, 2 wipes report tables and
        // attachments, 3 creates attribute tables, and any other type runs the experiment and
        // cleanup statements.
        switch (type) {
            case 1:
                database.execSQL("ALTER TABLE user ADD COLUMN last_seen INTEGER DEFAULT 0");
                return;
            case 2:
                Logger2.debug("IBG-Core", "migration 20_21");
                // Without a context the whole step is skipped; with a context but a null database,
                // only the attachment directory is cleared.
                if (InstabugSdk.getContext() != null) {
                    if (database != null) {
                        Logger2.debug("IBG-Core", "clearBugsAndCrashesTables");
                        database.execSQL("DELETE FROM crashes_table");
                        database.execSQL("DELETE FROM bugs_table");
                    }
                    Context context2 = InstabugSdk.getContext();
                    Logger2.debug("IBG-Core", "clearInstabugAttachmentDirectory started");
                    File attachmentsDirectory = StorageDirs.getAttachmentDir(context2);
                    // A null attachment directory ends the step with nothing to delete.
                    if (attachmentsDirectory != null) {
                        StorageDirs.deleteDir(attachmentsDirectory);
                        Logger2.debug("IBG-Core", "clearInstabugAttachmentDirectory finished");
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // IF NOT EXISTS lets this step run again without failing, and the cascade removes
                // attribute rows when their parent log row is deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )");
                database.execSQL("CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )");
                return;
            default:
                // A null database makes this branch do nothing.
                if (database != null) {
                    k2_2.B(database,
                            "CREATE TABLE IF NOT EXISTS apm_experiment ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array BLOB,session_id INTEGER UNIQUE , CONSTRAINT session_id_foreign_key FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )",
                            "ALTER TABLE apm_session_meta_data ADD COLUMN experiments_total_count  INTEGER DEFAULT 0",
                            "DROP TABLE IF EXISTS sdk_api", "DROP TABLE IF EXISTS sdk_event");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Object error) {
        // The argument is cast to Throwable, so a value of any other kind throws a
        // ClassCastException here.
        Logger2.error("IBG-Core", "Error while starting session profiler", (Throwable) error);
    }

    @Override
    public final String toString() {
        // Type 25 reports itself as "IdentityFunction"; other types use the default Object text.
        switch (type) {
            case 25:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    /**
     * The second argument is accepted but not stored; only the type is kept.
     */
    public SdkMaintenanceTask(int type, Object argument) {
        this.type = type;
    }
}
