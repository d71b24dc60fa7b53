/*
 * Static helpers for several unrelated jobs: argument and null checks, conversions between JSON,
 * maps and threads, storing the app's chosen locales, reading color attributes from XML resources,
 * storing crash-style records in the "anrs_table" table, and turning a thread's stack into
 * indented text. readAppLocales and saveAppLocales share one XML file in app-private storage;
 * saving an empty string deletes it, and reading an empty value deletes it as well. The table
 * helpers each fetch the database from the DatabaseProvider singleton. saveAnr, updateAnr and
 * getAnrCount close that database before returning, so callers get no open handle back.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.stream.JsonWriter;

import anr.AnrRecord;

import app.core3.ViewCollections;
import app.database.schema.DatabaseProvider;
import app.reactive.NullChecks;
import app.settings2.InstabugSdk;

import attachments.AttachmentStore;

import logging.ViewBindings;

import collections.ArrayUtils;

import colors.ColorStateListParser;

import com.good2go.app.R;
import com.google.gson.internal.Streams;

import defaults.Defaults;

import display.DisplayScale;

import filters.StackTraceFilter;

import geometry.PackedValues;
import geometry.RoundedBounds;

import graphics.ComplexColor;

import ibg.state.AttachmentRecord;
import ibg.state.SessionRecord;

import serialization.Closeable2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listeners.ContentClickListener;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import sqlite.SessionStateTask;

import text.ProtoBuilder;

import app.common.FeatureFlag;

import com.google.gson.JsonElement;

public abstract class AppUtils {
    public static final int DEFAULT_INT = 0;

    /**
     * Accepts null and does nothing. Only IOException from close is swallowed; any runtime
     * exception still propagates.
     */
    public static void closeQuietly(Closeable2 closeable2) {
        if (closeable2 != null) {
            try {
                closeable2.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Throws IllegalArgumentException carrying the given message when the condition is false, so
     * the message comes first and the condition is checked last.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Serializes an already built Gson tree straight into the writer through Gson's Streams
     * helper. IO errors go to the caller.
     */
    public static void registerAdapter(JsonElement sectionValue, JsonWriter adapterRegistry) throws IOException {
        Streams.write(sectionValue, adapterRegistry);
    }

    /**
     * Pairs the screen density with the user's font scale from the current configuration. For
     * example, density 2.0 and font scale 1.15 give DisplayScale(2.0, 1.15).
     */
    public static final DisplayScale getDisplayScale(Context context) {
        NullChecks.checkParameterNotNull("context", context);
        float f = context.getResources().getDisplayMetrics().density;
        return new DisplayScale(f, context.getResources().getConfiguration().fontScale);
    }

    /**
     * Returns the stored locale list, or "" when the file is missing or cannot be parsed. A
     * missing file returns early without a delete call. A file that parses but yields an empty
     * value is deleted, so the next read hits the missing-file path.
     */
    public static String readAppLocales(Context context) {
        String appLocales = "";
        FileInputStream fileInputStream;
        try {
            fileInputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        } catch (FileNotFoundException e) {
            Log.w("AppLocalesStorageHelper",
                    "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return "";
        }
        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(fileInputStream, "UTF-8");
            // Depth is taken before the first next() call, so only the end of the document or an
            // end tag at that outer level stops the scan.
            int depth = xmlPullParser.getDepth();
            while (true) {
                int type = xmlPullParser.next();
                // Stop at the end of the document or at the end tag of the enclosing element
                if (type == 1 || (type == 3 && xmlPullParser.getDepth() <= depth)) {
                    break;
                }
                // In XmlPullParser, 3 is END_TAG and 4 is TEXT. The scan skips those and any start
                // tag other than "locales". The first "locales" tag's attribute is the result, and
                // later tags are never read.
                if (type == 3 || type == 4 || !xmlPullParser.getName().equals("locales")) {
                    continue;
                }
                appLocales = xmlPullParser.getAttributeValue(null, "application_locales");
                break;
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w("AppLocalesStorageHelper",
                    "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException unused) {
                }
            }
        }
        if (!appLocales.isEmpty()) {
            Log.d("AppLocalesStorageHelper",
                    "Reading app Locales : Locales read from file: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file , appLocales: "
                    + appLocales);
        } else {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        return appLocales;
    }

    /**
     * Writes a single element, <locales application_locales="..."/>, in the format readAppLocales
     * expects. Mode 0 (private) replaces any earlier file. An empty string deletes the file, so
     * nothing is stored for "no locales".
     */
    public static void saveAppLocales(Context context, String locales) {
        StringBuilder sb;
        if (!locales.equals("")) {
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
            } catch (FileNotFoundException e) {
                sb = new StringBuilder();
                sb.append("Storing App Locales : FileNotFoundException: Cannot open file ");
                sb.append("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                sb.append(" for writing ");
                Log.w("AppLocalesStorageHelper", sb.toString());
                return;
            }
            XmlSerializer xmlSerializer = Xml.newSerializer();
            try {
                // A null encoding here leaves the choice to the serializer, while startDocument
                // declares UTF-8 and standalone=true.
                xmlSerializer.setOutput(fileOutputStream, null);
                xmlSerializer.startDocument("UTF-8", Boolean.TRUE);
                xmlSerializer.startTag(null, "locales");
                xmlSerializer.attribute(null, "application_locales", locales);
                xmlSerializer.endTag(null, "locales");
                xmlSerializer.endDocument();
                sb = new StringBuilder();
                sb.append("Storing App Locales : app-locales: ");
                sb.append(locales);
                sb.append(" persisted successfully.");
                Log.d("AppLocalesStorageHelper", sb.toString());
            } catch (Exception e) {
                Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: " + locales, e);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException unused) {
                    }
                }
            }
        } else {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
    }

    /**
     * Stores the owner as a view tag under the view-tree id, so later lookups of that id on the
     * view return it. Passing null clears the tag.
     */
    public static final void setViewModelStoreOwner(View view, ViewModelStoreOwner owner) {
        NullChecks.checkParameterNotNull("<this>", view);
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
    }

    /**
     * True only when the parser's current tag has the attribute in the android resource namespace.
     * Attributes without that namespace do not count.
     */
    public static boolean hasAttribute(XmlPullParser xmlPullParser, String name) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Returns null when the attribute is absent from the XML, even if the typed array could supply
     * a themed or default value at that index.
     */
    public static String readString(TypedArray typedArray, XmlResourceParser xmlResourceParser, String name, int index) {
        boolean hasValue = hasAttribute(xmlResourceParser, name);
        String value;
        if (hasValue) {
            value = typedArray.getString(index);
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Reads the tint at typed-array index 1 whatever index the caller's styleable uses. It returns
     * null when there is no tint attribute or when inflating a color-state-list resource fails.
     */
    public static ColorStateList readColorStateList(TypedArray array, XmlPullParser xmlPullParser, Resources.Theme theme) {
        boolean hasTint = hasAttribute(xmlPullParser, "tint");
        ColorStateList colorStateList = null;
        if (!hasTint) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        array.getValue(1, typedValue);
        int type = typedValue.type;
        // Type 2 is an unresolved theme attribute reference, which cannot be turned into a color
        // here, so it fails loudly instead of returning null.
        if (type == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
        }
        // Types 28..31 are inline color values
        if (type >= 28 && type <= 31) {
            return ColorStateList.valueOf(typedValue.data);
        }
        // Anything else is treated as a resource id of a color-state-list XML. getResourceId
        // returns 0 for non-references, which makes getXml throw, and the catch below logs it.
        Resources resources = array.getResources();
        int resourceId = array.getResourceId(1, 0);
        try {
            colorStateList = ColorStateListParser.inflate(resources, resources.getXml(resourceId), theme);
        } catch (Exception e) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
        }
        return colorStateList;
    }

    /**
     * Never returns null. The attribute is missing, or inflation fails or yields null, and all
     * three cases give a ComplexColor with color 0. An inline color such as 0xFFFF0000 is wrapped
     * directly without touching resources.
     */
    public static ComplexColor readComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String name, int index) {
        boolean hasValue = hasAttribute(xmlPullParser, name);
        String tag = "ComplexColorCompat";
        if (hasValue) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            int type = typedValue.type;
            // Types 28 through 31 are TypedValue's inline color forms (ARGB8, RGB8, ARGB4, RGB4),
            // with the resolved int already in data.
            if (type >= 28 && type <= 31) {
                int data = typedValue.data;
                return new ComplexColor(null, null, data, 3);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            ComplexColor complexColor;
            try {
                complexColor = ComplexColor.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e(tag, "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        return new ComplexColor(null, null, 0, 3);
    }

    /**
     * True only when both packed components of all four corners equal topLeft's x. For example,
     * every corner packed as (8, 8) gives true, while topLeft (8, 8) with bottomRight (8, 6) gives
     * false.
     */
    public static final boolean hasUniformValues(RoundedBounds bounds) {
        long topLeft = bounds.topLeft;
        if (!(PackedValues.getX(topLeft) == PackedValues.getY(topLeft)
                && PackedValues.getX(topLeft) == PackedValues.getX(bounds.topRight)
                && PackedValues.getX(topLeft) == PackedValues.getY(bounds.topRight)
                && PackedValues.getX(topLeft) == PackedValues.getX(bounds.bottomRight)
                && PackedValues.getX(topLeft) == PackedValues.getY(bounds.bottomRight)
                && PackedValues.getX(topLeft) == PackedValues.getX(bounds.bottomLeft)
                && PackedValues.getX(topLeft) == PackedValues.getY(bounds.bottomLeft))) {
            return false;
        }
        return true;
    }

    /**
     * Compares thread identity with the main looper's thread. A null main looper yields false
     * instead of throwing.
     */
    public static final boolean isMainThread(Thread thread) {
        NullChecks.checkParameterNotNull("<this>", thread);
        if (Looper.getMainLooper() == null || thread != Looper.getMainLooper().getThread()) {
            return false;
        }
        return true;
    }

    /**
     * Builds a snapshot with name, id, priority and state name. The threadGroup object is added
     * only when getThreadGroup returns one, which the JDK stops doing once a thread has died.
     */
    public static final JSONObject threadToJson(Thread thread) throws JSONException {
        NullChecks.checkParameterNotNull("<this>", thread);
        JSONObject obj = new JSONObject();
        obj.put("threadName", thread.getName());
        obj.put("threadId", thread.getId());
        obj.put("threadPriority", thread.getPriority());
        obj.put("threadState", thread.getState().toString());
        ThreadGroup threadGroup = thread.getThreadGroup();
        if (threadGroup != null) {
            JSONObject groupObject = new JSONObject();
            groupObject.put("name", threadGroup.getName());
            groupObject.put("maxPriority", threadGroup.getMaxPriority());
            groupObject.put("activeCount", threadGroup.activeCount());
            obj.put("threadGroup", groupObject);
        }
        return obj;
    }

    /**
     * Copies every entry in the map's iteration order, casting each key to String. A
     * JSONException, for example from a NaN or infinite double value, is rethrown unchecked
     * through rethrow, so callers need no throws clause.
     */
    public static final JSONObject mapToJson(Map<String, ? extends Object> map) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                jsonObject.put(key, entry.getValue());
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
        return jsonObject;
    }

    /**
     * The LinkedHashMap keeps the order in which keys() yields them. Values are copied as the raw
     * org.json objects, so nested JSONObject or JSONArray values are not converted.
     */
    public static final LinkedHashMap<String, Object> jsonToMap(JSONObject jsonObject) throws JSONException {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator keys = jsonObject.keys();
        NullChecks.throwNpeNotNullMessage("this.keys()", keys);
        while (keys.hasNext()) {
            String key = (String) keys.next();
            NullChecks.throwNpeNotNullMessage("key", key);
            linkedHashMap.put(key, jsonObject.get(key));
        }
        return linkedHashMap;
    }

    /**
     * Does nothing for a null activity. With no focused view, a new unattached View stands in so
     * that getWindowToken can be called on a non-null view.
     */
    public static void hideKeyboard(FragmentActivity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                currentFocus = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Synchronized so that two saves never interleave their transactions. Attachments are inserted
     * first, linked by the record's id. Each attachment takes its new row id unless the insert
     * returned -1, in which case it keeps its old id.
     */
    public static synchronized void saveAnr(AnrRecord anrRecord) {
        SessionStateTask database = DatabaseProvider.getInstance().getDatabase();
        database.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("anr_main_thread_data", anrRecord.mainThreadData);
            contentValues.put("anr_rest_of_threads_data", anrRecord.restOfThreadsData);
            contentValues.put("anr_upload_state", Integer.valueOf(anrRecord.uploadState));
            SessionRecord session = anrRecord.session;
            // The state column is filled only when both the session and its uri exist. Otherwise
            // the column is left out of the insert.
            if (session != null) {
                Uri stateUri = session.uri;
                if (stateUri != null) {
                    contentValues.put("state", stateUri.toString());
                }
            }
            contentValues.put("anr_id", anrRecord.id);
            contentValues.put("long_message", anrRecord.longMessage);
            String uuid = (String) anrRecord.uuid.value;
            if (uuid != null) {
                contentValues.put("uuid", uuid);
            }
            Iterator<AttachmentRecord> iterator = ((ArrayList<AttachmentRecord>) anrRecord.attachments.items).iterator();
            while (iterator.hasNext()) {
                AttachmentRecord attachment = iterator.next();
                long insertedId = AttachmentStore.insert(attachment, anrRecord.id);
                if (insertedId != -1) {
                    attachment.id = insertedId;
                }
            }
            // The record row is inserted last, inside the same transaction as the attachments. If
            // an earlier step throws, setTransactionSuccessful is skipped and endTransaction ends
            // without marking it successful.
            database.insert("anrs_table", contentValues);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Updates the rows whose anr_id equals the given id, passed as a bound argument so no quoting
     * is needed. The supplied values are applied to each matching row.
     */
    public static void updateAnr(String anrId, ContentValues contentValues) {
        SessionStateTask database = DatabaseProvider.getInstance().getDatabase();
        String[] whereArgs = {anrId};
        database.beginTransaction();
        try {
            database.update("anrs_table", contentValues, "anr_id=? ", whereArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * The long count is narrowed to int, and the database is closed before the value is returned.
     */
    public static int getAnrCount() {
        SessionStateTask database = DatabaseProvider.getInstance().getDatabase();
        int count = (int) database.count("anrs_table");
        database.close();
        return count;
    }

    /**
     * Returns an empty list when no context is set. On a query or column error it logs and returns
     * the states read so far. Rows with a null state add a null entry.
     */
    public static ArrayList<String> getAnrStates() {
        ArrayList arrayList = new ArrayList();
        if (InstabugSdk.getContext() != null) {
            Cursor cursor = null;
            try {
                cursor = DatabaseProvider.getInstance().getDatabase().query("anrs_table", new String[]{"state"}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("state")));
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception e) {
                Logger2.e("IBG-CR", "Error while getting ANRs state files");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return arrayList;
    }

    /**
     * Writes the filter's preamble first, then one "\t at <frame>" line per kept frame. A negative
     * frameLimit keeps all frames. Otherwise it keeps the first frameLimit frames, that is, the
     * newest ones, and reports how many were dropped.
     */
    public static FeatureFlag formatStackTrace(Thread thread, int frameLimit, boolean logDetails, StackTraceFilter stackTraceFilter, int mask) {
        ContentClickListener preElements = stackTraceFilter;
        int droppedCount = 0;
        // Bits of the mask select the default values of logDetails and preElements
        if ((mask & 2) != 0) {
            logDetails = false;
        }
        if ((mask & 4) != 0) {
            preElements = Defaults.DEFAULT;
        }
        StackTraceElement[] stackTrace = thread.getStackTrace();
        StringBuilder builder = new StringBuilder();
        preElements.appendTo(builder);
        List elements;
        if (frameLimit >= 0) {
            if (frameLimit < 0) {
                throw new IllegalArgumentException(ProtoBuilder.concat("Requested element count ", frameLimit, " is less than zero."));
            }
            // A limit of 0 keeps nothing, and a limit at or above the stack length keeps the whole
            // array. A limit of 1 takes only stackTrace[0], which relies on a non-empty stack
            // because larger stacks take the earlier branch.
            if (frameLimit == 0) {
                elements = java.util.Collections.emptyList();
            } else if (frameLimit >= stackTrace.length) {
                elements = ArrayUtils.toList(stackTrace);
            } else if (frameLimit != 1) {
                ArrayList taken = new ArrayList(frameLimit);
                elements = taken;
                int count = 0;
                for (StackTraceElement element : stackTrace) {
                    taken.add(element);
                    if (++count == frameLimit) {
                        break;
                    }
                }
            } else {
                elements = ViewCollections.listOf(stackTrace[0]);
            }
        } else {
            elements = ArrayUtils.toList(stackTrace);
        }
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            builder.append(String.format("\t at %s\n", (StackTraceElement) iterator.next()));
        }
        String formatted = builder.toString();
        // The dropped count is computed only for a non-negative limit. With 10 frames and limit 3,
        // 7 frames are dropped. With limit 15, the result of -5 becomes null and the count stays
        // 0. With limit -1, the count is also 0.
        Integer limit = Integer.valueOf(frameLimit);
        if (limit.intValue() < 0) {
            limit = null;
        }
        if (limit != null) {
            Integer dropped = Integer.valueOf(stackTrace.length - limit.intValue());
            if (dropped.intValue() < 0) {
                dropped = null;
            }
            if (dropped != null) {
                droppedCount = dropped.intValue();
            }
        }
        if (logDetails) {
            ViewBindings.log("For thread " + thread + ": original frames' count = " + stackTrace.length
                    + ", dropped frames' count = " + droppedCount);
            // Index 0 is the newest frame and the last index is the oldest. An empty stack logs
            // null for both.
            StackTraceElement oldest = stackTrace.length != 0 ? stackTrace[stackTrace.length - 1] : null;
            ViewBindings.log("For thread " + thread + ": latest original frame = " + ArrayUtils.firstOrNull(stackTrace)
                    + ", oldest original frame = " + oldest);
        }
        return new FeatureFlag(formatted, droppedCount);
    }

    /**
     * Without a theme, attributes are resolved only against the resources. With a theme they are
     * styled, but with no default style attribute or resource (both 0). The caller must recycle
     * the returned array.
     */
    public static TypedArray getScale(Resources resources, android.content.res.Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, attrs);
        }
        return theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original checked exception is
        // thrown unchanged. The declared RuntimeException return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }

    /** The stored user attributes as a JSON object ("{}" when there are none), as a report's state keeps them. */
    public static String getUserAttributesJson() {
        // The JSONObject is built from the map returned by the provider, so nested values follow
        // JSONObject's own wrapping rules.
        return new org.json.JSONObject(app.sdk.CoreProvider.getUserAttributes()).toString();
    }
}
