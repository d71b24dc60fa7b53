/*
 * Bundles several unrelated behaviours in one class whose integer type, fixed at construction,
 * picks the branch each interface method runs. It is used as a database migration (column
 * additions and table rebuilds), as a session-idle handler (copying anonymous user attributes to a
 * session), as a value mapper (iterator to sequence, or system property lookup) and as a processor
 * that totals log and screenshot sizes for session directories. Two static helpers sit alongside:
 * one builds a club card view holder from the item_club layout, the other returns the shared API
 * service or fails if it is not yet set.
 */
package app.data2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import app.api.ApiClient;
import app.api.ApiService;
import app.binding.ScreenBinding2;
import app.core3.ColumnUtils;
import app.core4.UserAttributeStore;
import app.database.schema.DatabaseProvider;
import app.discounts.feed.ClubCardViewHolder;
import app.exec.TaskCompletionListener;
import app.exec.ThreadPools;
import app.reactive.NullChecks;
import app.userattrs.AppUtils;
import sqlite.SessionStateTask;
import ibg.state.UserAttribute;
import logging.Logger2;
import lu.ValueMapper;
import norlavo.ArtifactProcessor;
import norlavo.ChildFile;
import norlavo.SessionFiles;
import wn.Tracker;
import wn.UserAttributeFilter;
import app.actions.ActionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each overridden method switches on type, and any type value not named in a case falls to that
 * method's default branch, so one instance behaves differently per interface.
 */
public final class SurveyActions implements DatabaseMigration, ArtifactProcessor, TaskCompletionListener, ValueMapper {

    public static SurveyActions instance;

    /**
     * Values with their own case are 0, 1, 2, 3 and the default in migrate, 9 in onIdle, 11 in
     * apply and 24 in toString; process ignores it.
     */
    public final int type;


    public SurveyActions(int i) {
        this.type = i;
    }


