/*
 * Gathers unrelated helpers behind one class: batching sessions into transfer objects with shared
 * fields hoisted out, inflating two recycler-view item layouts, zipping a session's screenshots,
 * filtering a string map, running schema migrations, recording the outcome of a network check in
 * SettingsHolder, and saving a fetch time to preferences. The int type chosen at construction
 * steers only migrate and toString, and every other method ignores it. The static helpers need no
 * instance, while getInstance lazily creates and keeps one shared instance of type 11. Apart from
 * that static instance and the singletons the methods write to, no state passes between methods.
 */
package app.data2;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.good2go.app.R;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.RequestResponse;
import com.torlarel.app.listItem.FuelRewardItem;

import norlavo.ArtifactProcessor;
import norlavo.ChildFile;
import norlavo.SessionFileUtils;
import norlavo.SessionFiles;

import network.AppTokenProvider;
import network.ResultListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.io.CloseableKt;
import app.core3.ColumnUtils;
import kotlin.io.ByteStreamsKt;

import logging.Logger2;

import app.settings2.ReflectionUtils;

import app.binding.BarcodeItemBinding;
import app.binding.PriceGroupBinding;
import app.binding.PriceItemBinding2;


import app.core4.KeyTypes;

import storage.StorageDirs;

import app.reactive.NullChecks;

import tokenmapping.TokenMappingConfigs;

import flags.FlagSource;

import app.settings.SettingsHolder;

import app.instabug.core2.ServiceLocator;


import annotations.SessionProperty;

import lookup.FieldLookup;

import keys.SessionKeys;

import kotlin.io.FilesKt;

import errors.ExceptionReporter;

import functions.ValueConsumer;

import app.discounts.feed.FuelRewardViewHolder;
import app.discounts.feed.PriceViewHolder2;

/**
 * Each interface method stands on its own, so the behaviour a caller gets depends on which
 * interface it calls through, plus type for migrate and toString.
 */
public final class AppDispatcher implements DatabaseMigration, ExceptionReporter, AppTokenProvider, ArtifactProcessor, ResultListener, ValueConsumer {
    // Selects which of the implemented behaviours this instance performs.
    public final int type;
    /**
     * Filled on the first getInstance call and reused afterwards; being public and not final, it
     * can also be assigned directly.
     */
    public static AppDispatcher instance;

    public AppDispatcher(int type) {
        this.type = type;
    }

