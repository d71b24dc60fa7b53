/*
 * Static helpers in several independent groups share this class. They cover crash and ANR
 * persistence over crashes_table and anrs_table, with attachment rows and state files; readers for
 * length-prefixed Parcel fields; a ZIP end-of-central-directory locator; bucket helpers for a
 * compact hash table; index checks; the animatedVisibility functions; and a handler for core
 * events that updates bug-reporting settings. Each database helper opens its own wrapper from
 * DatabaseProvider, and many crash-table helpers are static synchronized, so they lock the class
 * object. The Parcel readers receive a header int the caller already read, and readSize may
 * consume one more int. Both animatedVisibility variants build a transition and delegate to
 * animatedEnterExitImpl, which maps states through targetEnterExit.
 */
package app.crashes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.s_2;

import anr.Anr;

import anrtasks.AnrDeletionCallback;

import attachments.AttachmentStore;
import attachments.AttachmentsHolder;

import com.instabug.bug.model.Bug;

import bugsconfig.ConfigurationsProvider;

import bugsdb.BugsDbHelper;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.core.Dispatcher;
import common.EncoderFields;

import config.ConfigHandler;

import crash.CrashReport;
import crash.report.ReportUploadState;
import crash.report.LogSeverity;

import sqlite.SessionStateTask;

import db.ErrorReporter;

import app.database.schema.DatabaseProvider;

import disk.Tracker;

import app.ordering.options.b0_2;
import app.ordering.options.c0_2;
import app.ordering.options.c2_2;
import app.ordering.options.e3_2;
import app.ordering.options.k1_2;
import app.ordering.options.k_2;
import app.ordering.options.m3_2;
import app.ordering.options.p3_2;
import app.ordering.options.r2_2;
import app.ordering.options.w1_2;

import events.BugsSyncEvent;
import events.CoreEvent;
import events.FeaturesEvent;
import events.MigrationEvent;
import events.ModesEvent;
import events.PendingSyncEvent;
import events.ResetEvent;

import app.exec.TaskExecutor;

import h2.h0_2;

import j2.l_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipException;

import loaders.ExtraDataLoader;

import locator.ServiceLocator;

import logging.Logger2;


import ibg.state.AttachmentRecord;
import ibg.state.SessionRecord;

import app.coroutines.launch.z_2;

import nv.f_2;

import o0.d0_2;
import o0.i_2;
import o0.m_2;
import o0.o0_2;
import o0.q_2;
import o0.r_2;
import o0.u_2;
import o0.v_2;
import o0.w_2;
import o0.x_2;

import app.core3.va_2;

import app.obfuscated.holder.ObjectHolder;

import org.json.JSONException;
import org.json.JSONObject;

import p0.a1_2;
import p0.l1_2;
import p0.p1_2;
import p0.s0_2;
import p0.s1_2;
import p0.t1_2;

import patterns.LogPatterns;

import pendingsync.PendingSyncer;

import app.settings2.AppContextHolder;

import securedprefs.InstabugEditor;
import preferences.CorePreferences;

import prefs.BugPreferences;

import crash.model.CrashInfoProvider;

import app.store.SettingsManager;

import sync.BugsSyncer;

import tasks.CallbackTask;


import kotlin.ResultKt;

import app.core3.ErrorLogger;
import app.core3.SdkUtils;

import app.reactive.NullChecks;

import z.o_2;

/**
 * Serves only as a holder of static members; being abstract, it cannot be instantiated directly.
 * The static synchronized crash-table methods lock the class object, so they exclude one another
 * but not the unsynchronized ones such as getStateUris, deleteCrash or retrieveCrash.
 */
public abstract class CrashHelper {