    /**
     * Inflates item_club without attaching it, because the RecyclerView attaches item views
     * itself, then resolves every child view the binding needs before building the holder.
     */
    public static ClubCardViewHolder createClubViewHolder(RecyclerView parent, ActionHandler handler) {
        NullChecks.checkParameterNotNull("parent", parent);
        View binding = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club, parent, false);

        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names exactly that view; for example a missing redeemButton leaves i at
        // R.id.redeemButton.
        int i = R.id.actionIcon;
        ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(binding, R.id.actionIcon);
        if (actionIcon != null) {
            i = R.id.counterContainer;
            LinearLayout counterContainer = (LinearLayout) ViewBindings.findChildViewById(binding, R.id.counterContainer);
            if (counterContainer != null) {
                // The layout root must be a FrameLayout or this cast throws ClassCastException; it
                // is passed twice to ScreenBinding2, once as the binding root and once as a view
                // field.
                FrameLayout root = (FrameLayout) binding;
                i = R.id.finePrint;
                TextView finePrint = (TextView) ViewBindings.findChildViewById(binding, R.id.finePrint);
                if (finePrint != null) {
                    i = R.id.finePrintContainer;
                    LinearLayout finePrintContainer = (LinearLayout) ViewBindings.findChildViewById(binding, R.id.finePrintContainer);
                    if (finePrintContainer != null) {
                        i = R.id.finePrintIcon;
                        ImageView finePrintIcon = (ImageView) ViewBindings.findChildViewById(binding, R.id.finePrintIcon);
                        if (finePrintIcon != null) {
                            i = R.id.imageFrameLayout;
                            ConstraintLayout imageFrameLayout = (ConstraintLayout) ViewBindings.findChildViewById(binding, R.id.imageFrameLayout);
                            if (imageFrameLayout != null) {
                                i = R.id.iv_logo;
                                ShapeableImageView ivLogo = (ShapeableImageView) ViewBindings.findChildViewById(binding, R.id.iv_logo);
                                if (ivLogo != null) {
                                    i = R.id.linearLayout2;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(binding, R.id.linearLayout2);
                                    if (linearLayout2 != null) {
                                        i = R.id.redeemButton;
                                        TextView redeemButton = (TextView) ViewBindings.findChildViewById(binding, R.id.redeemButton);
                                        if (redeemButton != null) {
                                            i = R.id.scanFinish;
                                            FrameLayout scanFinish = (FrameLayout) ViewBindings.findChildViewById(binding, R.id.scanFinish);
                                            if (scanFinish != null) {
                                                i = R.id.stateTitle;
                                                TextView stateTitle = (TextView) ViewBindings.findChildViewById(binding, R.id.stateTitle);
                                                if (stateTitle != null) {
                                                    i = R.id.subject;
                                                    TextView subject = (TextView) ViewBindings.findChildViewById(binding, R.id.subject);
                                                    if (subject != null) {
                                                        i = R.id.tv_received;
                                                        TextView tvReceived = (TextView) ViewBindings.findChildViewById(binding, R.id.tv_received);
                                                        if (tvReceived != null) {
                                                            i = R.id.txtThreshold;
                                                            TextView txtThreshold = (TextView) ViewBindings.findChildViewById(binding, R.id.txtThreshold);
                                                            if (txtThreshold != null) {
                                                                i = R.id.underline;
                                                                View underline = ViewBindings.findChildViewById(binding, R.id.underline);
                                                                if (underline != null) {
                                                                    i = R.id.viewDetails;
                                                                    TextView viewDetails = (TextView) ViewBindings.findChildViewById(binding, R.id.viewDetails);
                                                                    if (viewDetails != null) {
                                                                        // Reached only when all sixteen lookups succeeded,
                                                                        // so every view handed to ScreenBinding2 is
                                                                        // non-null.
                                                                        return new ClubCardViewHolder(
                                                                                new ScreenBinding2(
                                                                                        root,
                                                                                        actionIcon,
                                                                                        counterContainer,
                                                                                        root,
                                                                                        finePrint,
                                                                                        finePrintContainer,
                                                                                        finePrintIcon,
                                                                                        imageFrameLayout,
                                                                                        ivLogo,
                                                                                        linearLayout2,
                                                                                        redeemButton,
                                                                                        scanFinish,
                                                                                        stateTitle,
                                                                                        subject,
                                                                                        tvReceived,
                                                                                        txtThreshold,
                                                                                        underline,
                                                                                        viewDetails),
                                                                                handler);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; getResourceName turns the numeric ID in i
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(binding.getResources().getResourceName(i)));
    }

    /**
     * Returns ApiClient.service unchanged when it has been assigned, so callers must set it before
     * the first call.
     */
    public static ApiService getRtService() {
        ApiService apiService = ApiClient.service;
        if (apiService != null) {
            return apiService;
        }
        NullChecks.throwUninitialized("rtService");
        // If throwUninitialized returns instead of throwing, throw null raises a
        // NullPointerException, so this method never returns null.
        throw null;
    }


    /**
     * For type 9 the session ID labels the copied attributes; for other types it is a key removed
     * from the shared task map, and a null ID does nothing.
     */
    @Override
    public final void onIdle(String sessionId) {
        switch (this.type) {
            case 9:
                DatabaseProvider provider = DatabaseProvider.getInstance();
                SessionStateTask task = provider.getDatabase();
                // Selects only rows flagged anonymous; the column indexes are resolved once before
                // iterating so each row is read by position.
                Cursor cursor = task.query("user_attributes_table", null, "is_anonymous=? ", new String[]{"1",}, null);
                List<UserAttribute> attrs;
                if (cursor != null) {
                    int colValue = cursor.getColumnIndex("value");
                    int colKey = cursor.getColumnIndex("key");
                    int colUuid = cursor.getColumnIndex("uuid");
                    int colType = cursor.getColumnIndex("type");
                    // Stays true when at least one row was read or an exception was caught; it
                    // becomes false only when the cursor is empty.
                    boolean releaseDatabase = true;
                    try {
                        try {
                            ArrayList list = new ArrayList();
                            attrs = list;
                            if (cursor.moveToFirst()) {
                                do {
                                    String value = cursor.getString(colValue);
                                    String key = cursor.getString(colKey);
                                    String uuid = cursor.getString(colUuid);
                                    int attrType = cursor.getInt(colType);
                                    // A row is kept when its type is 1 or the filter accepts its
                                    // key and value, so rows with type 0 (the default added by
                                    // migration type 1) depend on the filter.
                                    if (attrType == 1 || UserAttributeFilter.isAllowed(key, value)) {
                                        list.add(new UserAttribute(key, value, uuid, true, attrType));
                                    }
                                } while (cursor.moveToNext());
                            } else {
                                releaseDatabase = false;
                            }
                        } catch (Exception e2) {
                            // A read failure is logged and turns the result into an empty list,
                            // which skips the merge below instead of propagating.
                            Logger2.e("IBG-Core", "an exception has occurred while retrieving user attributes: " + e2.getMessage(), e2);
                            attrs = Collections.emptyList();
                        }
                    } catch (Throwable t) {
                        cursor.close();
                        task.release();
                        throw t;
                    }
                    cursor.close();
                    if (releaseDatabase) {
                        task.release();
                    } else {
                        // without rows the database is only locked here, not released
                        synchronized (task) {
                        }
                    }
                } else {
                    attrs = Collections.emptyList();
                }
                // With no anonymous attributes nothing is written and the preference store is not
                // saved.
                if (!attrs.isEmpty()) {
                    // Anonymous values overwrite stored values with the same key, because they are
                    // put into the map after it is loaded; for example stored plan=free and
                    // anonymous plan=pro yields plan=pro.
                    HashMap prefAttrs = UserAttributeStore.getAll();
                    for (UserAttribute attr : attrs) {
                        prefAttrs.put(attr.key, attr.value);
                    }
                    ArrayList updated = new ArrayList();
                    for (Map.Entry e : (Set<Map.Entry>) prefAttrs.entrySet()) {
                        Object k = e.getKey();
                        Object v = e.getValue();
                        // Every merged pair, including ones that came only from the store, is
                        // written as non-anonymous with type 0 under the given session ID.
                        updated.add(new UserAttribute((String) k, (String) v, sessionId, false, 0));
                    }
                    // The rows are inserted before the store is saved, so both hold the same
                    // merged set once this branch finishes.
                    AppUtils.insertUserAttributes(updated);
                    UserAttributeStore.save();
                }
                return;
            default:
                // The null check avoids passing a null key to the task map's remove.
                if (sessionId != null) {
                    ThreadPools.tasks.remove(sessionId);
                    return;
                }
        }
    }


    /**
     * Type 11 expects a Collection and any other type expects a String; a wrong input type throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.type) {
            case 11:
                Iterator iterator = ((Collection) input).iterator();
                // Iterator.asSequence(): a sequence over the iterator that can be walked only once.
                return kotlin.sequences.SequencesKt.asSequence(iterator);
            default:
                // Returns the JVM system property named by input, or null when it is not set.
                return System.getProperty((String) input);
        }
    }

    /**
     * Sums log and screenshot sizes in bytes across all sessions in the list and returns the total
     * as a Long; an empty list returns 0.
     */
    @Override
    public final Object process(Object input) {
        List files = (List) input;
        // The running total starts at 0L and each session adds its own log size and screenshot
        // size to the previous sum.
        Number total = 0L;
        // The parameter check runs after the cast, so a null input fails here before iteration
        // starts.
        NullChecks.checkParameterNotNull("input", files);
        Iterator iterator = files.iterator();

        while (iterator.hasNext()) {
            SessionFiles file = (SessionFiles) iterator.next();
            long sum = total.longValue();

            File sessionDir = file.sessionDir();
            // logs.txt inside the session directory is preferred; the session's separate logs file
            // is used only when logs.txt does not exist.
            File logsFile = new File(sessionDir, "logs.txt");

            if (!logsFile.exists()) {
                logsFile = null;
            }

            Long logsSize;
            if (logsFile != null) {
                logsSize = logsFile.length();
            } else {
                // When neither logs file exists the session contributes 0 bytes of logs.
                File fallbackLogsFile = file.logsFile();

                if (!fallbackLogsFile.exists()) {
                    fallbackLogsFile = null;
                }

                long length;
                if (fallbackLogsFile == null) {
                    length = 0L;
                } else {
                    length = fallbackLogsFile.length();
                }

                logsSize = length;
            }

            Long totalSize = null;
            // The screenshots directory is measured by summing its files' lengths; for example
            // files of 300 and 500 bytes give 800.
            File dir = new ChildFile(file.sessionDir(), "screenshots");
            if (!dir.exists()) {
                dir = null;
            }

            if (dir != null) {
                File[] screenshotFiles = dir.listFiles();
                // listFiles returns null on an I/O error or when the path is not a directory,
                // which leaves totalSize null and sends the code to the zip fallback.
                if (screenshotFiles != null) {
                    long sizeSum = 0L;
                    for (File f : screenshotFiles) {
                        sizeSum += f.length();
                    }
                    totalSize = sizeSum;
                }
            }

            Long sizeTmp;
            // An existing but empty directory gives 0, not null, so the zip is consulted only when
            // the directory is missing or unreadable.
            if (totalSize == null) {
                File fallbackScreenshotsFile = file.screenshotsZip();
                if (!fallbackScreenshotsFile.exists()) {
                    fallbackScreenshotsFile = null;
                }
                if (fallbackScreenshotsFile == null) {
                    sizeTmp = 0L;
                } else {
                    sizeTmp = fallbackScreenshotsFile.length();
                }
            } else {
                sizeTmp = totalSize;
            }

            // For example logs.txt of 1200 bytes with the 800-byte screenshots above adds 2000 to
            // the running total.
            total = logsSize + sizeTmp + sum;
        }

        return total;
    }


    /**
     * Each type is one schema step, run against the open database passed in.
     */
    @Override
    public final void migrate(SQLiteDatabase database) {
        switch (this.type) {
            case 0:
                if (database != null) {
                    // The two %s placeholders for column name and type are adjacent, so the result
                    // reads ALTER TABLE anrs_table ADD COLUMN uuid TEXT DEFAULT NULL.
                    String migrateAnrsTable = String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL", Arrays.copyOf(new Object[]{"anrs_table", "uuid", " TEXT", }, 3));
                    NullChecks.throwNpeNotNullMessage("format(this, *args)", migrateAnrsTable);
                    // SQLite rejects adding a column that already exists, so this branch must run
                    // only on a schema without these uuid columns.
                    database.execSQL(migrateAnrsTable);

                    String migrateCrashesTable = String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL", Arrays.copyOf(new Object[]{"crashes_table", "uuid", " TEXT", }, 3));
                    NullChecks.throwNpeNotNullMessage("format(this, *args)", migrateCrashesTable);
                    database.execSQL(migrateCrashesTable);

                    String migrateNdkCrashesTable = String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL", Arrays.copyOf(new Object[]{"ndk_crashes_table", "uuid", " TEXT", }, 3));
                    NullChecks.throwNpeNotNullMessage("format(this, *args)", migrateNdkCrashesTable);
                    database.execSQL(migrateNdkCrashesTable);

                    // Existing apm session rows receive V2 as their core_session_version through
                    // the column default.
                    database.execSQL("ALTER TABLE apm_session_table ADD COLUMN core_session_version  TEXT DEFAULT 'V2'");
                }
                return;
            case 1:
                // Existing rows get type 0, which the attribute copy in onIdle treats as needing
                // the filter check.
                database.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
                return;
            case 2:
                // The statements are given in the order create, copy, drop, rename; the copy reads
                // surveys_table, so it has to come before the drop. in_app_rating is absent from
                // the copy's column list, so copied rows take its default 0.
                k2_2.B(database, "CREATE TABLE IF NOT EXISTS surveys_table_temp ( survey_id INTEGER PRIMARY KEY," +
                        "survey_type INTEGER," +
                        "in_app_rating INTEGER DEFAULT 0 ," +
                        "survey_title TEXT," +
                        "survey_token TEXT," +
                        "conditions_operator TEXT," +
                        "answered INTEGER," +
                        "dismissed_at INTEGER," +
                        "shown_at INTEGER," +
                        "isCancelled INTEGER," +
                        "attemptCount INTEGER," +
                        "eventIndex INTEGER," +
                        "shouldShowAgain INTEGER," +
                        "paused INTEGER," +
                        "sessionCounter INTEGER," +
                        "questions TEXT," +
                        "thanks_list TEXT," +
                        "targetAudiences TEXT," +
                        "customAttributes TEXT," +
                        "userEvents TEXT," +
                        "surveyState TEXT," +
                        "surveyTargeting TEXT," +
                        "surveyTriggerEvent TEXT," +
                        "isLocalized BOOLEAN," +
                        "currentLocale TEXT," +
                        "supportedLocales TEXT)", "INSERT INTO surveys_table_temp(survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale) SELECT survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale FROM surveys_table", "DROP TABLE IF EXISTS surveys_table", "ALTER TABLE surveys_table_temp RENAME TO surveys_table");
                return;
            case 3:
                // Dropping these four tables discards their stored rows; the recreate statements
                // that follow rebuild them empty with uuid already present.
                k2_2.B(database, "DROP TABLE IF EXISTS crashes_table", "DROP TABLE IF EXISTS anrs_table", "DROP TABLE IF EXISTS bugs_table", "DROP TABLE IF EXISTS ndk_crashes_table");
                // crashes_table is recreated with a level column, so the default branch's
                // hasColumn check finds it afterwards and adds nothing.
                k2_2.B(database, "CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT," +
                        "temporary_server_token TEXT," +
                        "type TEXT," +
                        "message TEXT," +
                        "state TEXT," +
                        "bug_state TEXT," +
                        "view_hierarchy TEXT," +
                        "categories_list TEXT )", "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT," +
                        " temporary_server_token TEXT," +
                        " crash_message TEXT," +
                        " crash_state TEXT," +
                        " state TEXT," +
                        " handled INTEGER," +
                        " retry_count INTEGER," +
                        "threads_details TEXT," +
                        "fingerprint TEXT DEFAULT NULL," +
                        "level INTEGER DEFAULT NULL," +
                        "uuid TEXT DEFAULT NULL)", "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT," +
                        " anr_main_thread_data TEXT," +
                        " anr_rest_of_threads_data TEXT," +
                        " anr_upload_state INTEGER," +
                        " temporary_server_token TEXT," +
                        " state TEXT," +
                        " long_message TEXT DEFAULT \"\", uuid TEXT DEFAULT NULL)", "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY," +
                        "crash_stack_trace TEXT," +
                        "temp_server_token TEXT," +
                        "sync_state INTEGER default 0," +
                        "state_file TEXT," +
                        "uuid TEXT DEFAULT NULL)");
                Tracker.track("crash_state");
                return;
            default:
                // The database must not be null here, unlike type 0, which simply skips a null
                // database.
                NullChecks.checkParameterNotNull("db", database);
                // Checking for the column first lets this branch run more than once without the
                // duplicate column error that ALTER TABLE would raise.
                if (!ColumnUtils.hasColumn(database, "crashes_table", "level")) {
                    database.execSQL("ALTER TABLE crashes_table ADD COLUMN level INTEGER DEFAULT NULL");
                    ContentValues levelValues = new ContentValues();
                    levelValues.put("level", 2);
                    // Only rows with handled = 1 get level 2; all other existing rows keep the
                    // NULL default.
                    database.update("crashes_table", levelValues, "handled = ?", new String[]{"1"});
                    return;
                }
                return;
        }
    }

    /**
     * Only type 24 has a fixed label; every other type returns Object's default class name and
     * hash form.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 24:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}