    // Groups sessions into batches; fields equal across a whole batch are sent once as shared values.
    public static ArrayList toSessionDtos(int i, List list) {
        // Splits the list into chunks of at most i sessions, and an i below 1 is raised to 1, so i
        // = 0 puts each session in its own batch. For 5 sessions and i = 2 the chunks hold 2, 2
        // and 1 sessions. A null or empty list yields no chunks and an empty result.
        List emptyList = list != null && !list.isEmpty() ? kotlin.collections.CollectionsKt.chunked(list, Math.max(1, i))
                : Collections.emptyList();
        ArrayList arrayList = new ArrayList<>();
        for (List list2 : (List<List>) emptyList) {
            SessionsBatchDTO sessionsBatchDtoOf;
            // A chunk with one session maps straight to a DTO with no shared fields, while chunks
            // of two or more take the default branch, which compares fields.
            switch (list2.size()) {
                case 0:
                    sessionsBatchDtoOf = SessionMapper.toDTO(Collections.emptyMap(), Collections.emptyList());
                    break;
                case 1:
                    sessionsBatchDtoOf = SessionMapper.toDTO(SessionMapper.toRemoteEntity((CoreSession) list2.get(0)));
                    break;
                default: {
                    // The first session is the reference, and a field becomes shared only if every
                    // later session holds an equal value for it.
                    CoreSession coreSession = (CoreSession) list2.get(0);
                    List subList = list2.subList(1, list2.size());
                    HashMap<String, Object> commonFields = new HashMap<>();
                    // The label lets any mismatch in the inner loop jump to the next field of the
                    // reference session without recording the current one.
                    fields:
                    for (Field field : coreSession.getClass().getDeclaredFields()) {
                        field.setAccessible(true);
                        // Only fields carrying SessionProperty take part, and the per-session pass
                        // below applies the same filter.
                        if (field.getAnnotation(SessionProperty.class) != null) {
                            for (CoreSession otherSession : (List<CoreSession>) subList) {
                                Class otherClass = otherSession.getClass();
                                String name = field.getName();
                                // The matching field on the other session is looked up by name
                                // through ReflectionUtils.fieldCache, and if no entry comes back
                                // the field cannot be shared.
                                FieldLookup lookup = new FieldLookup(otherClass, 3, name);
                                Field otherField = (Field) ReflectionUtils.fieldCache.get(lookup);
                                if (otherField == null) {
                                    continue fields;
                                }
                                Object value = ReflectionUtils.getValue(field, coreSession);
                                Object otherValue = ReflectionUtils.getValue(otherField, otherSession);
                                // A null reference value never counts as equal, so a field that is
                                // null in the first session is never shared. Example: values 7, 7,
                                // 7 across three sessions make the field shared, while 7, 7, 8
                                // keeps it per-session.
                                if (value != null && value.equals(otherValue)) {
                                    continue;
                                }
                                continue fields;
                            }
                            // The shared key is built with the first session's isUsersPageEnabled
                            // flag, but the per-session pass builds keys with each session's own
                            // flag. A session whose key comes out different from the shared one
                            // therefore still sends its own value.
                            String key = SessionKeys.keyFor(field, coreSession.isUsersPageEnabled());
                            Object value = ReflectionUtils.getValue(field, coreSession);
                            if (value != null) {
                                commonFields.put(key, value);
                            }
                        }
                    }
                    ArrayList<SessionRemoteEntity> remoteEntities = new ArrayList<>();
                    // Every session in the chunk, the first one included, gets an entity keyed by
                    // its id that carries only the keys not already in commonFields.
                    for (CoreSession session : (List<CoreSession>) list2) {
                        Set<String> commonKeys = commonFields.keySet();
                        HashMap<String, Object> ownFields = new HashMap<>();
                        for (Field field : session.getClass().getDeclaredFields()) {
                            field.setAccessible(true);
                            if (field.getAnnotation(SessionProperty.class) != null) {
                                String key = SessionKeys.keyFor(field, session.isUsersPageEnabled());
                                if (!commonKeys.contains(key)) {
                                    Object value = ReflectionUtils.getValue(field, session);
                                    // Null values are dropped, so a key found in neither map
                                    // stands for a null value.
                                    if (value != null) {
                                        ownFields.put(key, value);
                                    }
                                }
                            }
                        }
                        remoteEntities.add(SessionMapper.toRemoteEntity(session.getId(), ownFields));
                    }
                    // Shared values travel once on the batch, and each session's remaining values
                    // travel in its entity.
                    sessionsBatchDtoOf = SessionMapper.toDTO(commonFields, remoteEntities);
                    break;
                }
            }
            // Only a chunk that holds sessions gets a production usage, read from the CoreSession
            // that k2_2.s returns for that chunk.
            if (!list2.isEmpty()) {
                sessionsBatchDtoOf.setProductionUsage(((CoreSession) k2_2.s(list2, 1)).getProductionUsage());
            }
            arrayList.add(sessionsBatchDtoOf);
        }
        return arrayList;
    }

