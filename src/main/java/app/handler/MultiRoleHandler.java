/*
 * Groups unrelated behaviours in one class, and the int kind picks the branch in apply_2, migrate
 * and i. These cover SQLite schema migrations, filtering overlapping views, storing fragment
 * events, a PDF417 barcode encoder, and thin adapters for media codecs, file descriptors and Glide
 * GIF writing. The static helpers work on their own, except that i uses rotateMatrix and
 * toBitMatrixWithQuietZone to turn encoded rows into the returned matrix. saveFragmentEvents
 * writes rows to apm_fragment_spans_events, and loadFragmentEvents reads them back through
 * readFragmentEvent. An instance must be built with the kind that matches the method called,
 * because any other kind falls into that method's default branch.
 */
package app.handler;

import com.google.zxing.WriterException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.CharacterSetECI;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;




import com.bumptech.glide.load.engine.Resource;

import j7.c0_2;
import j7.e0_2;
import j7.w_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import l.o_2;

import app.core3.ErrorLogger;
import kotlin.io.CloseableKt;


import x.a2_2;

public final class MultiRoleHandler implements app.data2.DatabaseMigration, Runnable {
    /**
     * Selects the branch of the switch-based methods: 1, 2 and 3 pick a migrate branch, 8 picks
     * the numeric branch of apply_2, and 19 picks the writer dispatch in i. Any other value takes
     * each method's default branch.
     */
    public int kind;
    public static MultiRoleHandler firstInstance;
    public static MultiRoleHandler secondInstance;
    public static MultiRoleHandler thirdInstance;

    /**
     * 12 matches no case label, so this instance reaches the default branch of every switch.
     */
    public MultiRoleHandler() {
        this.kind = 12;
    }
    /**
     * obj is ignored and the instance gets kind 10, which also takes every default branch.
     */
    public MultiRoleHandler(Object obj) {
        this(10);
    }

    public MultiRoleHandler(int type) {
        this.kind = type;
    }

    /**
     * Only type is kept; obj is not stored.
     */
    public MultiRoleHandler(int type, Object obj) {
        this.kind = type;
    }