    /**
     * Reads a typed-array field whose header int the caller has already consumed. The position is
     * captured after readSize, because readSize may consume an extended-size int; that position
     * plus size is the field's end. Jumping there skips any bytes the creator left unread. A size
     * of 0 returns null without moving.
     */
    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return array;
    }

    /**
     * Same scheme as createTypedArray but yields an ArrayList. An empty field gives null, not an
     * empty list.
     */
    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size);
        return list;
    }

    /**
     * Returns every crash_id in ascending order. Any Throwable from the query or a row read is
     * reported and turns the result into an empty list, not a partial one, and the finally closes
     * the cursor. A null cursor also yields an empty list.
     */
    public static synchronized ArrayList getCrashIds() {
        SessionStateTask wrapper = DatabaseProvider.getInstance().openDatabase();
        ArrayList list = new ArrayList<>();
        Cursor cursor = null;
        noCursor: {
            try {
                cursor = wrapper.query("crashes_table", new String[]{"crash_id"}, null, null, "crash_id ASC");
                if (cursor == null) {
                    break noCursor;
                }
                // getColumnIndexOrThrow is looked up on every row; a missing column throws into
                // the catch below, which discards rows already collected.
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndexOrThrow("crash_id")));
                }
            } catch (Throwable e) {
                try {
                    ErrorReporter.reportError("Error: " + e.getMessage() + " while retrieving crashes ids", "IBG-CR", e);
                    return new ArrayList<>();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // The cursor is non-null here: a null cursor leaves the labelled block through the
            // break before the loop.
            cursor.close();
            return list;
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Deletes the anrs_table row whose anr_id matches, inside a transaction. An ANR whose id is
     * null is left untouched and no database is opened.
     */
    public static final void deleteAnr(Anr anr) {
        NullChecks.checkParameterNotNull("<this>", anr);
        String anrId = anr.id;
        if (anrId != null) {
            SessionStateTask wrapper = DatabaseProvider.getInstance().openDatabase();
            String[] args = {anrId};
            wrapper.beginTransaction();
            try {
                wrapper.delete("anrs_table", "anr_id=? ", args);
                wrapper.setTransactionSuccessful();
            } catch (Throwable e) {
                wrapper.endTransaction();
                wrapper.close();
                throw e;
            }
            wrapper.endTransaction();
            synchronized (wrapper) {}
        }
    }

    /**
     * When the ANR has a state URI, deletion is handed to an AnrDeletionCallback on the executor
     * that Tracker.create gives for that URI, and this method returns at once. Only without a
     * state URI does it delete the ANR's file and then its row here, in that order.
     */
    public static final void deleteAnrAndState(Context context, Anr anr) {
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("anr", anr);
        SessionRecord state = anr.state;
        // scheduled stays null exactly when the state or its URI is missing; that selects the
        // synchronous path below.
        Unit scheduled;
        if (state == null || state.uri == null) {
            scheduled = null;
        } else {
            Logger2.verbose("IBG-CR", NullChecks.concatValue("attempting to delete state file for ANR with id: ", anr.id));
            EncoderFields fields = Tracker.create(new ObjectHolder(anr.state.uri));
            AnrDeletionCallback callback = new AnrDeletionCallback(anr, 22, context);
            ((TaskExecutor) fields.executor).execute(callback);
            scheduled = Unit.INSTANCE;
        }
        if (scheduled == null) {
            Logger2.error("IBG-CR", "No state file found. deleting ANR");
            deleteStateFile(anr, context);
            deleteAnr(anr);
        }
    }

    /**
     * Deletes the attachment's file and then its row. With a null localPath nothing is done, not
     * even the row delete. The row is found by id when one is set. Otherwise it is found by name
     * plus crash id, and it is kept when either of those is null.
     */
    public static final void deleteAttachment(AttachmentRecord attachmentRecord, String crashId) {
        NullChecks.checkParameterNotNull("attachment", attachmentRecord);
        String localPath = attachmentRecord.localPath;
        if (localPath != null) {
            // A failed file delete is only logged as a warning; the row delete below still runs.
            Boolean deleted = new File(localPath).delete();
            if (!deleted) {
                Logger2.warn("IBG-CR", "Attachment: " + attachmentRecord + " is not removed");
            } else {
                Logger2.debug("IBG-CR", "Attachment: " + attachmentRecord + " is removed");
            }
            deleted.booleanValue();
            long attachmentId = attachmentRecord.id;
            // -1 marks a record with no stored id. Example: id 12 deletes row 12, while id -1 with
            // name and crash id both set deletes by that pair.
            if (attachmentId != -1L) {
                AttachmentStore.deleteById(attachmentId);
            } else {
                String name = attachmentRecord.name;
                if (name != null && crashId != null) {
                    AttachmentStore.deleteByName(name, crashId);
                }
            }
        }
    }

    /**
     * Removes a crash's attachments, then its state, then its file tree, in that order. Any
     * Throwable stops the remaining steps and is logged with the crash id instead of propagating
     * to the caller.
     */
    public static final void deleteCrash(Context context, CrashReport crashReport) {
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("crash", crashReport);
        String crashId = crashReport.id;
        Object result;
        try {
            ArrayList attachments = crashReport.attachmentsHolder.attachments;
            NullChecks.throwNpeNotNullMessage("crash.attachments", attachments);
            // The cast assumes attachments holds only AttachmentRecord objects; anything else
            // throws ClassCastException, which the catch below turns into a logged failure.
            for (AttachmentRecord attachmentRecord : (ArrayList<AttachmentRecord>) attachments) {
                NullChecks.throwNpeNotNullMessage("it", attachmentRecord);
                deleteAttachment(attachmentRecord, crashId);
            }
            // When a state URI exists, deleteCrashState only schedules a CallbackTask and returns,
            // so its effects may land after this method has returned.
            deleteCrashState(context, crashReport);
            File file = crashReport.getFile(context);
            boolean exists = file.exists();
            result = null;
            if (!exists) {
                file = null;
            }
            if (file != null) {
                // Kotlin's deleteRecursively reports a partial delete by returning false rather
                // than by throwing.
                result = kotlin.io.FilesKt.deleteRecursively(file);
            }
        } catch (Throwable e) {
            // Wraps the caught Throwable with Kotlin's createFailure, so the single
            // exceptionOrNull check below handles it.
            result = ResultKt.createFailure(e);
        }
        Throwable failure = app.common.ResultUtils.exceptionOrNull(result);
        if (failure != null) {
            Logger2.errorWithCause("IBG-CR", NullChecks.concatValue("couldn't delete crash ", crashId), failure);
        }
    }

    /**
     * Mirrors deleteAnrAndState for crashes. With a state URI, a CallbackTask runs on the executor
     * that Tracker.create gives for that URI. Without one, the crash file is deleted now and the
     * row removed by id, and the row step is skipped when the id is null.
     */
    public static final void deleteCrashState(Context context, CrashReport crashReport) {
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("crash", crashReport);
        SessionRecord state = crashReport.state;
        String crashId = crashReport.id;
        Unit scheduled;
        if (state == null || state.uri == null) {
            scheduled = null;
        } else {
            Logger2.verbose("IBG-CR", NullChecks.concatValue("attempting to delete state file for crash with id: ", crashId));
            SessionRecord sessionRecord = crashReport.state;
            // Re-reads the field that the guard above already found non-null and asserts it again
            // before taking the URI.
            NullChecks.throwNpeIfNull(sessionRecord);
            Uri uri = sessionRecord.uri;
            EncoderFields fields = Tracker.create(new ObjectHolder(uri));
            CallbackTask callback = new CallbackTask(crashReport, 23, context);
            ((TaskExecutor) fields.executor).execute(callback);
            scheduled = Unit.INSTANCE;
        }
        if (scheduled == null) {
            Logger2.verbose("IBG-CR", "No state file found. deleting the crash");
            deleteStateFile(crashReport, context);
            if (crashId != null) {
                deleteCrashById(crashId);
            }
        }
    }

    /**
     * Deletes the provider's file recursively when it exists, so a directory goes with its
     * contents. A missing file does nothing, and a partial delete is not reported.
     */
    public static final void deleteStateFile(CrashInfoProvider crashInfoProvider, Context context) {
        NullChecks.checkParameterNotNull("<this>", crashInfoProvider);
        NullChecks.checkParameterNotNull("ctx", context);
        File file = crashInfoProvider.getFile(context);
        if (!file.exists()) {
            file = null;
        }
        if (file != null) {
            kotlin.io.FilesKt.deleteRecursively(file);
        }
    }

    /**
     * Used after an object's fields are read, with the end offset that validateObjectHeader
     * returned. Any mismatch, short or long, throws ParseException.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(k2_2.u("Overread allowed size end=", end), parcel);
        }
    }

    // Scans backwards from the end of the file for the end-of-central-directory record.
    public static o_2 findCentralDirectory(RandomAccessFile file) throws IOException {
        // The end-of-central-directory record is at least 22 bytes, so its last possible start is
        // length − 22. A file shorter than 22 bytes is rejected at once.
        long length = file.length();
        long position = length - 22L;
        long minPosition = 0L;
        if (position < 0L) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }
        // The record may be followed by a comment of up to 65535 bytes, so the scan stops at
        // length − 65558 or 0, whichever is larger. Example: a 100-byte file is scanned from
        // position 78 down to 0.
        long lowestPosition = length - 65558L;
        if (lowestPosition >= 0L) {
            minPosition = lowestPosition;
        }
        // ZIP stores integers little-endian, while RandomAccessFile.readInt reads big-endian. The
        // signature constant is therefore byte-reversed once, and each raw read is compared
        // against it.
        int signature = Integer.reverseBytes(101010256);
        do {
            file.seek(position);
            if (file.readInt() == signature) {
                // Skips the four 2-byte fields that follow the signature in the record: the two
                // disk numbers and the two entry counts.
                file.skipBytes(2);
                file.skipBytes(2);
                file.skipBytes(2);
                file.skipBytes(2);
                o_2 directory = new o_2(2);
                // Reads the central directory size into c and its offset into b. Both are 4-byte
                // little-endian unsigned values; reversing the bytes and masking with 0xffffffffL
                // keeps values above 2^31 positive.
                directory.c = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
                directory.b = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
                return directory;
            }
            // Steps back one byte per try, so the match nearest the end of the file wins.
            position -= 1L;
        } while (position >= minPosition);
        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * Keeps prefix's bits outside mask and takes suffix's bits inside it. Example: prefix 0xA5,
     * suffix 0x03 and mask 0x0F give 0xA3. removeFromTable uses this to rewrite only the link part
     * of an entry.
     */
    public static int maskCombine(int prefix, int suffix, int mask) {
        return prefix & ~mask | suffix & mask;
    }

    /**
     * Thin wrapper over CameraUpdateFactory.newLatLng that rejects a null position up front with
     * its own message.
     */
    public static com.google.android.gms.maps.CameraUpdate newLatLng(LatLng latLng) {
        if (latLng == null) {
            throw new NullPointerException("latLng must not be null");
        }
        return com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng);
    }

    /**
     * Passes through to CameraUpdateFactory with no argument check of its own, as does
     * newLatLngZoom below.
     */
    public static com.google.android.gms.maps.CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    public static com.google.android.gms.maps.CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    /**
     * A boolean occupies a 4-byte int, and any nonzero value reads as true. A size other than 4
     * throws before anything is read.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * A byte is also stored as a full int and narrowed, so 0x1FF reads back as (byte) 0xFF, which
     * is -1.
     */
    public static byte readByte(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 4);
        return (byte) parcel.readInt();
    }

    /**
     * Requires an 8-byte payload, the width of the double.
     */
    public static double readDouble(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static float readFloat(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /**
     * Nullable form: a size of 0 means the field holds null and returns null. Any other size must
     * be exactly 4, or ParseException is thrown.
     */
    public static Float readFloatObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        ensureSize(parcel, size, 4);
        return parcel.readFloat();
    }

    /**
     * Reads a strong binder, then jumps to the field's end, so the position is right whatever
     * readStrongBinder consumed.
     */
    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return binder;
    }

    public static int readInt(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        readAndEnforceSize(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * Same as readFloatObject, but a non-empty field must be exactly 8 bytes.
     */
    public static Long readLongObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        ensureSize(parcel, size, 8);
        return parcel.readLong();
    }

    // The size sits in the high 16 bits of the header unless they are all set; then it follows as an int.
    public static int readSize(Parcel parcel, int header) {
        // -65536 is 0xFFFF0000, so the test asks whether the high 16 bits are all ones. If not,
        // the size is those bits read unsigned through the char cast; for example, header
        // 0x00080003 gives 8. In the long form the extra int is consumed here, so callers capture
        // dataPosition only after this call.
        if ((header & ~0xffff) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    // Unlinks the entry for the key from its hash bucket and returns its index, or -1 if absent.
    public static int removeFromTable(Object key, Object value, int mask, Object table, int[] entries, Object[] keys,
            Object[] values) {
        // Mixes the key's hashCode (0 for a null key) by a multiply, a left rotation by 15 and a
        // second multiply. The low bucket bits and the high prefix bits then both depend on the
        // whole hashCode.
        int hash = 0x1b873593 * Integer.rotateLeft((key == null ? 0 : key.hashCode()) * 0xcc9e2d51, 15);
        // mask is the bucket count minus 1, for example 7 for 8 buckets, so the low bits pick the
        // bucket.
        int tableIndex = hash & mask;
        // Buckets and chain links hold 1-based indexes, so that 0 can mean an empty bucket or the
        // end of a chain; next-- below turns them into array indexes.
        int next = tableGet(tableIndex, table);
        if (next == 0) {
            return -1;
        }
        // Each entries value packs the hash's high bits (outside mask) with the 1-based next index
        // (inside mask). Comparing prefixes first avoids calling equals on most non-matching
        // entries.
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            next--;
            int entry = entries[next];
            // A null values array matches on the key alone; otherwise the stored value must also
            // be equal for the entry to be removed.
            if ((entry & hashPrefixMask) == hashPrefix && java.util.Objects.equals(key, keys[next])
                    && (values == null || java.util.Objects.equals(value, values[next]))) {
                int newNext = entry & mask;
                // A match at the chain head repoints the bucket to its successor. Otherwise only
                // the predecessor's link bits are rewritten, and its hash prefix is kept.
                if (lastEntryIndex == -1) {
                    tableSet(tableIndex, newNext, table);
                } else {
                    entries[lastEntryIndex] = maskCombine(entries[lastEntryIndex], newNext, mask);
                }
                // Returns the 0-based slot of the unlinked entry. This method leaves the entry's
                // own entries, keys and values contents untouched.
                return next;
            }
            int newNext = entry & mask;
            if (newNext == 0) {
                return -1;
            }
            // Records this entry as the predecessor in case the next one matches.
            lastEntryIndex = next;
            next = newNext;
        }
    }

    /**
     * Computes dirty flags for six parameters in 3-bit slots: transition 0xe, visible 0x70,
     * modifier 0x380, enter 0x1c00, exit 0xe000 and content 0x70000. A slot already set in changed
     * is kept. An empty slot gets 4 (shifted into place) when g or i on the composer returns true,
     * and 2 when it returns false.
     */
    public static final void animatedEnterExitImpl(p1_2 transition, nv.c_2 visible, p1.p_2 modifier, w_2 enter,
            x_2 exit, f_2 content, k_2 composer, int changed) {
        b0_2 composerImpl = (b0_2) composer;
        composerImpl.c0(808253933);
        int dirty;
        // Example for the first slot: changed 0 with g(transition) true gives dirty 4, and with it
        // false gives dirty 2.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(visible) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.g(enter) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.g(exit) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.i(content) ? 131072 : 65536;
        }
        // 0x5b6db keeps bit 0 plus the lowest and highest bit of each slot. 74898 is 0x12492,
        // which has only the lowest bit of each slot set (2, 16, 128, 1024, 8192, 65536). W()
        // therefore replaces the body only when every slot has its low bit set and high bit clear,
        // bit 0 is clear and C() is true. A single g returning true, for example 4 in the first
        // slot, forces the body.
        if ((0x5b6db & dirty) == 74898 && composerImpl.C()) {
            composerImpl.W();
        } else {
            int transitionFlags = dirty & 0xe;
            composerImpl.b0(1157296644);
            boolean transitionChanged = composerImpl.g(transition);
            Object visibleHolder = composerImpl.F();
            z_2 empty = e1.j_2.a;
            p3_2 policy = p3_2.a;
            // The flag is rebuilt from visible applied to transition.b() when g(transition) is
            // true or F() returns the e1.j_2.a marker. Otherwise the stored k1_2 is reused, and m0
            // is not called.
            if (transitionChanged || visibleHolder == empty) {
                visibleHolder = bl.a_2.n(visible.e(transition.b()), policy);
                composerImpl.m0(visibleHolder);
            }
            composerImpl.u(false);
            k1_2 isVisible = (k1_2) visibleHolder;
            // The whole child section runs while the target state is visible, the remembered flag
            // is true or transition.d() is true. When all three are false, nothing inside it,
            // including content, is called.
            if ((Boolean) visible.e(transition.c.getValue()) || (Boolean) isVisible.getValue() || transition.d()) {
                int childFlags = transitionFlags | 0x30;
                composerImpl.b0(1215497572);
                int childTransitionFlags = childFlags & 0xe;
                composerImpl.b0(1157296644);
                boolean initialChanged = composerImpl.g(transition);
                Object initialValue = composerImpl.F();
                if (initialChanged || initialValue == empty) {
                    initialValue = transition.b();
                    composerImpl.m0(initialValue);
                }
                composerImpl.u(false);
                // With transition.d() true, the child's initial state follows the live
                // transition.b(). Otherwise it follows the value captured above, which is
                // refreshed only when g(transition) is true or nothing is stored.
                Object currentValue = transition.d() ? transition.b() : initialValue;
                composerImpl.b0(-1220581778);
                // Both calls apply the same visible predicate to two parent states, the current
                // one and the target, and each yields Visible, PreEnter or PostExit.
                o0.o_2 initialState = targetEnterExit(transition, visible, currentValue, composerImpl);
                composerImpl.u(false);
                Object targetValue = transition.c.getValue();
                composerImpl.b0(-1220581778);
                o0.o_2 targetState = targetEnterExit(transition, visible, targetValue, composerImpl);
                composerImpl.u(false);
                // childFlags is transitionFlags plus 0x30. Shifted left by 6 and masked with
                // 0x1c00, it leaves 0xc00, so childChanged is 0xc00 combined with the transition
                // slot.
                int childChanged = childFlags << 6 & 0x1c00 | childTransitionFlags;
                composerImpl.b0(-198307638);
                composerImpl.b0(1157296644);
                boolean childKeyChanged = composerImpl.g(transition);
                Object childHolder = composerImpl.F();
                if (childKeyChanged || childHolder == empty) {
                    // The child transition is built from an s0_2 seeded with initialState. Its
                    // label is transition.b followed by " > EnterExitTransition", and it is
                    // rebuilt only under the same g/marker condition.
                    childHolder = new p1_2(new s0_2(initialState),
                            l.o_2.s(new StringBuilder(), transition.b, " > EnterExitTransition"));
                    composerImpl.m0(childHolder);
                }
                composerImpl.u(false);
                p1_2 childTransition = (p1_2) childHolder;
                composerImpl.b0(511388516);
                boolean effectChanged = composerImpl.g(transition) | composerImpl.g(childTransition);
                Object disposeEffect = composerImpl.F();
                if (effectChanged || disposeEffect == empty) {
                    // p0.b1_2 joins parent and child and is passed to c0_2.a. It is rebuilt when g
                    // is true for either transition.
                    disposeEffect = new p0.b1_2(transition, 2, childTransition);
                    composerImpl.m0(disposeEffect);
                }
                composerImpl.u(false);
                c0_2.a(childTransition, (nv.c_2) disposeEffect, composerImpl);
                // With transition.d() true, the child receives f(transition.k, initialState,
                // targetState). Otherwise it goes through g toward targetState, and its j value is
                // set to false.
                if (transition.d()) {
                    childTransition.f(transition.k, initialState, targetState);
                } else {
                    // For any transitionFlags both terms evaluate to 0: 0xc00 >> 3 & 8 and 0xc00
                    // >> 6 & 0xe are zero, and the transition slot is too narrow to reach either
                    // mask. So g receives 0.
                    childTransition.g(targetState, composerImpl, childChanged >> 3 & 8 | childChanged >> 6 & 0xe);
                    childTransition.j.setValue(Boolean.FALSE);
                }
                composerImpl.u(false);
                composerImpl.u(false);
                composerImpl.b0(511388516);
                boolean launchChanged = composerImpl.g(childTransition) | composerImpl.g(isVisible);
                Object launchEffect = composerImpl.F();
                if (launchChanged || launchEffect == empty) {
                    // o0.h_2 joins the child transition with the remembered isVisible flag and is
                    // passed to c0_2.c. It is rebuilt when g is true for either.
                    launchEffect = new o0.h_2(childTransition, isVisible, null);
                    composerImpl.m0(launchEffect);
                }
                composerImpl.u(false);
                c0_2.c(childTransition, (nv.e_2) launchEffect, composerImpl);
                int shifted = dirty >> 3;
                // Shifting dirty right by 3 moves modifier 0x380→0x70, enter 0x1c00→0x380, exit
                // 0xe000→0x1c00 and content 0x70000→0xe000; transition and visible fall away.
                int contentFlags = shifted & 0xe000 | (shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00);
                composerImpl.b0(-1967270694);
                Object childCurrent = childTransition.b();
                o0.o_2 visibleState = o0.o_2.Visible;
                e3_2 childTargetHolder = childTransition.c;
                // The block that sets up the node and calls content runs only while the child's
                // current or target state is Visible. With both at PreEnter or PostExit, it is
                // skipped.
                if (childCurrent == visibleState || childTargetHolder.getValue() == visibleState) {
                    int scopeFlags = contentFlags & 0xe;
                    composerImpl.b0(1157296644);
                    boolean scopeChanged = composerImpl.g(childTransition);
                    Object scopeHolder = composerImpl.F();
                    if (scopeChanged || scopeHolder == empty) {
                        // m_2 wraps the child transition; the same instance feeds the measure
                        // policy below and is content's receiver.
                        scopeHolder = new m_2(childTransition);
                        composerImpl.m0(scopeHolder);
                    }
                    composerImpl.u(false);
                    m_2 scope = (m_2) scopeHolder;
                    int contentShifted = contentFlags >> 3;
                    int enterExitFlags = scopeFlags | 0xc00 | contentShifted & 0x70 | contentShifted & 0x380;
                    s1_2 defaultSpec = v_2.a;
                    NullChecks.checkParameterNotNull("enter", enter);
                    NullChecks.checkParameterNotNull("exit", exit);
                    composerImpl.b0(914000546);
                    p1.m_2 modifierCompanion = p1.m_2.c;
                    o0_2 enterData = enter.a;
                    enterData.getClass();
                    k1_2 enterSlideState = bl.a_2.s(null, composerImpl);
                    o0_2 exitData = exit.a;
                    exitData.getClass();
                    k1_2 exitSlideState = bl.a_2.s(null, composerImpl);
                    // Two u_2 factories are applied in turn through com.bumptech.glide.c_2.i. The
                    // first gets k1_2 states made from null; the second gets states made from the
                    // b fields of enter.a and exit.a. The last u_2 argument is 1 for the first and
                    // 0 for the second.
                    u_2 slideFactory = new u_2(childTransition, enterSlideState, exitSlideState, 1);
                    s_2 noInspectorInfo = s_2.n0;
                    p1.p_2 slideModifier = com.bumptech.glide.c_2.i(modifierCompanion, noInspectorInfo, slideFactory);
                    k1_2 enterSizeState = bl.a_2.s(enterData.b, composerImpl);
                    k1_2 exitSizeState = bl.a_2.s(exitData.b, composerImpl);
                    p1.p_2 animatedModifier = com.bumptech.glide.c_2.i(slideModifier, noInspectorInfo,
                            new u_2(childTransition, enterSizeState, exitSizeState, 0));
                    int layerFlags = enterExitFlags & 0xe;
                    composerImpl.b0(1157296644);
                    boolean alphaFlagChanged = composerImpl.g(childTransition);
                    Object alphaFlagHolder = composerImpl.F();
                    if (alphaFlagChanged || alphaFlagHolder == empty) {
                        alphaFlagHolder = bl.a_2.n(Boolean.FALSE, policy);
                        composerImpl.m0(alphaFlagHolder);
                    }
                    composerImpl.u(false);
                    k1_2 shouldAnimateAlpha = (k1_2) alphaFlagHolder;
                    composerImpl.b0(1157296644);
                    boolean scaleFlagChanged = composerImpl.g(childTransition);
                    Object scaleFlagHolder = composerImpl.F();
                    if (scaleFlagChanged || scaleFlagHolder == empty) {
                        scaleFlagHolder = bl.a_2.n(Boolean.FALSE, policy);
                        composerImpl.m0(scaleFlagHolder);
                    }
                    composerImpl.u(false);
                    k1_2 shouldAnimateScale = (k1_2) scaleFlagHolder;
                    Object childState = childTransition.b();
                    Object childTarget = childTargetHolder.getValue();
                    d0_2 enterFade = enterData.a;
                    d0_2 exitFade = exitData.a;
                    // When the child has settled at its target and d() is false, both flags become
                    // false. Otherwise alpha is switched on only if enter or exit has a non-null
                    // fade, and once true it stays true until the settled case.
                    if (childState == childTarget && !childTransition.d()) {
                        Boolean notAnimating = Boolean.FALSE;
                        shouldAnimateAlpha.setValue(notAnimating);
                        shouldAnimateScale.setValue(notAnimating);
                    } else if (enterFade != null || exitFade != null) {
                        shouldAnimateAlpha.setValue(Boolean.TRUE);
                    }
                    composerImpl.b0(1657241561);
                    m3_2 scaleFlag;
                    m3_2 alphaState;
                    if ((Boolean) shouldAnimateAlpha.getValue()) {
                        o0.s_2 alphaSpec = new o0.s_2(enter, exit, 0);
                        composerImpl.b0(-492369756);
                        Object alphaLabelHolder = composerImpl.F();
                        if (alphaLabelHolder == empty) {
                            alphaLabelHolder = "Built-in".concat(" alpha");
                            composerImpl.m0(alphaLabelHolder);
                        }
                        composerImpl.u(false);
                        String alphaLabel = (String) alphaLabelHolder;
                        int alphaFlags = layerFlags | 0x180;
                        composerImpl.b0(-1338768149);
                        s1_2 floatConverter = t1_2.a;
                        int alphaShifted = alphaFlags << 3;
                        scaleFlag = shouldAnimateScale;
                        int alphaSpecFlags = alphaShifted & 0xe000
                                | (alphaFlags & 0xe | alphaShifted & 0x380 | alphaShifted & 0x1c00);
                        composerImpl.b0(-142660079);
                        o0.o_2 alphaCurrentState = (o0.o_2) childTransition.b();
                        composerImpl.b0(755689166);
                        int[] switchMap = o0.p_2.$SwitchMap$o0$o_2;
                        float initialAlpha;
                        // Initial alpha by current state: switchMap case 1 gives 1.0, case 2 uses
                        // the enter fade's a and case 3 the exit fade's a. Each falls back to 1.0
                        // when that fade is null, and any other mapping throws v3.o_2.
                        switch (switchMap[alphaCurrentState.ordinal()]) {
                            case 1:
                                initialAlpha = 1.0F;
                                break;
                            case 2:
                                if (enterFade != null) {
                                    initialAlpha = enterFade.a;
                                    break;
                                }
                                initialAlpha = 1.0F;
                                break;
                            case 3:
                                if (exitFade != null) {
                                    initialAlpha = exitFade.a;
                                    break;
                                }
                                initialAlpha = 1.0F;
                                break;
                            default:
                                throw new v3.o_2(15, 0);
                        }
                        composerImpl.u(false);
                        Float initialAlphaBoxed = initialAlpha;
                        o0.o_2 alphaTargetState = (o0.o_2) childTargetHolder.getValue();
                        composerImpl.b0(755689166);
                        float targetAlpha;
                        // Target alpha uses the same table. Case 2 with a null enter fade falls
                        // through into case 1 and becomes 1.0.
                        switch (switchMap[alphaTargetState.ordinal()]) {
                            case 2:
                                if (enterFade != null) {
                                    targetAlpha = enterFade.a;
                                    break;
                                }
                            case 1:
                                targetAlpha = 1.0F;
                                break;
                            case 3:
                                targetAlpha = exitFade != null ? exitFade.a : 1.0F;
                                break;
                            default:
                                throw new v3.o_2(15, 0);
                        }
                        composerImpl.u(false);
                        // va_2.g runs from the initial to the target alpha, using the spec that
                        // alphaSpec.B returns for the child's current segment and the label
                        // "Built-in alpha".
                        alphaState = va_2.g(childTransition, initialAlphaBoxed, targetAlpha,
                                (p0.b0_2) alphaSpec.B(childTransition.c(), composerImpl, alphaSpecFlags >> 3 & 0x70),
                                floatConverter, alphaLabel, composerImpl);
                        composerImpl.u(false);
                        composerImpl.u(false);
                    } else {
                        scaleFlag = shouldAnimateScale;
                        // With alpha animation off, alphaState is v_2.b; the scale branch still
                        // passes it to the layer block.
                        alphaState = v_2.b;
                    }
                    composerImpl.u(false);
                    if ((Boolean) scaleFlag.getValue()) {
                        composerImpl.b0(1657242461);
                        o0.s_2 scaleSpec = new o0.s_2(enter, exit, 1);
                        composerImpl.b0(-492369756);
                        Object scaleLabelHolder = composerImpl.F();
                        if (scaleLabelHolder == empty) {
                            scaleLabelHolder = "Built-in".concat(" scale");
                            composerImpl.m0(scaleLabelHolder);
                        }
                        composerImpl.u(false);
                        String scaleLabel = (String) scaleLabelHolder;
                        int scaleFlags = layerFlags | 0x180;
                        composerImpl.b0(-1338768149);
                        s1_2 floatConverter = t1_2.a;
                        int scaleShifted = scaleFlags << 3;
                        int scaleSpecFlags = scaleShifted & 0xe000
                                | (scaleFlags & 0xe | scaleShifted & 0x380 | scaleShifted & 0x1c00);
                        composerImpl.b0(-142660079);
                        o0.o_2 scaleCurrentState = (o0.o_2) childTransition.b();
                        composerImpl.b0(-596129937);
                        int[] switchMap = o0.p_2.$SwitchMap$o0$o_2;
                        // Every handled state gives scale 1.0 at both ends and origin u1.o0_2.b at
                        // both ends. An unmapped ordinal throws v3.o_2 at whichever nested switch
                        // meets it.
                        scaleBranch: switch (switchMap[scaleCurrentState.ordinal()]) {
                            case 1:
                            case 2:
                            case 3:
                                {
                                    composerImpl.u(false);
                                    Float initialScale = 1.0F;
                                    o0.o_2 scaleTargetState = (o0.o_2) childTargetHolder.getValue();
                                    composerImpl.b0(-596129937);
                                    switch (switchMap[scaleTargetState.ordinal()]) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            {
                                                composerImpl.u(false);
                                                Float targetScale = 1.0F;
                                                p0.b0_2 scaleAnimationSpec = (p0.b0_2) scaleSpec.B(childTransition.c(),
                                                        composerImpl, scaleSpecFlags >> 3 & 0x70);
                                                Object alphaValue = alphaState;
                                                l1_2 scaleState = va_2.g(childTransition, initialScale, targetScale,
                                                        scaleAnimationSpec, floatConverter, scaleLabel, composerImpl);
                                                composerImpl.u(false);
                                                composerImpl.u(false);
                                                childTransition.b();
                                                s1_2 originConverter = v_2.a;
                                                int originFlags = layerFlags | 0xc40;
                                                composerImpl.b0(-142660079);
                                                o0.o_2 originCurrentState = (o0.o_2) childTransition.b();
                                                composerImpl.b0(-288165413);
                                                switch (switchMap[originCurrentState.ordinal()]) {
                                                    case 1:
                                                    case 2:
                                                    case 3:
                                                        {
                                                            long centerOrigin = u1.o0_2.b;
                                                            composerImpl.u(false);
                                                            u1.o0_2 initialOrigin = new u1.o0_2(centerOrigin);
                                                            o0.o_2 originTargetState = (o0.o_2) childTargetHolder
                                                                    .getValue();
                                                            composerImpl.b0(-288165413);
                                                            switch (switchMap[originTargetState.ordinal()]) {
                                                                case 1:
                                                                case 2:
                                                                case 3:
                                                                    {
                                                                        composerImpl.u(false);
                                                                        u1.o0_2 targetOrigin = new u1.o0_2(
                                                                                centerOrigin);
                                                                        p0.k1_2 segment = childTransition.c();
                                                                        Integer.valueOf(originFlags >> 3 & 0x70)
                                                                                .intValue();
                                                                        NullChecks.checkParameterNotNull("$this$null", segment);
                                                                        composerImpl.b0(-895531546);
                                                                        a1_2 originSpec = va_2.m(0.0F, null, 7);
                                                                        composerImpl.u(false);
                                                                        l1_2 originState = va_2.g(childTransition,
                                                                                initialOrigin, targetOrigin,
                                                                                originSpec, originConverter,
                                                                                "TransformOriginInterruptionHandling",
                                                                                composerImpl);
                                                                        composerImpl.u(false);
                                                                        composerImpl.b0(1618982084);
                                                                        // q_2 combines the alpha, scale and origin states
                                                                        // into one layer block, rebuilt when g is true for
                                                                        // any of the three.
                                                                        boolean layerChanged = composerImpl.g(alphaValue)
                                                                                | composerImpl.g(scaleState)
                                                                                | composerImpl.g(originState);
                                                                        Object layerBlock = composerImpl.F();
                                                                        if (layerChanged || layerBlock == empty) {
                                                                            layerBlock = new q_2(alphaValue,
                                                                                    scaleState, originState, 0);
                                                                            composerImpl.m0(layerBlock);
                                                                        }
                                                                        composerImpl.u(false);
                                                                        animatedModifier = androidx.compose.ui.graphics.a_2
                                                                                .i(animatedModifier,
                                                                                        (nv.c_2) layerBlock);
                                                                        // Leaves all the nested switches once
                                                                        // animatedModifier carries the layer block,
                                                                        // bypassing their throwing defaults.
                                                                        break scaleBranch;
                                                                    }
                                                                default:
                                                                    throw new v3.o_2(15, 0);
                                                            }
                                                        }
                                                    default:
                                                        throw new v3.o_2(15, 0);
                                                }
                                            }
                                        default:
                                            throw new v3.o_2(15, 0);
                                    }
                                }
                            default:
                                throw new v3.o_2(15, 0);
                        }
                    } else if ((Boolean) shouldAnimateAlpha.getValue()) {
                        composerImpl.b0(1657244550);
                        composerImpl.b0(1157296644);
                        boolean alphaChanged = composerImpl.g(alphaState);
                        Object alphaBlock = composerImpl.F();
                        if (alphaChanged || alphaBlock == empty) {
                            alphaBlock = new r_2(alphaState, 0);
                            composerImpl.m0(alphaBlock);
                        }
                        composerImpl.u(false);
                        animatedModifier = androidx.compose.ui.graphics.a_2.i(animatedModifier, (nv.c_2) alphaBlock);
                    } else {
                        composerImpl.b0(1657244642);
                    }
                    composerImpl.u(false);
                    composerImpl.u(false);
                    // The caller's modifier comes first, and the animated chain is appended to it
                    // through e.
                    p1.p_2 layoutModifier = modifier.e(animatedModifier);
                    composerImpl.b0(-492369756);
                    Object policyHolder = composerImpl.F();
                    m_2 policyScope;
                    if (policyHolder == empty) {
                        // The measure policy o0.e_2 is built only when nothing is stored. A stored
                        // policy is reused as is, and policyScope then takes the current scope.
                        policyHolder = new o0.e_2(policyScope = scope);
                        composerImpl.m0(policyHolder);
                    } else {
                        policyScope = scope;
                    }
                    composerImpl.u(false);
                    h0_2 measurePolicy = (h0_2) policyHolder;
                    composerImpl.b0(-1323940314);
                    int compositeKeyHash = composerImpl.N;
                    w1_2 localMap = composerImpl.p();
                    j2.m_2.a0.getClass();
                    j2.k_2 nodeConstructor = l_2.b;
                    l1.c_2 skippableUpdate = androidx.compose.ui.layout.a_2.j(layoutModifier);
                    if (!(composerImpl.a instanceof e1.c_2)) {
                        ab.a_2.p();
                        throw null;
                    }
                    composerImpl.e0();
                    if (composerImpl.M) {
                        composerImpl.o(nodeConstructor);
                    } else {
                        composerImpl.o0();
                    }
                    to.NodeUpdater.set(composerImpl, measurePolicy, l_2.f);
                    to.NodeUpdater.set(composerImpl, localMap, l_2.e);
                    j2.j_2 setCompositeKeyHash = l_2.i;
                    // The composite key hash is written when M is true or when the value F()
                    // returns differs from composerImpl.N.
                    if (composerImpl.M || !NullChecks.areEqual(composerImpl.F(), compositeKeyHash)) {
                        l.o_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                    }
                    sl.LayoutNodeContent.open(0, skippableUpdate, new r2_2(composerImpl), composerImpl, 2058660585);
                    // content is called with policyScope as its receiver. contentFlags >> 9 & 0x70
                    // moves its slot from 0xe000 to 0x70, and 8 is ORed in.
                    content.B(policyScope, composerImpl, contentFlags >> 9 & 0x70 | 8);
                    composerImpl.u(false);
                    composerImpl.u(true);
                    composerImpl.u(false);
                }
                composerImpl.u(false);
            }
        }
        // When w() returns non-null, d() receives an i_2 that holds every original argument and
        // the unmodified changed value.
        c2_2 scopeUpdate = composerImpl.w();
        if (scopeUpdate != null) {
            scopeUpdate.d(new i_2(transition, visible, modifier, enter, exit, content, changed));
        }
    }

    /**
     * Sets the tint list on every API level. On API 21 only, when both a drawable and a tint list
     * are present, the drawable's state is synced to the view's and the drawable is set on the
     * view again.
     */
    public static void setImageTintList(ImageView view, ColorStateList list) {
        int sdkInt = Build.VERSION.SDK_INT;
        view.setImageTintList(list);
        if (sdkInt == 21) {
            Drawable drawable = view.getDrawable();
            if (drawable != null && view.getImageTintList() != null) {
                if (drawable.isStateful()) {
                    drawable.setState(view.getDrawableState());
                }
                view.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Uses the same slot scheme as animatedVisibility, shifted up one slot because scope comes
     * first: visible 0x70, modifier 0x380, enter 0x1c00, exit 0xe000, label 0x70000 and content
     * 0x380000. Bits 1, 2, 4, 8, 16 and 32 of defaults mark those six as defaulted; such a slot is
     * filled with 3 (its two low bits) instead of asking the composer.
     */
    public static final void animatedVisibilityInScope(t0.v_2 scope, boolean visible, p1.p_2 modifier, w_2 enter,
            x_2 exit, String label, f_2 content, k_2 composer, int changed, int defaults) {
        NullChecks.checkParameterNotNull("<this>", scope);
        NullChecks.checkParameterNotNull("content", content);
        b0_2 composerImpl = (b0_2) composer;
        composerImpl.c0(1766503102);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty = (composerImpl.h(visible) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        p1.p_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int enterDefault = defaults & 4;
        w_2 actualEnter;
        if (enterDefault != 0) {
            dirty |= 0xc00;
            actualEnter = enter;
        } else if ((changed & 0x1c00) == 0) {
            actualEnter = enter;
            dirty |= composerImpl.g(enter) ? 2048 : 1024;
        } else {
            actualEnter = enter;
        }
        int exitDefault = defaults & 8;
        x_2 actualExit;
        if (exitDefault != 0) {
            dirty |= 0x6000;
            actualExit = exit;
        } else if ((changed & 0xe000) == 0) {
            actualExit = exit;
            dirty |= composerImpl.g(exit) ? 16384 : 8192;
        } else {
            actualExit = exit;
        }
        int labelDefault = defaults & 0x10;
        String actualLabel;
        if (labelDefault != 0) {
            dirty |= 0x30000;
            actualLabel = label;
        } else if ((changed & 0x70000) == 0) {
            actualLabel = label;
            dirty |= composerImpl.g(label) ? 131072 : 65536;
        } else {
            actualLabel = label;
        }
        int contentFlag;
        if ((defaults & 0x20) != 0) {
            contentFlag = 1572864;
            dirty |= contentFlag;
        } else if ((changed & 0x380000) == 0) {
            contentFlag = composerImpl.i(content) ? 1048576 : 524288;
            dirty |= contentFlag;
        }
        // 0x2db6d1 keeps bit 0, bit 21 and the lowest and highest bit of the six slots from bit 4.
        // 599184 is 0x92490, the lowest bit of each of those slots. A defaulted slot's 3 and a
        // false answer's 1 both pass this test, while a true answer's 2 does not. The scope slot
        // at 0xe is not tested.
        if ((dirty & 0x2db6d1) == 599184 && composerImpl.C()) {
            composerImpl.W();
        } else {
            // Defaults are substituted only when the body runs. On the skip path the actualX
            // values stay the raw arguments, and those are what the restart lambda below captures.
            if (modifierDefault != 0) {
                actualModifier = p1.m_2.c;
            }
            if (enterDefault != 0) {
                actualEnter = v_2.d().b(v_2.c());
            }
            if (exitDefault != 0) {
                actualExit = v_2.e().b(v_2.g());
            }
            if (labelDefault != 0) {
                actualLabel = "AnimatedVisibility";
            }
            Boolean visibleBoxed = visible;
            int shifted = dirty >> 3;
            // The transition gets visible's slot moved from 0x70 to 0xe and label's from 0x70000
            // to 0x70. The impl keeps modifier, enter and exit in place, gets 0x30 in its visible
            // slot, and receives content moved from 0x380000 to 0x70000.
            animatedEnterExitImpl(va_2.p(visibleBoxed, actualLabel, composerImpl, shifted & 0xe | dirty >> 12 & 0x70),
                    o0.j_2.d, actualModifier, actualEnter, actualExit, content, composerImpl,
                    dirty & 0xe000 | (dirty & 0x380 | 0x30 | dirty & 0x1c00) | shifted & 0x70000);
        }
        c2_2 scopeUpdate = composerImpl.w();
        if (scopeUpdate != null) {
            scopeUpdate.d(new o0.l_2(scope, visible, actualModifier, actualEnter, actualExit, actualLabel, content,
                    changed, defaults));
        }
    }

    /**
     * Skips a field by its size alone, so an unrecognised field id can be passed over. Because
     * readSize may consume an extended-size int, the jump is measured from the position after it.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Slots here are visible 0xe, modifier 0x70, enter 0x380, exit 0x1c00, label 0xe000 and
     * content 0x70000. Bits 1 to 32 of defaults mark them defaulted in that order, and a defaulted
     * slot is filled with 3.
     */
    public static final void animatedVisibility(boolean visible, p1.p_2 modifier, w_2 enter, x_2 exit, String label,
            f_2 content, k_2 composer, int changed, int defaults) {
        NullChecks.checkParameterNotNull("content", content);
        b0_2 composerImpl = (b0_2) composer;
        composerImpl.c0(2088733774);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.h(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        p1.p_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int enterDefault = defaults & 4;
        w_2 actualEnter;
        if (enterDefault != 0) {
            dirty |= 0x180;
            actualEnter = enter;
        } else if ((changed & 0x380) == 0) {
            actualEnter = enter;
            dirty |= composerImpl.g(enter) ? 256 : 128;
        } else {
            actualEnter = enter;
        }
        int exitDefault = defaults & 8;
        x_2 actualExit;
        if (exitDefault != 0) {
            dirty |= 0xc00;
            actualExit = exit;
        } else if ((changed & 0x1c00) == 0) {
            actualExit = exit;
            dirty |= composerImpl.g(exit) ? 2048 : 1024;
        } else {
            actualExit = exit;
        }
        int labelDefault = defaults & 0x10;
        String actualLabel;
        if (labelDefault != 0) {
            dirty |= 0x6000;
            actualLabel = label;
        } else if ((changed & 0xe000) == 0) {
            actualLabel = label;
            dirty |= composerImpl.g(label) ? 16384 : 8192;
        } else {
            actualLabel = label;
        }
        int contentFlag;
        if ((defaults & 0x20) != 0) {
            contentFlag = 196608;
            dirty |= contentFlag;
        } else if ((changed & 0x70000) == 0) {
            contentFlag = composerImpl.i(content) ? 131072 : 65536;
            dirty |= contentFlag;
        }
        // Same skip test as in animatedEnterExitImpl: every slot needs its low bit set and its
        // high bit clear, and C() must be true.
        if ((0x5b6db & dirty) == 74898 && composerImpl.C()) {
            composerImpl.W();
        } else {
            if (modifierDefault != 0) {
                actualModifier = p1.m_2.c;
            }
            p1.g_2 alignment = p1.a_2.g;
            // The default enter and exit both use va_2.m(400.0F, new b3.i_2(uk.a_2.b(1, 1)), 1)
            // with alignment p1.a_2.g. Enter chains v_2.d() ahead of v_2.b(...), and exit applies
            // b(v_2.e()) after v_2.f(...).
            if (enterDefault != 0) {
                w_2 fadeIn = v_2.d();
                Map visibilityThresholds = p0.c2_2.a;
                long unitSize = uk.a_2.b(1, 1);
                actualEnter = fadeIn.b(v_2.b(va_2.m(400.0F, new b3.i_2(unitSize), 1), alignment, o0.j_2.g, true));
            }
            if (exitDefault != 0) {
                s1_2 defaultSpec = v_2.a;
                Map visibilityThresholds = p0.c2_2.a;
                long unitSize = uk.a_2.b(1, 1);
                actualExit = v_2.f(va_2.m(400.0F, new b3.i_2(unitSize), 1), alignment, o0.j_2.E, true).b(v_2.e());
            }
            if (labelDefault != 0) {
                actualLabel = "AnimatedVisibility";
            } else {
                actualLabel = label;
            }
            // visible's slot stays at 0xe, and label's moves from 0xe000 to 0x70 through >> 9.
            p1_2 transition = va_2.p(visible, actualLabel, composerImpl, dirty & 0xe | dirty >> 9 & 0x70);
            o0.j_2 identity = o0.j_2.c;
            int shifted = dirty << 3;
            // dirty << 3 moves modifier, enter and exit into the impl's 0x380, 0x1c00 and 0xe000
            // slots. Content already sits at 0x70000, 0x30 fills the slot for identity, and the
            // transition slot stays 0.
            animatedEnterExitImpl(transition, identity, actualModifier, actualEnter, actualExit, content, composerImpl,
                    shifted & 0xe000 | (shifted & 0x380 | 0x30 | shifted & 0x1c00) | dirty & 0x70000);
        }
        c2_2 scopeUpdate = composerImpl.w();
        if (scopeUpdate != null) {
            scopeUpdate.d(new o0.k_2(visible, actualModifier, actualEnter, actualExit, actualLabel, content, changed,
                    defaults));
        }
    }

    /**
     * Reads a bucket as an unsigned value. Byte and short tables are masked, so a stored (byte)
     * 200 reads back as 200 and (short) 40000 as 40000. The table's type comes from createTable's
     * bucket count.
     */
    public static int tableGet(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }
        return ((int[]) table)[index];
    }

    /**
     * Builds one crashes_table row from the report and inserts it in a transaction. Null fields
     * are left out of the ContentValues rather than written as null. Returns the new row id, or -1
     * on any Exception, and the finally closes the passed-in wrapper, so callers cannot reuse it
     * afterwards.
     */
    public static synchronized long insertCrash(CrashReport crashReport, SessionStateTask wrapper) {
        wrapper.beginTransaction();
        long rowId;
        try {
            ContentValues values = new ContentValues();
            String crashMessage = crashReport.crashMessage;
            if (crashMessage != null) {
                values.put("crash_message", crashMessage);
            }
            // crashState is stored by enum name, which parseCrash reads back with Enum.valueOf; a
            // renamed constant would no longer match older rows.
            values.put("crash_state", crashReport.crashState.name());
            // handled is stored as a Boolean, and parseCrash reads it back as true for any nonzero
            // int.
            values.put("handled", Boolean.valueOf(crashReport.handled));
            SessionRecord state = crashReport.state;
            if (state != null) {
                Uri uri = state.uri;
                if (uri != null) {
                    values.put("state", uri.toString());
                }
            }
            String temporaryServerToken = crashReport.temporaryServerToken;
            if (temporaryServerToken != null) {
                values.put("temporary_server_token", temporaryServerToken);
            }
            String threadsDetails = crashReport.threadsDetails;
            if (threadsDetails != null) {
                values.put("threads_details", threadsDetails);
            }
            String fingerprint = crashReport.fingerprint;
            if (fingerprint != null) {
                values.put("fingerprint", fingerprint);
            }
            LogSeverity level = crashReport.level;
            if (level != null) {
                // level is stored as its severity int and restored through LogSeverity.parse, and
                // only when the column is not null.
                values.put("level", Integer.valueOf(level.getSeverity()));
            }
            String crashId = crashReport.id;
            if (crashId != null) {
                values.put("crash_id", crashId);
                // Attachments are inserted only when the crash has an id, ahead of the crash row
                // itself. Each record's id is overwritten with what AttachmentStore.insert
                // returns, which lets the delete helpers find the row by id.
                for (AttachmentRecord attachmentRecord : (ArrayList<AttachmentRecord>) crashReport.attachmentsHolder.attachments) {
                    attachmentRecord.id = AttachmentStore.insert(attachmentRecord, crashReport.id);
                }
            }
            Object uuid;
            Object uuidValue = uuid = crashReport.metadata.uuid;
            if ((String) uuid != null) {
                values.put("uuid", (String) uuidValue);
            }
            rowId = wrapper.insert("crashes_table", values);
            wrapper.setTransactionSuccessful();
            Logger2.debug("IBG-CR", "crash inserted to db successfully");
        } catch (Exception e) {
            Logger2.error("IBG-CR", "Error:" + e.getMessage() + "while inserting crash ");
            ErrorLogger.report(0, "Error while inserting crash" + e.getMessage(), e);
            return -1L;
        } finally {
            wrapper.endTransaction();
            wrapper.close();
        }
        return rowId;
    }

    /**
     * The narrowing casts keep the low 8 or 16 bits, and tableGet's masks undo the sign, so values
     * up to 255 or 65535 round-trip.
     */
    public static void tableSet(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Logs any failure held by result, with defaults 4 supplying the tag and leaving withCause
     * false. Returns an empty list on failure and result unchanged otherwise.
     */
    public static Object unwrapResult(Object result, String message) {
        kotlin.collections.EmptyList emptyValue = kotlin.collections.EmptyList.INSTANCE;
        logFailure(result, message, false, 4);
        return app.common.ResultUtils.exceptionOrNull(result) != null ? emptyValue : result;
    }

    /**
     * Maps a parent state to Visible, PreEnter or PostExit; a visible targetState always gives
     * Visible. Otherwise, with transition.d() true, the result is PostExit if the current state is
     * visible and PreEnter if not. With d() false, a remembered flag decides instead.
     */
    public static final o0.o_2 targetEnterExit(p1_2 transition, nv.c_2 visible, Object targetState, k_2 composer) {
        b0_2 composerImpl = (b0_2) composer;
        composerImpl.b0(361571134);
        composerImpl.X(-721837504, transition, null, 0);
        o0.o_2 state;
        if (transition.d()) {
            if (!(Boolean) visible.e(targetState)) {
                if ((Boolean) visible.e(transition.b())) {
                    state = o0.o_2.PostExit;
                } else {
                    state = o0.o_2.PreEnter;
                }
            } else {
                state = o0.o_2.Visible;
            }
        } else {
            composerImpl.b0(-492369756);
            Object holder = composerImpl.F();
            // The flag starts false and turns true the first time visible(transition.b()) holds;
            // nothing here sets it back. After one visible pass, a hidden target therefore yields
            // PostExit, not PreEnter.
            if (holder == e1.j_2.a) {
                holder = bl.a_2.n(Boolean.FALSE, p3_2.a);
                composerImpl.m0(holder);
            }
            composerImpl.u(false);
            k1_2 hasBeenVisible = (k1_2) holder;
            if ((Boolean) visible.e(transition.b())) {
                hasBeenVisible.setValue(Boolean.TRUE);
            }
            if (!(Boolean) visible.e(targetState)) {
                if ((Boolean) hasBeenVisible.getValue()) {
                    state = o0.o_2.PostExit;
                } else {
                    state = o0.o_2.PreEnter;
                }
            } else {
                state = o0.o_2.Visible;
            }
        }
        composerImpl.u(false);
        composerImpl.u(false);
        return state;
    }

    /**
     * Hides each found view and returns a map from view to its previous visibility, so a caller
     * can restore them. A null activity or null viewIds gives an empty map, and ids with no
     * matching view are skipped.
     */
    public static HashMap hideViews(Activity activity, int[] viewIds) {
        HashMap map = new HashMap<>();
        if (activity == null) {
            return map;
        }
        if (viewIds != null) {
            for (int viewId : viewIds) {
                View view = activity.findViewById(viewId);
                if (view != null) {
                    map.put(view, view.getVisibility());
                    // 8 is View.GONE. If an id appears twice, the second pass records 8 over the
                    // original visibility.
                    view.setVisibility(8);
                }
            }
        }
        return map;
    }

    /**
     * Reads an object header, requires its low 16 bits to equal 0x4F45, and returns the object's
     * absolute end offset for ensureAtEnd to check once the fields are read.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // The size is read before this check, so in the extended form an extra int has already
        // been consumed even when the check throws.
        if ((char) header != '\u4f45') {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))),
                    parcel);
        }
        int end = size + dataPosition;
        // end < dataPosition catches int overflow from a huge size, and end > dataSize catches a
        // size beyond the parcel. Example: start 100 and size 40 in a 120-byte parcel give end
        // 140, which throws.
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(k2_2.v("Size read is invalid start=", dataPosition, " end=", end), parcel);
        }
        return end;
    }

    /**
     * Loads one crash by id and then fills its message, returning null when the row is missing or
     * anything throws. The wrapper is closed on every path, after both loads have used it.
     */
    public static synchronized CrashReport getLatestCrash(Context context, String crashId) {
        SessionStateTask wrapper = DatabaseProvider.getInstance().openDatabase();
        notFound: {
            CrashReport crashReport;
            try {
                crashReport = retrieveCrash(crashId, context, wrapper);
                if (crashReport == null) {
                    break notFound;
                }
                // crashMessage is not among the columns retrieveCrash selects; it is filled here
                // through ExtraDataLoader, from the same open wrapper.
                crashReport.crashMessage = new ExtraDataLoader().load(wrapper, crashId);
            } catch (Throwable e) {
                try {
                    ErrorReporter.reportError("Error: " + e.getMessage() + " while retrieving latest crash", "IBG-CR", e);
                } finally {
                    wrapper.close();
                }
                return null;
            }
            wrapper.close();
            return crashReport;
        }
        wrapper.close();
        return null;
    }

    /**
     * Accepts 0 ≤ index < size. Example: index 5 with size 3 throws "index (5) must be less than
     * size (3)". A negative index reports that first, and a valid index with a negative size
     * throws IllegalArgumentException.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = k2_2.u("negative size: ", size);
                throw new IllegalArgumentException(sizeMessage);
            }
            message = String.format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = String.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Turns the current cursor row into a CrashReport; a null crash_id gives null. Each call
     * increments the stored retry_count, including when the state loads fine, so every read of a
     * crash counts.
     */
    public static CrashReport parseCrash(Cursor cursor, SessionStateTask wrapper, Context context) {
        String crashId = cursor.getString(cursor.getColumnIndexOrThrow("crash_id"));
        CrashReport result = null;
        if (crashId == null) {
            Logger2.error("IBG-CR", "Crash id is null, couldn't create crash");
            return null;
        }
        String uuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"));
        Dispatcher metadata = new Dispatcher(uuid);
        CrashReport crashReport = new CrashReport(crashId, metadata);
        crashReport.handled = cursor.getInt(cursor.getColumnIndexOrThrow("handled")) != 0;
        // An unknown crash_state name makes Enum.valueOf throw IllegalArgumentException. It
        // propagates out of this method, and retrieveCrash closes the cursor before rethrowing it.
        crashReport.crashState = Enum.valueOf(ReportUploadState.class, cursor.getString(cursor.getColumnIndexOrThrow("crash_state")));
        crashReport.temporaryServerToken = cursor.getString(cursor.getColumnIndexOrThrow("temporary_server_token"));
        crashReport.threadsDetails = cursor.getString(cursor.getColumnIndexOrThrow("threads_details"));
        crashReport.fingerprint = cursor.getString(cursor.getColumnIndexOrThrow("fingerprint"));
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("level"))) {
            crashReport.level = LogSeverity.parse(cursor.getInt(cursor.getColumnIndexOrThrow("level")));
        }
        ArrayList attachments = AttachmentStore.retrieve(wrapper, crashId);
        AttachmentsHolder holder = crashReport.attachmentsHolder;
        holder.getClass();
        // The attachments are copied into a new ArrayList, so the holder does not share the list
        // that AttachmentStore.retrieve returned.
        holder.attachments = new ArrayList(attachments);
        crashReport.retryCount = cursor.getInt(cursor.getColumnIndexOrThrow("retry_count"));
        String stateUri = cursor.getString(cursor.getColumnIndexOrThrow("state"));
        Uri uri;
        if (stateUri != null) {
            uri = Uri.parse(stateUri);
        } else {
            uri = null;
        }
        // Example: a stored count of 2 becomes 3, so a state load that fails now removes the
        // state, attachments and row and returns null. With a stored 0 or 1, the failure is only
        // logged, and the report is returned without a state but with the raised count.
        int retryCount = crashReport.retryCount + 1;
        try {
            crashReport.state = SessionRecord.load(context, uri);
        } catch (OutOfMemoryError | Exception e) {
            Throwable error = e;
            ErrorLogger.report(0, "retrieving crash state throwed an error", error);
            k2_2.I(error, new StringBuilder("Retrieving crash state throws an exception: "), "IBG-CR");
            if (retryCount >= 3) {
                deleteStateUri(uri);
                deleteAttachments(crashReport);
                deleteCrashById(crashId);
                return result;
            }
        }
        // Runs after both a successful load and a failure below the limit, persisting the new
        // count before the report is returned.
        ContentValues values = new ContentValues();
        values.put("retry_count", Integer.valueOf(retryCount));
        updateCrash(crashId, values);
        crashReport.retryCount = retryCount;
        result = crashReport;
        return result;
    }

    /**
     * Throws ParseException unless size equals expected; for example, size 8 with expected 4 gives
     * "Expected size 4 got 8 (0x8)".
     */
    public static void ensureSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            String message = "Expected size " + expected + " got " + size + " (0x" + hex + ")";
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Only the first row matching crash_id is parsed. parseCrash runs while this cursor is still
     * open and may update or delete that row through its own wrappers. Any Throwable closes the
     * cursor and propagates.
     */
    public static CrashReport retrieveCrash(String crashId, Context context, SessionStateTask wrapper) {
        Cursor cursor = null;
        notFound: {
            CrashReport crashReport;
            try {
                cursor = wrapper.queryGrouped("crashes_table",
                        new String[]{"crash_id", "temporary_server_token", "crash_state", "state", "handled",
                        "retry_count", "threads_details", "fingerprint", "level", "uuid"}, "crash_id = ?",
                        new String[]{crashId}, null, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    break notFound;
                }
                crashReport = parseCrash(cursor, wrapper, context);
            } catch (Throwable e) {
                if (cursor != null) {
                    cursor.close();
                }
                throw e;
            }
            cursor.close();
            return crashReport;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Unlike checkElementIndex, an index equal to size is allowed. Example: size 3 accepts 0 to 3
     * and rejects 4 with "index (4) must not be greater than size (3)".
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * Dispatches on the event: the bugs and pending sync singletons each start a sync, reset
     * clears the last-bug records, migration moves stored bugs, and features or modes events
     * update ConfigurationsProvider and then pass it to the config handler. Any other event is
     * only logged.
     */
    public static final void handleCoreEvent(Context context, CoreEvent coreEvent) {
        NullChecks.checkParameterNotNull("coreEvent", coreEvent);
        Logger2.verbose("IBG-BR", NullChecks.concatValue("receive new IBG core event: ", coreEvent));
        if (NullChecks.areEqual(coreEvent, BugsSyncEvent.INSTANCE)) {
            BugsSyncer.getInstance().sync();
        } else if (NullChecks.areEqual(coreEvent, PendingSyncEvent.INSTANCE)) {
            PendingSyncer.getInstance().sync();
        } else {
            boolean isReset = NullChecks.areEqual(coreEvent, ResetEvent.INSTANCE);
            JSONObject bugsObject = null;
            if (isReset) {
                SettingsManager.getInstance().getClass();
                BugPreferences bugPreferences = BugPreferences.getInstance();
                if (bugPreferences != null) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) bugPreferences.editor;
                    if (editor != null) {
                        // Reset zeroes last_bug_time and clears the last bug. Each step runs only
                        // when BugPreferences.getInstance() and, for the first, its editor are
                        // non-null.
                        editor.putLong("last_bug_time", 0L);
                        ((SharedPreferences.Editor) bugPreferences.editor).apply();
                    }
                }
                if (BugPreferences.getInstance() != null) {
                    BugPreferences.getInstance().setLastBug(null);
                }
            } else {
                boolean isMigration = NullChecks.areEqual(coreEvent, MigrationEvent.INSTANCE);
                boolean fallback = false;
                if (isMigration) {
                    if (context != null) {
                        // The migrator is created once and cached in SdkUtils.migrator, and later
                        // migration events reuse it. Migration is skipped entirely when context is
                        // null.
                        if (SdkUtils.migrator == null) {
                            SdkUtils.migrator = new e2_2(18, null);
                        }
                        e2_2 migrator = SdkUtils.migrator;
                        migrator.getClass();
                        migrated: {
                            try {
                                // Runs only when migrator.b() is true. Bugs come from retrieveBugs
                                // on migrator.c, and each one with an id is passed to insertBug on
                                // migrator.b and then to deleteBug on migrator.c. A bug whose
                                // insert throws JSONException is reported and still deleted, so it
                                // is dropped; bugs with a null id stay where they were.
                                if (migrator.b()) {
                                    List list = ((BugsDbHelper) migrator.c).retrieveBugs(context);
                                    if (!list.isEmpty()) {
                                        Logger2.debug("IBG-BR", "Migrating " + list.size() + " bugs to encrypted table");
                                        for (Bug bug : (List<Bug>) list) {
                                            String bugId = bug.id;
                                            if (bugId != null) {
                                                try {
                                                    if (false) {
                                                        throw (JSONException) null;
                                                    }
                                                    ((BugsDbHelper) migrator.b).insertBug(bug);
                                                } catch (JSONException e) {
                                                    ErrorLogger.report(0,
                                                            String.format("Failed to migrate bug with id %s to encrypted DB, dropping it.",
                                                            bugId), e);
                                                }
                                                ((BugsDbHelper) migrator.c).deleteBug(bugId);
                                            }
                                        }
                                    }
                                    break migrated;
                                }
                            } catch (Exception e) {
                                // Any other Exception is handed to a CallbackTask that runs
                                // inline. migrator.c is closed in the finally on every path,
                                // including when b() is false.
                                new CallbackTask(e).run();
                                break migrated;
                            } finally {
                                ((BugsDbHelper) migrator.c).close();
                            }
                            return;
                        }
                    }
                } else if (coreEvent instanceof FeaturesEvent) {
                    String response = ((FeaturesEvent) coreEvent).response;
                    if (response != null) {
                        try {
                            JSONObject features = new JSONObject(response);
                            NullChecks.throwNpeNotNullMessage("getConfigurationsProvider()", ConfigurationsProvider.INSTANCE);
                            // A missing product_usage_exceeded object or bug_reporting key reads
                            // as false. The result is kept in ConfigurationsProvider, marked as
                            // loaded, and persisted as bug_reporting_usage_exceeded when an editor
                            // is available.
                            JSONObject usageExceeded = features.optJSONObject("product_usage_exceeded");
                            boolean lanvaLinExceeded;
                            if (usageExceeded == null) {
                                lanvaLinExceeded = false;
                            } else {
                                lanvaLinExceeded = usageExceeded.optBoolean("bug_reporting");
                            }
                            ConfigurationsProvider.usageExceeded = lanvaLinExceeded;
                            ConfigurationsProvider.usageExceededLoaded = true;
                            CorePreferences corePreferences = ConfigurationsProvider.getPreferences();
                            SharedPreferences.Editor editor;
                            if (corePreferences == null) {
                                editor = null;
                            } else {
                                editor = corePreferences.edit();
                            }
                            if (editor != null) {
                                SharedPreferences.Editor updated = ((InstabugEditor) editor)
                                        .putBoolean("bug_reporting_usage_exceeded", lanvaLinExceeded);
                                if (updated != null) {
                                    updated.apply();
                                }
                            }
                            JSONObject bugs = features.optJSONObject("bugs");
                            if (bugs != null) {
                                // rsa is applied only when the bugs object contains that key, so a
                                // bugs object without it leaves the current setting. The default
                                // true in optBoolean applies only to a value that is not a
                                // boolean.
                                if (bugs.has("rsa")) {
                                    bugsObject = bugs;
                                }
                                if (bugsObject != null) {
                                    boolean rsaEnabled = bugsObject.optBoolean("rsa", true);
                                    kotlin.reflect.KProperty property = ConfigurationsProvider.properties[0];
                                    Boolean rsaBoxed = rsaEnabled;
                                    ConfigurationsProvider.rsaDelegate.setValue(property, rsaBoxed);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure stops the remaining parsing, but handle(provider)
                            // below still runs with whatever was already set.
                            ErrorLogger.report(0, "couldn't parse bug reporting feature flags ", e);
                        }
                    }
                    ConfigHandler handler = ServiceLocator.getConfigHandler();
                    ConfigurationsProvider provider = ConfigurationsProvider.INSTANCE;
                    NullChecks.throwNpeNotNullMessage("getConfigurationsProvider()", provider);
                    handler.handle(provider);
                } else if (coreEvent instanceof ModesEvent) {
                    Map modesMap = ((ModesEvent) coreEvent).modesMap;
                    NullChecks.checkParameterNotNull("modesMap", modesMap);
                    // For mode key 1, a value of 0 or less turns both flags off, 1 sets only
                    // modeEnabled, and 2 or more sets both. A missing key leaves both unchanged,
                    // yet handle still runs.
                    Number number = (Integer) modesMap.get(1);
                    if (number != null) {
                        int intValue = number.intValue();
                        NullChecks.throwNpeNotNullMessage("getConfigurationsProvider()", ConfigurationsProvider.INSTANCE);
                        ConfigurationsProvider.modeEnabled = intValue > 0;
                        ConfigurationsProvider.modeExtended = intValue > 1 ? true : fallback;
                    }
                    ConfigHandler handler = ServiceLocator.getConfigHandler();
                    ConfigurationsProvider provider = ConfigurationsProvider.INSTANCE;
                    NullChecks.throwNpeNotNullMessage("getConfigurationsProvider()", provider);
                    handler.handle(provider);
                }
            }
        }
    }

    /**
     * Reads the size, consuming an extended-size int when present, and throws ParseException
     * unless it equals expected. This is the check readBoolean, readInt and the other fixed-width
     * readers rely on.
     */
    public static void readAndEnforceSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            String hex = Integer.toHexString(size);
            String message = "Expected size " + expected + " got " + size + " (0x" + hex + ")";
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Runs only when an application context is available. Unlike the executor path in
     * deleteCrashState, it deletes the state on the calling thread, and an IOException is ignored.
     */
    public static void deleteStateUri(Uri uri) {
        if (AppContextHolder.getApplicationContext() != null) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                Tracker.create(new ObjectHolder(uri)).executeSync();
            } catch (IOException e) {}
        }
    }

    /**
     * Start is checked first, then end against size, then their order. Example: (2, 1, 5) gives
     * "end index (1) must not be less than start index (2)", and (-1, 2, 5) gives "start index
     * (-1) must not be negative".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? String.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex(end, size, "end index")
                    : badPositionIndex(start, size, "start index"));
        }
    }

    // Reports and logs the failure held by a result, if there is one.
    public static void logFailure(Object result, String message, boolean withCause, int defaults) {
        // Bit 2 of defaults forces withCause off. Only bit 4 supplies a tag, so callers pass 4, as
        // unwrapResult does.
        if ((defaults & 2) != 0) {
            withCause = false;
        }
        Unit logged = null;
        String tag;
        if ((defaults & 4) != 0) {
            tag = "IBG-Core";
        } else {
            tag = null;
        }
        NullChecks.checkParameterNotNull("tag", tag);
        Throwable failure = app.common.ResultUtils.exceptionOrNull(result);
        String emptyText = "";
        if (failure != null) {
            String failureMessage = failure.getMessage();
            // The failure is first reported through ErrorLogger and then logged below; with
            // withCause false only the message is logged. A null failure message appends nothing
            // to message.
            ErrorLogger.report(0, NullChecks.concatValue(message, failureMessage == null ? "" : failureMessage), failure);
        }
        Throwable cause = app.common.ResultUtils.exceptionOrNull(result);
        if (cause != null) {
            String causeMessage = cause.getMessage();
            String fullMessage = NullChecks.concatValue(message, causeMessage != null ? causeMessage : emptyText);
            if (!withCause) {
                cause = null;
            }
            wv.d_2 pattern = LogPatterns.pattern;
            NullChecks.checkParameterNotNull("<this>", fullMessage);
            if (cause != null) {
                Logger2.errorWithCause(tag, fullMessage, cause);
                logged = Unit.INSTANCE;
            }
            if (logged == null) {
                Logger2.error(tag, fullMessage);
            }
        }
    }

    /**
     * Builds the message checkPositionIndex and checkPositionIndexes throw. A negative index is
     * reported first; a non-negative index with a negative size throws IllegalArgumentException
     * instead of returning a message.
     */
    public static String badPositionIndex(int index, int size, String description) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(k2_2.u("negative size: ", size));
        }
        return String.format("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    /**
     * Deletes the row whose crash_id matches, in its own transaction and wrapper, and touches no
     * files or attachments. An exception propagates after the finally ends the transaction and
     * closes the wrapper.
     */
    public static synchronized void deleteCrashById(String crashId) {
        Logger2.verbose("IBG-CR", "delete crash: " + crashId);
        SessionStateTask wrapper = DatabaseProvider.getInstance().openDatabase();
        String[] args = {crashId};
        wrapper.beginTransaction();
        try {
            wrapper.delete("crashes_table", "crash_id=? ", args);
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
            wrapper.close();
        }
    }

    /**
     * Applies values to the row whose crash_id matches; zero matching rows is not an error. An
     * exception propagates after the finally ends the transaction and closes the wrapper.
     */
    public static synchronized void updateCrash(String crashId, ContentValues values) {
        Logger2.verbose("IBG-CR", "Updating crash " + crashId);
        SessionStateTask wrapper = DatabaseProvider.getInstance().openDatabase();
        String[] args = {crashId};
        wrapper.beginTransaction();
        try {
            wrapper.update("crashes_table", values, "crash_id=? ", args);
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
            wrapper.close();
        }
    }

    /**
     * Unlike deleteAttachment, a record is handled only when both its path and its name are set,
     * and a failed file delete is not logged. When the record has no id and the crash id is null,
     * an error is logged and the row is kept.
     */
    public static synchronized void deleteAttachments(CrashReport crashReport) {
        for (AttachmentRecord attachmentRecord : (ArrayList<AttachmentRecord>) crashReport.attachmentsHolder.attachments) {
            if (attachmentRecord.localPath != null && attachmentRecord.name != null) {
                new File(attachmentRecord.localPath).delete();
                long attachmentId = attachmentRecord.id;
                if (attachmentId != -1L) {
                    AttachmentStore.deleteById(attachmentId);
                    continue;
                }
                String crashId = crashReport.id;
                if (crashId != null) {
                    AttachmentStore.deleteByName(attachmentRecord.name, crashId);
                    continue;
                }
                Logger2.error("IBG-CR", "Couldn't delete attachments: crash.getId() is null");
            }
        }
    }

    /**
     * The long row count is narrowed to int. On any Exception the error is logged and reported and
     * 0 is returned; the finally closes the wrapper either way.
     */
    public static synchronized int getCrashesCount() {
        Logger2.verbose("IBG-CR", "getting Crashes Count");
        SessionStateTask wrapper = DatabaseProvider.getInstance().openDatabase();
        long count;
        try {
            count = wrapper.queryNumEntries("crashes_table");
        } catch (Exception e) {
            Logger2.errorWithCause("IBG-CR", "Error while getting crashes count: " + e.getMessage(), e);
            ErrorLogger.report(0, "Error while getting crashes count: " + e.getMessage(), e);
            return 0;
        } finally {
            wrapper.close();
        }
        return (int) count;
    }

    /**
     * Collects the state column of every crash row, including null for rows without a state, and
     * returns an empty list when no application context exists. An Exception is logged, and
     * whatever was read before it is returned; every opened cursor is closed.
     */
    public static ArrayList getStateUris() {
        ArrayList list = new ArrayList<>();
        if (AppContextHolder.getApplicationContext() != null) {
            Cursor cursor = null;
            closeCursor: {
                try {
                    try {
                        cursor = DatabaseProvider.getInstance().openDatabase().query("crashes_table",
                                new String[]{"state"}, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                list.add(cursor.getString(cursor.getColumnIndexOrThrow("state")));
                            } while (cursor.moveToNext());
                        }
                        if (cursor != null) {
                            break closeCursor;
                        }
                        return list;
                    } catch (Exception e) {
                        Logger2.errorWithCause("IBG-CR", "Error while getting crash state files", e);
                    }
                } catch (Throwable e) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw e;
                }
                if (cursor == null) {
                    return list;
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * A size of 0 returns null. Otherwise the bundle is read and the position jumps to the field's
     * end.
     */
    public static Bundle createBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    /**
     * createByteArray reads its own length prefix. The outer field size only decides null versus
     * present and where the field ends.
     */
    public static byte[] createByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return bytes;
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] ints = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + size);
        return ints;
    }

    /**
     * Reads an explicit element count and then that many ints instead of using a Parcel list
     * method. The jump to the field's end afterwards sets the final position whatever the count
     * was.
     */
    public static ArrayList createIntegerList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        int count = parcel.readInt();
        for (int index = 0; index < count; index++) {
            list.add(Integer.valueOf(parcel.readInt()));
        }
        parcel.setDataPosition(dataPosition + size);
        return list;
    }

    /**
     * The creator reads the payload directly; jumping to the field's end keeps the next field
     * aligned even if it reads fewer bytes.
     */
    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    /**
     * A field with size 0 returns null without calling readString; otherwise readString's result
     * is returned and the position moves to the field's end.
     */
    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return value;
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] strings = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + size);
        return strings;
    }

    public static ArrayList createStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + size);
        return list;
    }

    // Picks the narrowest array type that can hold indexes for a table of the given size.
    public static Object createTable(int buckets) {
        // Example: 1000 is rejected because highestOneBit gives 512. 256 gives byte[256], 512
        // gives short[512] and 131072 gives int[131072].
        if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
            throw new IllegalArgumentException(new StringBuilder(52).append("must be power of 2 between 2^1 and 2^30: ")
                    .append(buckets).toString());
        }
        if (buckets <= 256) {
            return new byte[buckets];
        }
        if (buckets <= 65536) {
            return new short[buckets];
        }
        return new int[buckets];
    }

    /**
     * deleteAttachment for an attachment as an upload holds it (its file and name): the file is
     * deleted and its row is found by name and crash id.
     */
    public static final void deleteAttachment(ibg.state.Attachment attachment, String crashId) {
        AttachmentRecord record = new AttachmentRecord();
        record.name = attachment.name;
        // With no file, localPath is null, and deleteAttachment then does nothing at all, not even
        // the row delete.
        record.localPath = attachment.file != null ? attachment.file.getPath() : null;
        deleteAttachment(record, crashId);
    }
}