    /**
     * Adds root and then, depth first, every descendant view to visited. A child group is added
     * once as a child and again as the root of the recursive call, but the set keeps only the
     * first insertion, so each view appears once and in pre-order.
     */
    public static void collectViews(ViewGroup root, LinkedHashSet visited) {
        visited.add(root);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            visited.add(child);
            if (child instanceof ViewGroup) {
                collectViews((ViewGroup) child, visited);
            }
        }
    }

    /**
     * Lazily builds the shared instance with type 11, which migrate handles in its default branch
     * and toString prints with Object's default.
     */
    public static AppDispatcher getInstance() {
        if (instance == null) {
            instance = new AppDispatcher(11);
        }
        return instance;
    }

    /**
     * viewType 1 inflates the group layout into a PriceGroupBinding, and any other value inflates
     * the item layout. The same viewType goes to the holder so it knows which binding it holds.
     * The view is inflated without attaching it to parent, as a RecyclerView adapter requires.
     */
    public static PriceViewHolder2 inflatePriceItem(RecyclerView parent, boolean isGroup, int viewType) {
        NullChecks.checkParameterNotNull("parent", parent);
        ViewDataBinding binding;
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = (PriceGroupBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_price_1, parent, false);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = (PriceItemBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_price_2, parent, false);
        }
        NullChecks.throwNpeNotNullMessage("inflate(...)", binding);
        return new PriceViewHolder2(binding, viewType);
    }

    /**
     * Inflates the fuel card without attaching it, then resolves each required child by id in a
     * fixed order.
     */
    public static FuelRewardViewHolder inflateFuelCard(RecyclerView parent) {
        NullChecks.checkParameterNotNull("parent", parent);
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuel_card, parent, false);
        // i always holds the id currently being looked up, so when any lookup returns null the
        // nesting falls through to the throw with that id. Example: if curr_disc_txt is missing, i
        // equals R.id.curr_disc_txt and the message names that resource.
        int i = R.id.basket_container;
        CardView cardView2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.basket_container);
        if (cardView2 != null) {
            i = R.id.cardView;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cardView);
            if (cardView != null) {
                i = R.id.curr_disc_txt;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.curr_disc_txt);
                if (textView != null) {
                    i = R.id.current_amount;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.current_amount);
                    if (textView2 != null) {
                        i = R.id.discount;
                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.discount);
                        if (textView3 != null) {
                            i = R.id.discount_recent;
                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.discount_recent);
                            if (textView4 != null) {
                                i = R.id.donut_progress;
                                DonutProgress donutProgress = (DonutProgress) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.donut_progress);
                                if (donutProgress != null) {
                                    i = R.id.fine_print;
                                    TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.fine_print);
                                    if (textView5 != null) {
                                        i = R.id.fine_print_basket;
                                        TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.fine_print_basket);
                                        if (textView6 != null) {
                                            i = R.id.fine_print_label;
                                            TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.fine_print_label);
                                            if (textView7 != null) {
                                                // The inflated root itself is cast to FuelRewardItem
                                                // and goes into the binding twice, once as the root
                                                // and once as a named view.
                                                FuelRewardItem fuelRewardItem = (FuelRewardItem) root;
                                                i = R.id.label;
                                                TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.label);
                                                if (textView8 != null) {
                                                    i = R.id.label_recent;
                                                    TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.label_recent);
                                                    if (textView9 != null) {
                                                        i = R.id.ll_price;
                                                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ll_price);
                                                        if (linearLayout != null) {
                                                            i = R.id.ll_recent;
                                                            LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ll_recent);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.max_amount;
                                                                TextView textView10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.max_amount);
                                                                if (textView10 != null) {
                                                                    i = R.id.recent_activity_container;
                                                                    CardView cardView3 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recent_activity_container);
                                                                    if (cardView3 != null) {
                                                                        i = R.id.textView5;
                                                                        TextView textView11 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textView5);
                                                                        if (textView11 != null) {
                                                                            i = R.id.tv_more;
                                                                            TextView textView12 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_more);
                                                                            if (textView12 != null) {
                                                                                i = R.id.view_top_border;
                                                                                // view_top_border must exist, but it is not stored
                                                                                // in the binding.
                                                                                if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.view_top_border) != null) {
                                                                                    return new FuelRewardViewHolder(new BarcodeItemBinding(fuelRewardItem, cardView2, cardView, textView, textView2, textView3, textView4, donutProgress, textView5, textView6, textView7, fuelRewardItem, textView8, textView9, linearLayout, linearLayout2, textView10, cardView3, textView11, textView12));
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
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the failing id into a resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onSuccess(Object result) {
        // Any response counts as a finished check, so featureShown becomes true. featureEnabled is
        // true only for code 200, so a 204 or a 404 leaves it false.
        RequestResponse response = (RequestResponse) result;
        Logger2.logDebug(ServiceLocator.class.getSimpleName(), "checkingIsLiveApp succeeded, Response code: " + response.getResponseCode());
        SettingsHolder.getInstance().featureShown = true;
        SettingsHolder.getInstance().featureEnabled = response.getResponseCode() == 200;
    }

    @Override
    public final void onError(Object error) {
        Throwable th = (Throwable) error;
        // A FileNotFoundException gets a fixed message and any other throwable is logged through
        // its toString. Both flags are then set, so the check counts as finished with the feature
        // off.
        Logger2.logError("IBG-Surveys", th instanceof FileNotFoundException ? "Couldn't find this app on playstore" : "checkingIsLiveApp got error: " + th.toString());
        SettingsHolder.getInstance().featureEnabled = false;
        SettingsHolder.getInstance().featureShown = true;
    }

    /**
     * Copies the entries whose key KeyTypes.typeOf does not classify as 1 and that
     * StorageDirs.isAllowed accepts. A null map gives an empty map. Keys and values are cast to
     * String, so any other type throws ClassCastException.
     */
    public final Object filterEntries(Object o) {
        HashMap inputMapping = (HashMap) o;
        HashMap hashMap = new HashMap<>();
        if (inputMapping != null) {
            for (Map.Entry entry : (Set<Map.Entry>) inputMapping.entrySet()) {
                if (KeyTypes.typeOf((String) entry.getKey()) != 1 && StorageDirs.isAllowed((String) entry.getKey(), (String) entry.getValue())) {
                    hashMap.put((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        return hashMap;
    }

    // Packs the session's screenshots into a zip file and then deletes the screenshots directory.
    @Override
    public final Object process(Object o) throws IOException {
        SessionFiles input = (SessionFiles) o;
        NullChecks.checkParameterNotNull("input", input);
        // listFiles returns null when the screenshots directory is missing or cannot be read, and
        // then nothing is written or deleted.
        File[] listFiles = new ChildFile(input.sessionDir(), "screenshots").listFiles();
        if (listFiles != null) {
            ArrayList arrayList;
            ArrayList screenshots = new ArrayList();
            int len2 = listFiles.length;
            int i = 0;
            while (i < len2) {
                File candidate = listFiles[i];
                i++;
                // Subdirectories are skipped, so only plain files are zipped, each under its bare
                // file name.
                if (!candidate.isDirectory()) {
                    screenshots.add(candidate);
                }
            }
            // An empty list becomes null, so a directory holding no files is left in place and no
            // zip is created.
            if (screenshots.isEmpty()) {
                arrayList = null;
            }
            else {
                arrayList = screenshots;
            }

            if (arrayList != null) {
                File zipFile = input.screenshotsZip();
                File parentFile = zipFile.getParentFile();
                // The parent directory and then the zip file are created first if they are
                // missing.
                if (parentFile != null) {
                    if (!parentFile.exists()) {
                        SessionFileUtils.createDirectory(parentFile);
                    }
                }

                if ((zipFile.exists() ? zipFile : null) == null) {
                    SessionFileUtils.createFile(zipFile);
                }

                // FileOutputStream truncates an existing zip, so its earlier contents are replaced
                // rather than appended to.
                FileOutputStream fileOutputStream = new FileOutputStream(zipFile);
                ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
                try {
                    Iterator iterator = arrayList.iterator();

                    while (iterator.hasNext()) {
                        File file2 = (File) iterator.next();
                        FileInputStream fileInputStream = new FileInputStream(file2);
                        // The entry is opened before the copy so the bytes are written under this
                        // file's name.
                        zipOutputStream.putNextEntry(new ZipEntry(file2.getName()));

                        try {
                            // Copies with a 1024-byte buffer. On failure the input stream is
                            // closed with the error attached and the error is rethrown, which ends
                            // the loop.
                            ByteStreamsKt.copyTo(fileInputStream, zipOutputStream, 1024);
                        }
                        catch (Throwable copyError) {
                            CloseableKt.closeFinally(fileInputStream, copyError);
                            throw copyError;
                        }
                        CloseableKt.closeFinally(fileInputStream, null);
                    }
                }
                catch (Throwable zipError) {
                    // Closing the zip stream also closes the file stream beneath it. On an error
                    // the zip is closed and the exception leaves process, so the screenshots stay
                    // on disk.
                    CloseableKt.closeFinally(zipOutputStream, zipError);
                    throw zipError;
                }
                CloseableKt.closeFinally(zipOutputStream, null);

                // Reached only after every file was written and the zip was closed.
                FilesKt.deleteRecursively(new ChildFile(input.sessionDir(), "screenshots"));
                return Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final String provideToken() {
        // Asks TokenMappingConfigs on every call; nothing is cached here.
        return TokenMappingConfigs.INSTANCE.getMappedAppToken2();
    }

    @Override
    public final void reportError(Exception exception) {
        // Logs the exception's simple class name as the message, with the exception itself
        // attached.
        Logger2.logException("IBG-Core", exception.getClass().getSimpleName(), exception);
    }

    @Override
    public final void migrate(SQLiteDatabase db) {
        // type picks one migration step, and any unmatched type, such as 11 from getInstance, runs
        // the default statements.
        switch (type) {
            case 0: {
                NullChecks.checkParameterNotNull("db", db);
                // SQLite rejects adding a column that already exists, so the column check lets
                // this step run again without error.
                if (!ColumnUtils.hasColumn(db, "network_logs", "user_modified")) {
                    db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0");
                }
            }
            break;
            // Type 1 makes no schema change.
            case 1:
                break;
            case 2: {
                // IF NOT EXISTS lets this run on a database that already has the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)");
                break;
            }
            default: {
                // db and four statements are passed to k2_2.B, and the three ALTER statements
                // below follow it in order. Unlike case 0, these ALTERs have no column check, so
                // they expect the columns to be absent.
                k2_2.B(db, "ALTER TABLE session_table ADD COLUMN stitched_session_lead BOOLEAN DEFAULT 0", "CREATE TABLE IF NOT EXISTS apm_ui_loading ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_trace_id INTEGER UNIQUE ,duration_micro INTEGER,start_timestamp INTEGER,type TEXT, FOREIGN KEY (ui_trace_id) REFERENCES apm_ui_traces(id) ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS apm_ui_loading_stages ( id INTEGER PRIMARY KEY AUTOINCREMENT,ui_loading_metric_id INTEGER,stage TEXT,duration INTEGER, FOREIGN KEY (ui_loading_metric_id) REFERENCES apm_ui_loading(id) ON DELETE CASCADE )", "ALTER TABLE apm_network_log ADD COLUMN graph_ql_query_name TEXT");
                db.execSQL("ALTER TABLE apm_network_log ADD COLUMN server_side_error_message TEXT");
                db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN graph_ql_query_name TEXT");
                db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN server_side_error_message TEXT");
                break;
            }
        }
    }

    /**
     * Ignores the value for every type.
     */
    @Override
    public final void accept(Object value) {
    }

    @Override
    public final String toString() {
        // Only type 24 has its own name, and every other type uses Object's default string.
        switch (this.type) {
            case 24: {
                return "EmptyConsumer";
            }
            default: {
                return super.toString();
            }
        }
    }

    public final void saveAnnouncementsFetchTime(long fetchTime) {
        // Writes only when FlagSource has an instance and that instance's editor is set; otherwise
        // the fetch time is dropped.
        if (FlagSource.getInstance() != null) {
            FlagSource source = FlagSource.getInstance();
            SharedPreferences.Editor editor = (SharedPreferences.Editor) source.editor;
            if (editor != null) {
                // apply writes asynchronously, so the value is visible in memory at once but may
                // reach disk later.
                editor.putLong("announcements_last_fetch_time", fetchTime);
                ((SharedPreferences.Editor) source.editor).apply();
            }
        }
    }

    public AppDispatcher(int type, Object o) {
        this.type = type;
    }

}