    /**
     * Ignores kind. Reads the shared state from po.d_2.j(), passes null to b on the value held in
     * its D when one is present, then gives field e a fresh empty AtomicReference.
     */
    @Override
    public void run() {
        po.d_2 state = po.d_2.j();
        AtomicReference ref = state.D;
        if (ref != null && ref.get() != null) {
            ((po.g_2) ref.get()).b(null);
        }
        state.e = new AtomicReference(null);
    }
    /**
     * Bounds are checked before order. With size 4, fromIndex 2 and toIndex 5 give
     * IndexOutOfBoundsException, fromIndex 3 and toIndex 1 give IllegalArgumentException, and the
     * empty range 4 to 4 passes.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(o_2.v("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(k2_2.v("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }
    /**
     * Rotates a quarter turn clockwise, so an R by C input becomes C by R and row i fills column R
     * - 1 - i. For a 2 by 3 input, row 0 fills column 1 and row 1 fills column 0. The matrix needs
     * at least one row, and row 0's length is used for every row.
     */
    public static byte[][] rotateMatrix(byte[][] matrix) {
        byte[][] result = (byte[][]) Array.newInstance(Byte.TYPE, matrix[0].length, matrix.length);
        for (int i = 0; i < matrix.length; i++) {
            int target = (matrix.length - i) - 1;
            for (int j = 0; j < matrix[0].length; j++) {
                result[j][target] = matrix[i][j];
            }
        }
        return result;
    }
    public static ArrayList loadFragmentEvents(long fragmentId) {
        ArrayList events = new ArrayList();
        Cursor cursor = null;
        Object outcome;
        try {
            // The database lookup sits inside the try, so a failure at any step, including reading
            // a row, becomes a failure value instead of propagating.
            app.database.schema.DatabaseProvider provider = app.instabug.core2.ServiceLocator.getDatabaseManager();
            sqlite.SessionStateTask db = provider == null ? null : provider.openDatabase();
            if (db != null) {
                cursor = db.query("apm_fragment_spans_events", null, "fragment_id = ?", new String[]{String.valueOf(fragmentId)}, null);
            }
            // With no provider or no database the cursor stays null, the loop is skipped and the
            // method returns an empty list.
            while (cursor != null && cursor.moveToNext()) {
                events.add(MultiRoleHandler.readFragmentEvent(cursor));
            }
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable error) {
            outcome = kotlin.ResultKt.createFailure(error);
        }
        // The cursor is closed after the try whatever the outcome. Rows read before an error are
        // still returned, and the error is only logged.
        if (cursor != null) {
            cursor.close();
        }
        Throwable throwable = app.common.ResultUtils.exceptionOrNull(outcome);
        if (throwable != null) {
            app.instabug.core2.ServiceLocator.getAnalyticsConfig().logError("Error while getting fragment events for fragment with id " + fragmentId + " from db due to " + throwable.getMessage());
            ErrorLogger.report(0, "Error while getting fragment events for fragment with id " + fragmentId + " from db due to " + throwable.getMessage(), throwable);
        }
        return events;
    }
    /**
     * Reads the current row without moving the cursor. A missing column makes
     * getColumnIndexOrThrow throw IllegalArgumentException, which loadFragmentEvents catches and
     * logs. The constructor takes fragmentId last, after duration, unlike the order of the reads
     * here.
     */
    public static lh.d_2 readFragmentEvent(Cursor cursor) {
        // Message text for the not-null check on event_name below.
        String str = "getString(getColumnIndex\u2026EventsEntry.COLUMN_NAME))";
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        long fragmentId = cursor.getLong(cursor.getColumnIndexOrThrow("fragment_id"));
        String eventName = cursor.getString(cursor.getColumnIndexOrThrow("event_name"));
        long startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"));
        long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
        app.reactive.NullChecks.throwNpeNotNullMessage(str, eventName);
        return new lh.d_2(id, eventName, startTime, duration, fragmentId);
    }
    /**
     * Inserts each event as its own row and reopens the database for every event. A failed insert
     * is logged and the remaining events are still tried, so rows written before the failure stay.
     */
    public static void saveFragmentEvents(long fragmentId, List list) {
        app.reactive.NullChecks.checkParameterNotNull("events", list);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            qh.FragmentStage event = (qh.FragmentStage) it.next();
            Object outcome;
            try {
                app.database.schema.DatabaseProvider provider = app.instabug.core2.ServiceLocator.getDatabaseManager();
                // With no database, outcome stays null and no row is written for this event.
                outcome = null;
                sqlite.SessionStateTask db = provider == null ? null : provider.openDatabase();
                if (db != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("event_name", event.name);
                    // fragment_id links the row to the query key used by loadFragmentEvents.
                    contentValues.put("fragment_id", fragmentId);
                    contentValues.put("start_time", event.startTime);
                    contentValues.put("duration", event.duration);
                    outcome = db.insert("apm_fragment_spans_events", contentValues);
                }
            } catch (Throwable error) {
                outcome = kotlin.ResultKt.createFailure(error);
            }
            Throwable throwable = app.common.ResultUtils.exceptionOrNull(outcome);
            if (throwable == null) {
                continue;
            }
            app.instabug.core2.ServiceLocator.getAnalyticsConfig().logError("Error while inserting fragment event " + event.name + " into db due to " + throwable.getMessage());
            ErrorLogger.report(0, "Error while inserting fragment event " + event.name + " into db due to " + throwable.getMessage(), throwable);
        }
    }
    /**
     * Reads the key and count columns through encryptedCursor's getString and getInt, using column
     * indexes looked up on its raw Cursor in field a. encryptedCursor is closed through
     * closeFinally on both the normal and the error path. On error the original throwable is
     * rethrown after closing.
     */
    public static ArrayList readKeyCounts(bo.b_2 encryptedCursor) {
        Cursor cursor = encryptedCursor.a;
        ArrayList result;
        try {
            String str = "getString(getColumnIndexOrThrow(COLUMN_KEY.first))";
            ArrayList eventList = new ArrayList();
            while (cursor.moveToNext()) {
                kotlin.Pair keyColumn = pm.f_2.a;
                String eventStr = encryptedCursor.getString(cursor.getColumnIndexOrThrow("key"));
                app.reactive.NullChecks.throwNpeNotNullMessage(str, eventStr);
                int intResult = encryptedCursor.getInt(cursor.getColumnIndexOrThrow("count"));
                eventList.add(new bn.a_2(eventStr, intResult));
            }
            // Zero rows give null, not an empty list, so callers must check for null.
            result = !eventList.isEmpty() ? eventList : null;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(encryptedCursor, th);
            }
        }
        CloseableKt.closeFinally(encryptedCursor, null);
        return result;
    }
    /**
     * The output is (columns + 2q) wide and (rows + 2q) tall, and rows are written bottom-up
     * starting at y = height - q - 1. Example: 3 rows with quietZone 2 give height 7, with rows 0,
     * 1 and 2 at y 4, 3 and 2. Each cell equal to 1 in column x is passed to g at x + 2.
     */
    public static fg.b_2 toBitMatrixWithQuietZone(byte[][] matrix, int quietZone) {
        int doubled = quietZone * 2;
        int matrixHeight = matrix.length + doubled;
        fg.b_2 bitMatrix = new fg.b_2(matrix[0].length + doubled, matrixHeight);
        int[] array = bitMatrix.d;
        // Zeroes every entry of d first, so the margin and all cells not equal to 1 start out as
        // 0.
        for (int index = 0, length = array.length; index < length; index++) {
            array[index] = 0;
        }
        int i = (matrixHeight - quietZone) - 1;
        for (int count = 0; count < matrix.length; count++) {
            byte[] row = matrix[count];
            for (int limit = 0; limit < matrix[0].length; limit++) {
                if (row[limit] == 1) {
                    bitMatrix.g(limit + quietZone, i);
                }
            }
            i--;
        }
        return bitMatrix;
    }
    /**
     * Valid element indexes run from 0 to size - 1. With size 3, index 2 passes and 3 fails; with
     * size 0, every index fails.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(k2_2.v("index: ", index, ", size: ", size));
        }
    }
    /**
     * A position may equal size. With size 3, index 3 passes but 4 and -1 fail.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(k2_2.v("index: ", index, ", size: ", size));
        }
    }

    /**
     * Each call returns a new empty TreeMap, so callers never share one.
     */
    public Object A() {
        return new TreeMap();
    }

    /**
     * A null key is skipped rather than passed to remove.
     */
    public void a(String str) {
        if (str != null) {
            sq.c_2.g.remove(str);
        }
    }

    /**
     * With kind 8, obj must be a Long n, and the method returns (n + 1) times the int form of
     * un.k_2.h().a(500) as a boxed long; n = 2 gives 3 times that value. Any other kind treats obj
     * as a collection of Views and returns those that pass the overlap filter.
     */
    public Object apply_2(Object obj) {
        List list;
        switch (kind) {
            case 8:
                Long longParam = (Long) obj;
                return (longParam.longValue() + 1) * ((int) un.k_2.h().a(500));
            default:
                // A null collection becomes an empty list and a non-List collection is copied, so
                // the loop can index it. A List is used as it is.
                Collection collection = (Collection) obj;
                if (collection instanceof List) {
                    list = (List) collection;
                } else {
                    list = collection == null ? Collections.emptyList() : new ArrayList(collection);
                }
                // LinkedHashSet keeps the kept views in their original order and holds a repeated
                // instance only once.
                Collection linkedHashSet = new LinkedHashSet();
                // Each pair is compared once, and of two overlapping views the later one is the
                // one kept. Example: with A, B, C where only A and C overlap, A is dropped and B
                // and C remain. The last view is always kept, because its sublist holds only
                // itself.
                for (int i = 0; i < list.size(); i++) {
                    View view = (View) list.get(i);
                    Iterator it = list.subList(i, list.size()).iterator();
                    // A view is kept only when no later view overlaps it on screen
                    boolean overlaps = false;
                    while (it.hasNext()) {
                        View view2 = (View) it.next();
                        if (view == view2) {
                            continue;
                        }
                        // Fresh Rects are built for each pair because Rect.intersect overwrites
                        // the receiver with the intersection when it returns true.
                        Rect rect = new Rect();
                        view.getGlobalVisibleRect(rect);
                        Rect rect2 = new Rect();
                        view2.getGlobalVisibleRect(rect2);
                        if (rect.intersect(rect2)) {
                            overlaps = true;
                            break;
                        }
                    }
                    if (!overlaps) {
                        linkedHashSet.add(view);
                    }
                }
                return linkedHashSet;
        }
    }

    /**
     * Names ParcelFileDescriptor as the data type that l opens and h closes.
     */
    public Class b() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Used together with j, this walks the platform codec list by index from 0 to j() - 1.
     */
    public MediaCodecInfo c(int position) {
        return MediaCodecList.getCodecInfoAt(position);
    }

    /**
     * Removes every '[' and ']' anywhere in the string, not only at the ends, so "[a]b]" becomes
     * "ab". In the regex, '[' needs escaping while a lone ']' does not.
     */
    public String stripBrackets(String str) {
        return str.replaceAll("\\[", "").replaceAll("]", "");
    }

    /**
     * Reports false for every name and capability set.
     */
    public boolean e(String str, MediaCodecInfo.CodecCapabilities caps) {
        return false;
    }

    /**
     * Each kind applies one schema change. Kinds 1 and 3 use ALTER TABLE ADD COLUMN, so the column
     * must not exist yet. Kind 2 uses CREATE TABLE IF NOT EXISTS and can be run again. The default
     * branch checks for its column before adding it.
     */
    @Override
    public void migrate(SQLiteDatabase db) {
        switch (kind) {
            case 1:
                // A null database makes kind 1 do nothing; otherwise both log tables get
                // network_latency_spans.
                if (db != null) {
                    db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN network_latency_spans  TEXT");
                    db.execSQL("ALTER TABLE apm_network_log ADD COLUMN network_latency_spans  TEXT");
                    break;
                }
                break;
            case 2:
                db.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", uuid TEXT DEFAULT NULL)");
                break;
            case 3:
                db.execSQL("ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1");
                break;
            default:
                // Probes crashes_table with LIMIT 0, which gives the column layout without reading
                // rows. fingerprint is added only when getColumnIndex returns -1.
                app.reactive.NullChecks.checkParameterNotNull("db", db);
                Object result;
                try {
                    boolean hasFingerprint = false;
                    Cursor rawQuery = db.rawQuery("SELECT * FROM crashes_table LIMIT 0", new String[0]);
                    if (rawQuery != null) {
                        int columnIndex;
                        try {
                            columnIndex = rawQuery.getColumnIndex("fingerprint");
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(rawQuery, th);
                            }
                        }
                        if (columnIndex != -1) {
                            hasFingerprint = true;
                        }
                        CloseableKt.closeFinally(rawQuery, null);
                    }
                    result = hasFingerprint;
                } catch (Throwable error) {
                    result = kotlin.ResultKt.createFailure(error);
                }
                // A failed probe counts as the column being absent, so the ALTER is still
                // attempted.
                if (!(Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result)) {
                    db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;");
                }
                break;
        }
    }

    public void g(Object resource) {
        app.render.ValueHelpers.ensureNullObject(resource);
        throw null;
    }

    /**
     * data must be the descriptor returned by l; any other type fails the cast.
     */
    public void h(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    /**
     * Kind 19 hands the format to the matching ZXing writer. Every other kind encodes PDF417 only,
     * in this order: read hints, build data codewords in sb by compaction, choose columns and
     * rows, pad, add error correction, emit each row, then rotate, scale and add the margin. All
     * throwables leave through sneakyThrow, so WriterException escapes without a throws clause.
     */
    public BitMatrix i(String contents, BarcodeFormat format, int width, int height, EnumMap hints) {
        String invalidFormatMessage;
        try {
            switch (kind) {
                case 19:
                    Object writer;
                    switch (format) {
                        case EAN_8:
                            writer = new com.google.zxing.oned.EAN8Writer();
                            break;
                        case UPC_E:
                            writer = new com.google.zxing.oned.UPCEWriter();
                            break;
                        case EAN_13:
                            writer = new com.google.zxing.oned.EAN13Writer();
                            break;
                        case UPC_A:
                            writer = new com.google.zxing.oned.UPCAWriter();
                            break;
                        case QR_CODE:
                            writer = new com.google.zxing.qrcode.QRCodeWriter();
                            break;
                        case CODE_39:
                            writer = new com.google.zxing.oned.Code39Writer();
                            break;
                        case CODE_93:
                            writer = new com.google.zxing.oned.Code93Writer();
                            break;
                        case CODE_128:
                            writer = new com.google.zxing.oned.Code128Writer();
                            break;
                        case ITF:
                            writer = new com.google.zxing.oned.ITFWriter();
                            break;
                        case PDF_417:
                            writer = new com.google.zxing.pdf417.PDF417Writer();
                            break;
                        case CODABAR:
                            writer = new com.google.zxing.oned.CodaBarWriter();
                            break;
                        case DATA_MATRIX:
                            writer = new com.google.zxing.datamatrix.DataMatrixWriter();
                            break;
                        case AZTEC:
                            writer = new com.google.zxing.aztec.AztecWriter();
                            break;
                        default:
                            // Formats with no writer here, such as MAXICODE, are rejected.
                            throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
                    }
                    return ((com.google.zxing.Writer) writer).encode(contents, format, width, height, hints);
                default:
                    // The inline path refuses any format other than PDF_417 before reading hints.
                    if (format != BarcodeFormat.PDF_417) {
                        invalidFormatMessage = "Can only encode PDF_417, but got ".concat(String.valueOf(format));
                        throw new IllegalArgumentException(invalidFormatMessage);
                    }
                    // Defaults apply when no hint overrides them: AUTO compaction, margin 30,
                    // error correction level 2 and non-compact rows. ISO-8859-1 is used when no
                    // charset hint is given.
                    com.google.zxing.pdf417.encoder.Compaction compaction = com.google.zxing.pdf417.encoder.Compaction.AUTO;
                    Charset encoding = null;
                    int margin = 30;
                    int errorCorrectionLevel = 2;
                    boolean compact = false;
                    if (hints != null) {
                        EncodeHintType key = EncodeHintType.PDF417_COMPACT;
                        if (hints.containsKey(key)) {
                            // Hint values are read through toString, so Boolean or String values
                            // both work. Non-numeric margin or level text throws
                            // NumberFormatException, and an unknown compaction name throws
                            // IllegalArgumentException.
                            compact = Boolean.parseBoolean(hints.get(key).toString());
                        }
                        key = EncodeHintType.PDF417_COMPACTION;
                        if (hints.containsKey(key)) {
                            compaction = com.google.zxing.pdf417.encoder.Compaction.valueOf(hints.get(key).toString());
                        }
                        key = EncodeHintType.PDF417_DIMENSIONS;
                        if (hints.containsKey(key)) {
                            app.render.ValueHelpers.ensureNullObject(hints.get(key));
                            throw null;
                        }
                        key = EncodeHintType.MARGIN;
                        if (hints.containsKey(key)) {
                            margin = Integer.parseInt(hints.get(key).toString());
                        }
                        key = EncodeHintType.ERROR_CORRECTION;
                        if (hints.containsKey(key)) {
                            errorCorrectionLevel = Integer.parseInt(hints.get(key).toString());
                        }
                        key = EncodeHintType.CHARACTER_SET;
                        if (hints.containsKey(key)) {
                            encoding = Charset.forName(hints.get(key).toString());
                        }
                    }
                    // The level is range-checked before it is used as a shift amount and as a
                    // table row.
                    if (errorCorrectionLevel < 0 || errorCorrectionLevel > 8) {
                        throw new IllegalArgumentException("Error correction level must be between 0 and 8!");
                    }
                    // The number of error correction codewords is 2 to the power of (level + 1):
                    // level 0 gives 2, level 2 gives 8 and level 8 gives 512.
                    int eccDataSize = 1 << (errorCorrectionLevel + 1);
                    byte[] encoderTable = ug.d_2.a;
                    StringBuilder sb = new StringBuilder(contents.length());
                    Charset charset = java.nio.charset.StandardCharsets.ISO_8859_1;
                    // ISO-8859-1 adds no prefix. Another charset with a known ECI number writes a
                    // marker char and that number into sb ahead of the data. A charset with no ECI
                    // entry adds nothing.
                    if (encoding == null) {
                        encoding = charset;
                    } else if (!charset.equals(encoding)) {
                        CharacterSetECI eciInfo = CharacterSetECI.getCharacterSetECIByName(encoding.name());
                        if (eciInfo != null) {
                            int eci = eciInfo.getValue();
                            if (eci >= 0 && eci < 900) {
                                sb.append('\u039f');
                                sb.append((char) eci);
                            } else if (eci >= 810900) {
                                if (eci < 811800) {
                                    sb.append('\u039d');
                                    sb.append((char) (810900 - eci));
                                } else {
                                    throw new WriterException("ECI number not in valid range from 0..811799, but was ".concat(String.valueOf(eci)));
                                }
                            } else {
                                // Numbers from 900 to 810899 reach this branch and take two chars,
                                // (eci / 900) - 1 and eci % 900, so 1000 gives 0 and 100.
                                sb.append('\u039e');
                                sb.append((char) ((eci / 900) - 1));
                                sb.append((char) (eci % 900));
                            }
                        }
                    }
                    int len = contents.length();

                    // TEXT, BYTE and NUMERIC force one mode for the whole content. BYTE converts
                    // with the chosen charset first, so String.getBytes replaces any char it
                    // cannot map.
                    switch (compaction) {
                        case TEXT:
                            ug.d_2.c(contents, 0, len, sb, 0);
                            break;
                        case BYTE:
                            byte[] bytes = contents.getBytes(encoding);
                            ug.d_2.a(bytes, bytes.length, 1, sb);
                            break;
                        case NUMERIC:
                            sb.append('\u0386');
                            ug.d_2.b(0, len, contents, sb);
                            break;
                        default:
                            // Automatic mode: picks numeric, text or byte compaction for each run of characters
                            int pos = 0;
                            // Holds 0, 1 or 2 after the text, byte and numeric branches below, and
                            // starts at 0.
                            int encodingMode = 0;
                            autoLoop:
                            while (true) {
                                // Resets to 0 whenever the outer loop restarts, which happens only
                                // after a numeric run.
                                int textSubMode = 0;
                                while (pos < len) {
                                    int contentLength = contents.length();
                                    int numericCount;
                                    if (pos < contentLength) {
                                        char ch = contents.charAt(pos);
                                        numericCount = 0;
                                        int digitEnd = pos;
                                        while (ch >= '0' && ch <= '9' && digitEnd < contentLength) {
                                            numericCount++;
                                            if (++digitEnd < contentLength) {
                                                ch = contents.charAt(digitEnd);
                                            }
                                        }
                                    } else {
                                        numericCount = 0;
                                    }

                                    // Only a run of 13 or more digits is emitted as numeric;
                                    // shorter runs are left to the text or byte checks. Example:
                                    // for "AB" followed by 13 digits, this fires at position 2
                                    // once "AB" has been handled.
                                    if (numericCount >= 13) {
                                        sb.append('\u0386');
                                        ug.d_2.b(pos, numericCount, contents, sb);
                                        pos += numericCount;
                                        encodingMode = 2;
                                        continue autoLoop;
                                    }

                                    // Measures the text run from pos. Tab, LF, CR and ' ' to '~'
                                    // are counted, digit runs shorter than 13 are included, and a
                                    // run of 13 or more digits ends the run just before those
                                    // digits.
                                    int textLength = contents.length();
                                    int textEnd = pos;
                                    int ctSize;
                                    while (true) {
                                        if (textEnd < textLength) {
                                            char ch = contents.charAt(textEnd);
                                            int numeric = 0;
                                            while (numeric < 13 && ch >= '0' && ch <= '9' && textEnd < textLength) {
                                                numeric++;
                                                if (++textEnd < textLength) {
                                                    ch = contents.charAt(textEnd);
                                                }
                                            }
                                            if (numeric >= 13) {
                                                ctSize = textEnd - pos - numeric;
                                                break;
                                            }
                                            if (numeric > 0) {
                                                continue;
                                            }
                                            char c = contents.charAt(textEnd);
                                            if (c == '\t' || c == '\n' || c == '\r' || c >= ' ' && c <= '~') {
                                                textEnd++;
                                                continue;
                                            }
                                        }
                                        ctSize = textEnd - pos;
                                        break;
                                    }

                                    // A text run shorter than 5 chars goes to byte mode, unless
                                    // the whole content is a single digit run. Example: "123" is
                                    // all digits, so it stays in text mode with ctSize 3. "AB"
                                    // before 13 digits has ctSize 2 and goes to byte mode.
                                    if (ctSize < 5 && numericCount != len) {
                                        CharsetEncoder ce = encoding.newEncoder();
                                        int byteLength = contents.length();
                                        int byteEnd;
                                        // The byte run extends until a run of 13 or more digits or
                                        // the end. It throws WriterException at the first char the
                                        // charset cannot encode.
                                        for (byteEnd = pos; byteEnd < byteLength; byteEnd++) {
                                            char ch = contents.charAt(byteEnd);
                                            int numeric = 0;
                                            int next;
                                            for (; numeric < 13 && ch >= '0' && ch <= '9'; ch = contents.charAt(next)) {
                                                numeric++;
                                                next = byteEnd + numeric;
                                                if (next >= byteLength) {
                                                    break;
                                                }
                                            }
                                            if (numeric >= 13) {
                                                break;
                                            }
                                            char c = contents.charAt(byteEnd);
                                            if (!ce.canEncode(c)) {
                                                throw new WriterException("Non-encodable character detected: " + c + " (Unicode: " + (int) c + ")");
                                            }
                                        }
                                        int byteCount = byteEnd - pos;
                                        // Taking at least one char keeps pos moving forward.
                                        if (byteCount == 0) {
                                            byteCount = 1;
                                        }
                                        int end = pos + byteCount;
                                        byte[] buffer = contents.substring(pos, end).getBytes(encoding);
                                        // A single byte while in mode 0 is passed with 0 and
                                        // leaves encodingMode unchanged, so text can resume
                                        // without a marker. Longer runs pass the current mode,
                                        // switch to mode 1 and reset the text sub-mode.
                                        if (buffer.length == 1 && encodingMode == 0) {
                                            ug.d_2.a(buffer, 1, 0, sb);
                                        } else {
                                            ug.d_2.a(buffer, buffer.length, encodingMode, sb);
                                            encodingMode = 1;
                                            textSubMode = 0;
                                        }
                                        pos = end;
                                        continue;
                                    }

                                    // Coming back to text from mode 1 or 2 appends a marker char
                                    // and resets the sub-mode. ug.d_2.c returns the sub-mode
                                    // reached, so the next text run continues from there.
                                    if (encodingMode != 0) {
                                        sb.append('\u0384');
                                        textSubMode = 0;
                                        encodingMode = 0;
                                    }
                                    textSubMode = ug.d_2.c(contents, pos, ctSize, sb, textSubMode);
                                    pos += ctSize;
                                }
                                break;
                            }
                            break;
                    }

                    String dataCharacters = sb.toString();
                    int dataCharactersCount = dataCharacters.length();
                    float previousRatio = 0.0f;
                    int[] dimensions = null;
                    // Tries 2 to 30 columns. For each, rowCount is the ceiling of n / columns,
                    // where n is the data plus one length codeword plus the error correction
                    // codewords. Rows above 30 are skipped, and the loop stops once rows drop
                    // below 2, since more columns never add rows. The pair whose ratio is closest
                    // to 3 wins, with ties going to more columns. Example: 10 data codewords at
                    // level 2 give n = 19. Then 2 columns need 10 rows (about 1.84), 3 need 7
                    // (about 3.06) and 4 need 5 (about 4.89), so 3 by 7 wins.
                    for (int columns = 2; columns <= 30; columns++) {
                        int n = dataCharactersCount + 1 + eccDataSize;
                        int rowCount = n / columns;
                        int nextRowCount = rowCount + 1;
                        if (columns * nextRowCount < n + columns) {
                            rowCount = nextRowCount;
                        }
                        if (rowCount < 2) {
                            break;
                        }
                        if (rowCount <= 30) {
                            float ratio = (columns * 17 + 69) * 0.357F / (rowCount * 2.0F);
                            if (dimensions == null || !(Math.abs(ratio - 3.0F) > Math.abs(previousRatio - 3.0F))) {
                                dimensions = new int[]{columns, rowCount};
                                previousRatio = ratio;
                            }
                        }
                    }

                    // The fallback applies only when two columns would need fewer than two rows.
                    if (dimensions == null) {
                        int n = dataCharactersCount + 1 + eccDataSize;
                        int rowCount = n / 2;
                        int nextRowCount = rowCount + 1;
                        if ((2 * nextRowCount < n + 2 ? nextRowCount : rowCount) < 2) {
                            dimensions = new int[]{2, 2};
                        }
                    }

                    if (dimensions == null) {
                        throw new WriterException("Unable to fit message in columns");
                    }

                    int cols = dimensions[0];
                    int rows = dimensions[1];
                    // Example: 3 by 7 with 8 error correction codewords leaves a capacity of 13.
                    // Ten data codewords plus the length codeword leave 2 padding codewords, and
                    // the length value written first is 13. Because rowCount is a ceiling,
                    // capacity is never below data + 1, so all parts fill exactly rows times cols.
                    int capacity = cols * rows - eccDataSize;
                    int paddingWords = capacity > dataCharactersCount + 1 ? capacity - dataCharactersCount - 1 : 0;
                    // The limit counts data, the length codeword and error correction, but not
                    // padding.
                    if (dataCharactersCount + eccDataSize + 1 > 929) {
                        throw new WriterException("Encoded message contains too many code words, message too big (" + contents.length() + " bytes)");
                    }
                    int lengthDescriptor = dataCharactersCount + paddingWords + 1;
                    StringBuilder resultBuilder = new StringBuilder(lengthDescriptor);
                    resultBuilder.append((char) lengthDescriptor);
                    resultBuilder.append(dataCharacters);
                    for (int padding = 0; padding < paddingWords; padding++) {
                        resultBuilder.append('\u0384');
                    }
                    String paddedDataCharacters = resultBuilder.toString();
                    if (errorCorrectionLevel < 0 || errorCorrectionLevel > 8) {
                        throw new IllegalArgumentException("Error correction level must be between 0 and 8!");
                    }

                    // Reed-Solomon error correction codewords over GF(929)
                    char[] ecc = new char[eccDataSize];
                    int paddedLength = paddedDataCharacters.length();
                    // Feeds each padded codeword in order. feedback combines it with the top ecc
                    // entry. Entries then shift up by one while subtracting feedback times the
                    // factor from row errorCorrectionLevel of ug.b_2.b, all modulo 929, and ecc[0]
                    // gets the negated product.
                    for (int k = 0; k < paddedLength; k++) {
                        char dataChar = paddedDataCharacters.charAt(k);
                        int j = eccDataSize - 1;
                        int feedback = (dataChar + ecc[j]) % 929;
                        int[][] coefficients;
                        while (true) {
                            coefficients = ug.b_2.b;
                            if (j <= 0) {
                                break;
                            }
                            int term = 929 - coefficients[errorCorrectionLevel][j] * feedback % 929;
                            ecc[j] = (char) ((ecc[j - 1] + term) % 929);
                            j--;
                        }
                        ecc[0] = (char) ((929 - feedback * coefficients[errorCorrectionLevel][0] % 929) % 929);
                    }

                    StringBuilder eccBuilder = new StringBuilder(eccDataSize);
                    // Reads entries from the highest index down and replaces each nonzero value by
                    // 929 minus itself; zero stays zero.
                    for (int k = eccDataSize - 1; k >= 0; k--) {
                        char eccChar = ecc[k];
                        if (eccChar != '\0') {
                            ecc[k] = (char) (929 - eccChar);
                        }
                        eccBuilder.append(ecc[k]);
                    }

                    String eccString = eccBuilder.toString();
                    a2_2 sourceCodeWords = new a2_2(rows, cols);
                    // Holds exactly rows times cols chars, which the row loop consumes in order
                    // through index.
                    String completeDataCharacters = paddedDataCharacters + eccString;
                    int index = 0;

                    // Rows cycle through three clusters by y % 3, and each group of three rows
                    // adds 30 to the indicator base. Example with 7 rows, 3 columns and level 2:
                    // row 0 gets left 2 and right 2; row 4 (cluster 1, base 30) gets left 36 and
                    // right 32.
                    for (int y = 0; y < rows; y++) {
                        int currentCluster = y % 3;
                        sourceCodeWords.b++;
                        // For each row the calls run in order: 130728, the left indicator, cols
                        // data codewords looked up in the cluster's table, then either the right
                        // indicator and 260649 with 18, or only 260649 with 1 when compact.
                        ug.b_2.a(130728, 17, sourceCodeWords.R());
                        int left;
                        int right;
                        int base = y / 3 * 30;
                        if (currentCluster == 0) {
                            left = (rows - 1) / 3 + base;
                            right = cols - 1 + base;
                        } else if (currentCluster != 1) {
                            left = cols - 1 + base;
                            right = (rows - 1) % 3 + (errorCorrectionLevel * 3 + base);
                        } else {
                            left = errorCorrectionLevel * 3 + base + (rows - 1) % 3;
                            right = (rows - 1) / 3 + base;
                        }

                        int[][] codewordTable = ug.b_2.a;
                        ug.b_2.a(codewordTable[currentCluster][left], 17, sourceCodeWords.R());

                        for (int x = 0; x < cols; x++) {
                            ug.b_2.a(codewordTable[currentCluster][completeDataCharacters.charAt(index)], 17, sourceCodeWords.R());
                            index++;
                        }

                        if (compact) {
                            ug.b_2.a(260649, 1, sourceCodeWords.R());
                        } else {
                            ug.b_2.a(codewordTable[currentCluster][right], 17, sourceCodeWords.R());
                            ug.b_2.a(260649, 18, sourceCodeWords.R());
                        }
                    }

                    byte[][] matrix = sourceCodeWords.S(1, 4);
                    boolean rotated;
                    // Rotates when the requested shape and the matrix shape disagree, for example
                    // a taller-than-wide request for a wider-than-tall matrix.
                    if ((height > width) != (matrix[0].length < matrix.length)) {
                        matrix = MultiRoleHandler.rotateMatrix(matrix);
                        rotated = true;
                    } else {
                        rotated = false;
                    }

                    // scale is the largest whole factor that fits both sides, and 0 or 1 keeps the
                    // unscaled matrix. Above 1, the matrix is built again at that scale instead of
                    // being enlarged, and rotated again if the first one was. The margin is then
                    // added on all four sides.
                    int scale = Math.min(width / matrix[0].length, height / matrix.length);
                    fg.b_2 scaled;
                    if (scale > 1) {
                        byte[][] scaledMatrix = sourceCodeWords.S(scale, scale << 2);
                        scaled = MultiRoleHandler.toBitMatrixWithQuietZone(rotated ? MultiRoleHandler.rotateMatrix(scaledMatrix) : scaledMatrix, margin);
                    } else {
                        scaled = MultiRoleHandler.toBitMatrixWithQuietZone(matrix, margin);
                    }
                    return scaled;
            }
        } catch (Throwable error) {
            // Any throwable, including WriterException, is rethrown unchanged.
            throw sneakyThrow(error);
        }
    }

    public int j() {
        return MediaCodecList.getCodecCount();
    }

    /**
     * The throwable is ignored and nothing is recorded.
     */
    public void k(Throwable th) {
    }

    /**
     * Opens the file read-only, and a missing file raises FileNotFoundException. The descriptor is
     * released through h.
     */
    public Object l(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Returns true only for secure-playback with video/avc; caps is ignored.
     */
    public boolean m(String str, String str2, MediaCodecInfo.CodecCapabilities caps) {
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    /**
     * The bundle is ignored. A debug message is written only when debug logging is enabled for
     * that tag.
     */
    public void n(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    public boolean o() {
        return false;
    }

    /**
     * Compares provider.i and provider.n (called with true) for the same context and name. c is 0
     * when both are 0, -1 when a is at least b, and 1 otherwise: a 3, b 5 gives 1; a 5, b 5 gives
     * -1; a 0, b 0 gives 0.
     */
    public h7.h_2 q(Context context, String str, fb.c_2 provider) {
        h7.h_2 selection = new h7.h_2(2);
        selection.a = provider.i(context, str);
        selection.b = provider.n(context, str, true);
        if (selection.a == 0 && selection.b == 0) {
            selection.c = 0;
        } else {
            selection.c = selection.a >= selection.b ? -1 : 1;
        }
        return selection;
    }

    public w_2 r(c0_2 factories) {
        return new e0_2(factories.b(j7.m_2.class, InputStream.class), 1);
    }

    /**
     * On first use, creates the chats_memory_cache entry by passing chats_disk_cache and a new
     * ij.b_2(0, 0) to n. It then returns whatever is registered under that key, so later calls
     * reuse the same entry.
     */
    public Object run_2() {
        if (xn.g_2.j().i("chats_memory_cache") == null) {
            xn.g_2.j().n("chats_disk_cache", "chats_memory_cache", new ij.b_2(0, 0));
        }
        return (xn.i_2) xn.g_2.j().i("chats_memory_cache");
    }

    /**
     * data must be a Glide Resource wrapping a GifDrawable. Its buffer is written to the file as
     * it is, without re-encoding. An IOException gives false, with a warning when warnings are
     * loggable for GifEncoder; options are not read.
     */
    public boolean t(final Object data, final File file, com.bumptech.glide.load.Options options) {
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable) ((Resource) data).get();
        boolean success;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5))
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            success = false;
        }
        return success;
    }

    /**
     * SOURCE matches t, which writes the drawable's original buffer rather than a transformed
     * image.
     */
    public com.bumptech.glide.load.EncodeStrategy u(com.bumptech.glide.load.Options options) {
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown. The declared
        // RuntimeException return type lets callers write throw sneakyThrow(e), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
