/*
 * Gathers static helpers and keeps no fields. There are device and display readings, several of
 * which return -1 or "Unknown" when a lookup fails; theme attribute readers that recycle their
 * TypedArray on every path; small math routines; a FLAC frame header check; and a ladder of SQLite
 * upgrade methods. Each migrateUpToVN takes the old version, picks the ordered run of steps still
 * needed to pass version N, and hands them to migrate. migrateUpToV35 through V40 reuse the method
 * one version below by recursion, and any old version without a case ends in
 * fallbackDestructiveMigration. fitPolynomial builds on dotProduct, matchesRecord on
 * getRecordSize, and the color helpers on getThemeColor, withAlpha and createColorStateList.
 */
package app.core4;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.handler.MultiRoleHandler;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.chat.R;
import com.torlarel.app.fragment.AndroidCompatUtils;

import app.collections.ArrayUtils;
import kotlin.collections.EmptyList;

import app.density.StoreViewHolder;
import app.density.SampleEntry;

import app.core.LoyaltyCardArgs;

import app.velocity.PointerState;
import app.velocity.PointerAxis;

import app.geometry.TimeMath;

import app.layout.Alignment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;

import logging.Logger2;

import androidx.core.os.ConfigurationCompat;
import app.settings2.InstabugSdk;
import app.settings2.FeatureState;

import sqlite.SessionStateTask;

import app.database.schema.DatabaseProvider;

import app.device.StorageDirs;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder;

import app.store.TaskHolder;

import push.PushTokenService;

import com.google.android.gms.common.internal.StringResourceValueReader;

import chatstorage.ChatsCacheManager;

import app.data2.DatabaseMigration;
import app.data2.SurveyActions;
import app.data2.AppDispatcher;

import app.maintenance.SdkMaintenanceTask;

import app.storage.AppDatabaseHelper;
import app.storage.DestructiveMigration;

import app.session2.SessionStorageMigrator;

/**
 * Declared abstract, with no fields and only static methods, so callers use it by class name and
 * never make an instance of it directly.
 */
public abstract class CoreUtils {
    /**
     * Fills a fresh DisplayMetrics from display 0 (Display.DEFAULT_DISPLAY), found under the
     * "display" service name, which is Context.DISPLAY_SERVICE. getRealMetrics reports the whole
     * panel without subtracting system bars. getScreenDensity and getScreenResolution both call
     * this, so they see the physical panel rather than the app window.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((DisplayManager) context.getSystemService("display")).getDisplay(0).getRealMetrics(metrics);
        return metrics;
    }

    /**
     * Returns the first entry of the configuration's locale list in Locale.toString form, for
     * example "en_US". The older single configuration.locale field is read only when that list is
     * empty.
     */
    public static String getLocale(Context context) {
        int size = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).size();
        Configuration configuration = context.getResources().getConfiguration();
        if (size > 0) {
            return ConfigurationCompat.getLocales(configuration).get(0).toString();
        }
        return configuration.locale.toString();
    }

    // Picks the next of the three modes after the current one; mode 0 is always available,
    // modes 1 and 2 only when their bit is set in the mask.
    public static int nextAvailableMode(int currentMode, int availableMask) {
        // Tries at most two steps forward, wrapping modulo 3. Mode 0 is always accepted and is at
        // most two steps ahead of any mode in 0..2, so the loop finds an answer unless the current
        // mode is 0 and neither other mode is allowed. Example: current 0 with mask 2 rejects 1
        // (bit value 1 clear) and returns 2; current 1 with mask 0 rejects 2 and returns 0.
        for (int step = 1; step <= 2; step++) {
            int candidate = (currentMode + step) % 3;
            // Candidate 1 needs mask bit value 1 and candidate 2 needs mask bit value 2. No other
            // mask bits are consulted, so a mask of 7 behaves like 3.
            if (candidate == 0 || (candidate != 1 ? candidate == 2 && (availableMask & 2) != 0 : (availableMask & 1) != 0)) {
                return candidate;
            }
        }
        // For modes 0..2 this is reached only with current mode 0 and both bits clear; for example
        // nextAvailableMode(0, 0) returns 0, so the caller stays in place.
        return currentMode;
    }

    /**
     * Produces text such as "OS Level 34". The number is Build.VERSION.SDK_INT, the API level of
     * the running platform, not a release name.
     */
    public static String getOsLevelString() {
        StringBuilder builder = new StringBuilder("OS Level ");
        builder.append(Build.VERSION.SDK_INT);
        return builder.toString();
    }

    /**
     * Maps densityDpi onto the standard resource buckets at 160, 240, 320, 480 and 640 dpi. Each
     * test is a strict less-than against the next bucket, so a value on a boundary takes that
     * bucket and a value in between takes the lower one. Example: 320 gives "xhdpi", 420 also
     * gives "xhdpi", 480 gives "xxhdpi", and anything from 640 up gives "xxxhdpi".
     */
    public static String getScreenDensity(Context context) {
        int densityDpi = getDisplayMetrics(context).densityDpi;
        if (densityDpi < 160) {
            return "ldpi";
        }
        if (densityDpi < 240) {
            return "mdpi";
        }
        if (densityDpi < 320) {
            return "hdpi";
        }
        if (densityDpi < 480) {
            return "xhdpi";
        }
        if (densityDpi < 640) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    /**
     * Formats width then height in pixels from the real display metrics, for example "1080x2400".
     * The ints are boxed for the varargs call, and %s prints them as plain decimals.
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return String.format("%sx%s", Integer.valueOf(metrics.widthPixels), Integer.valueOf(metrics.heightPixels));
    }

    /**
     * Reports total RAM from ActivityManager.MemoryInfo.totalMem, converted from bytes to
     * mebibytes by dividing by 1048576 (1024 × 1024) with integer truncation: 3,900,000,000 bytes
     * gives 3719.
     */
    public static long getTotalMemoryMb(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long totalMem = memoryInfo.totalMem;
        // A zero total is treated as a failed reading. It is logged and -1 is returned, the same
        // failure value the storage methods use.
        if (totalMem == 0) {
            Logger2.logError("IBG-Core", "Got error while calculating total memory");
            return -1L;
        }
        return totalMem / 1048576;
    }

    /**
     * Measures, in mebibytes, the volume that holds the external cache directory of the context
     * from InstabugSdk.getContext(). A null context, an unmounted state, a null cache directory or
     * any exception each log an error and return -1.
     */
    public static long getTotalStorageMb() {
        File file;
        try {
            Context context = InstabugSdk.getContext();
            if (context != null) {
                file = context.getExternalCacheDir();
            } else {
                file = null;
            }
            // The mount check runs first. getExternalCacheDir can return null when shared storage
            // is unavailable, so both conditions must hold before getTotalSpace is called.
            if (isExternalStorageMounted() && file != null) {
                return (int) (file.getTotalSpace() / 1048576);
            }
            Logger2.logError("IBG-Core", "Got error while calculate total storage");
            return -1L;
        } catch (Exception e) {
            Logger2.logError("IBG-Core", "Got error while calculate total storage");
            return -1L;
        }
    }

    /**
     * Used space is total minus free on the same volume, in mebibytes: a 64 GiB volume with 20 GiB
     * free gives (68719476736 − 21474836480) / 1048576 = 45056.
     */
    public static long getUsedStorageMb() {
        File file;
        try {
            Context context = InstabugSdk.getContext();
            if (context != null) {
                file = context.getExternalCacheDir();
            } else {
                file = null;
            }
            if (isExternalStorageMounted() && file != null) {
                // getFreeSpace counts every unallocated byte rather than getUsableSpace's share
                // for this app, so space the app may not be allowed to use still counts as free
                // and is left out of the used figure.
                return (file.getTotalSpace() - file.getFreeSpace()) / 1048576;
            }
            Logger2.logError("IBG-Core", "Got error while calculate used storage");
            return -1L;
        } catch (Exception e) {
            Logger2.logError("IBG-Core", "Got error while calculate used storage");
            return -1L;
        }
    }

    // Each migrateUpToVN runs the remaining migration steps for an old version up to N;
    // unknown old versions fall back to a destructive migration.
    public static void migrateUpToV33(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Both locals hold the same type. Cases that assign migration break to the single migrate
        // call at the bottom, while cases that assign partialMigration run migrate themselves and
        // return; the two routes run the same steps.
        LoyaltyCardArgs partialMigration;
        LoyaltyCardArgs migration;
        // Accepted old versions are 12, 14, 15 and 17 through 33; 13, 16 and every version above
        // 33 go to the default. Each case's list is the previous accepted case's list with its
        // first step dropped. The step count therefore equals the number of accepted versions from
        // oldVersion to 33: 20 for 12, 19 for 14, 17 for 17 and 1 for 33.
        switch (oldVersion) {
            case 12:
                // Version 12 gets the full list, opening with SdkMaintenanceTask(1) and ending
                // with SessionStorageMigrator(4). The 21 given to LoyaltyCardArgs is the same in
                // every list in this class.
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                break;
            // From 21 on, the cases run their own list and return instead of breaking. 21 begins
            // at MultiRoleHandler(2), the second step of case 20's list.
            case 21:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 22:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 23:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 24:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 25:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 26:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 27:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 28:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 29:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 30:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            case 31:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4)});
                partialMigration.migrate(database);
                return;
            // 32 needs the last two steps.
            case 32:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{new AppDatabaseHelper(4), new SessionStorageMigrator(4)}).migrate(database);
                return;
            // 33 needs only the last step, which runs directly on its own DatabaseMigration
            // instance with no LoyaltyCardArgs wrapper.
            case 33:
                new SessionStorageMigrator(4).migrate(database);
                return;
            // newVersion is used only here, to name the target in the fallback's log line; the
            // normal cases ignore it.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        // Reached only by cases 12 through 20; every later case has already returned.
        migration.migrate(database);
    }

    public static void migrateUpToV34(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Three local names for one type. As in migrateUpToV33, whether a case breaks or returns
        // does not change which steps run.
        LoyaltyCardArgs lastMigration;
        LoyaltyCardArgs laterMigration;
        LoyaltyCardArgs migration;
        // Same ladder as migrateUpToV33, with SdkMaintenanceTask(4) appended to every list and a
        // case for 34 added. Version 12 runs 21 steps, 30 runs five (AppDispatcher(3) through
        // SdkMaintenanceTask(4)) and 34 runs one. migrateUpToV35 calls this for every version from
        // 12 to 34.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                break;
            // Cases 12 through 21 break to the shared call; from 22 on, each case migrates and
            // returns.
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                break;
            case 22:
                laterMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                laterMigration.migrate(database);
                return;
            case 23:
                laterMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                laterMigration.migrate(database);
                return;
            case 24:
                laterMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                laterMigration.migrate(database);
                return;
            case 25:
                laterMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                laterMigration.migrate(database);
                return;
            case 26:
                laterMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                laterMigration.migrate(database);
                return;
            case 27:
                laterMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                laterMigration.migrate(database);
                return;
            case 28:
                laterMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                laterMigration.migrate(database);
                return;
            case 29:
                laterMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                laterMigration.migrate(database);
                return;
            case 30:
                laterMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4),
                        new SdkMaintenanceTask(4)});
                laterMigration.migrate(database);
                return;
            case 31:
                lastMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(4), new AppDatabaseHelper(4), new SessionStorageMigrator(4), new SdkMaintenanceTask(4)});
                lastMigration.migrate(database);
                return;
            case 32:
                lastMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(4), new SessionStorageMigrator(4), new SdkMaintenanceTask(4)});
                lastMigration.migrate(database);
                return;
            case 33:
                lastMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SessionStorageMigrator(4), new SdkMaintenanceTask(4)});
                lastMigration.migrate(database);
                return;
            // 34 runs only SdkMaintenanceTask(4), still wrapped in a one-element LoyaltyCardArgs.
            case 34:
                lastMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SdkMaintenanceTask(4)});
                lastMigration.migrate(database);
                return;
            // 13, 16, versions below 12 and versions above 34 land here. When migrateUpToV35 calls
            // this for 13 or 16, the fallback runs and the caller then still applies its own step.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * The shift is applied before the mask, so the result is the five-bit field starting at bit
     * shift, in 0..31: value 864 (binary 1101100000) with shift 5 gives 27 (binary 11011).
     */
    public static final int extractBits(int value, int shift) {
        return value >> shift & 0x1f;
    }

    /**
     * Weights R, G and B by the luma factors 0.299, 0.587 and 0.114, and calls the color dark when
     * 1 − luma / 255 is at least 0.5, which is when luma is at most 127.5. Pure red has luma 76.2
     * and is dark. Grey 128 gives 0.498 and is light, while grey 127 gives 0.502 and is dark.
     * Alpha is ignored.
     */
    public static boolean isDarkColor(int color) {
        double red = Color.red(color) * 0.299;
        double redAndGreen = Color.green(color) * 0.587 + red;
        return 1.0 - (Color.blue(color) * 0.114 + redAndGreen) / 255.0 >= 0.5;
    }

    /**
     * Delegates to StorageDirs.isRooted. Any exception is logged with a fixed message prefix and
     * reported as false, so false can mean either not rooted or that the check failed.
     */
    public static boolean isDeviceRooted() {
        try {
            return StorageDirs.isRooted();
        } catch (Exception e) {
            k2_2.F(e, new StringBuilder("Something went wrong while checking if device is rooted or not "), "IBG-Core");
            return false;
        }
    }

    /**
     * Unlike the switch-based methods, this one and the five after it reuse the method one version
     * below and append a single step, so each new target adds one line instead of another copy of
     * the whole ladder.
     */
    public static void migrateUpToV35(SQLiteDatabase database, int oldVersion, int newVersion) {
        MultiRoleHandler migration;
        // Any version from 12 to 34 is first carried through migrateUpToV34, then
        // MultiRoleHandler(4) runs. 13 and 16 lie in this range but have no case there, so
        // migrateUpToV34 runs the destructive fallback for them and MultiRoleHandler(4) still runs
        // after it.
        if (oldVersion >= 12 && oldVersion <= 34) {
            migrateUpToV34(database, oldVersion, newVersion);
            migration = new MultiRoleHandler(4);
        } else {
            // 35 itself needs only the final step. Below 12 or above 35 goes straight to the
            // fallback without running anything else.
            if (oldVersion != 35) {
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
            }
            migration = new MultiRoleHandler(4);
        }
        migration.migrate(database);
    }

    public static void migrateUpToV36(SQLiteDatabase database, int oldVersion, int newVersion) {
        SurveyActions migration;
        // Old 30 runs migrateUpToV35(30), whose migrateUpToV34 call runs the five steps from
        // AppDispatcher(3) to SdkMaintenanceTask(4). MultiRoleHandler(4) follows from
        // migrateUpToV35, and SurveyActions(4) runs last, here: seven steps in all.
        if (oldVersion >= 12 && oldVersion <= 35) {
            migrateUpToV35(database, oldVersion, newVersion);
            migration = new SurveyActions(4);
        } else {
            // The range test comes first, so 36 reaches this branch only because it lies outside
            // 12..35; it then runs SurveyActions(4) alone.
            if (oldVersion != 36) {
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
            }
            migration = new SurveyActions(4);
        }
        migration.migrate(database);
    }

    public static void migrateUpToV37(SQLiteDatabase database, int oldVersion, int newVersion) {
        SurveyActions migration;
        // Each level adds one frame of recursion. Old 12 descends through V36, V35 and V34, runs
        // V34's 21-step list, and the appended steps then run on the way back out. The last is
        // SurveyActions(0) from here, for 24 steps in total.
        if (oldVersion >= 12 && oldVersion <= 36) {
            migrateUpToV36(database, oldVersion, newVersion);
            // A separate step from the SurveyActions(4) that migrateUpToV36 has just run,
            // constructed with a different argument.
            migration = new SurveyActions(0);
        } else {
            if (oldVersion != 37) {
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
            }
            migration = new SurveyActions(0);
        }
        migration.migrate(database);
    }

    public static void migrateUpToV38(SQLiteDatabase database, int oldVersion, int newVersion) {
        AppDispatcher migration;
        // Old 37 runs migrateUpToV37(37), which takes its else branch and runs only
        // SurveyActions(0); AppDispatcher(0) then runs here.
        if (oldVersion >= 12 && oldVersion <= 37) {
            migrateUpToV37(database, oldVersion, newVersion);
            migration = new AppDispatcher(0);
        } else {
            // Any version other than 38 outside 12..37 is logged and rebuilt by the fallback, and
            // no ladder step runs before it.
            if (oldVersion != 38) {
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
            }
            migration = new AppDispatcher(0);
        }
        migration.migrate(database);
    }

    public static void migrateUpToV39(SQLiteDatabase database, int oldVersion, int newVersion) {
        AppDatabaseHelper migration;
        // Same wrapping for 39: old 12..38 finishes migrateUpToV38 before AppDatabaseHelper(1),
        // and old 39 runs that step alone.
        if (oldVersion >= 12 && oldVersion <= 38) {
            migrateUpToV38(database, oldVersion, newVersion);
            migration = new AppDatabaseHelper(1);
        } else {
            if (oldVersion != 39) {
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
            }
            migration = new AppDatabaseHelper(1);
        }
        migration.migrate(database);
    }

    public static void migrateUpToV40(SQLiteDatabase database, int oldVersion, int newVersion) {
        SessionStorageMigrator migration;
        // Worked case: migrateUpToV40(db, 38, 41) goes to V39, then V38, where 38 takes the
        // single-step branch and runs AppDispatcher(0). Returning outward, AppDatabaseHelper(1)
        // and then SessionStorageMigrator(1) run: three steps in that order. newVersion is passed
        // down unchanged and is only read if some level falls back.
        if (oldVersion >= 12 && oldVersion <= 39) {
            migrateUpToV39(database, oldVersion, newVersion);
            migration = new SessionStorageMigrator(1);
        } else {
            // 40 on its own needs only SessionStorageMigrator(1). 41 and above, and anything below
            // 12, are rebuilt by the fallback.
            if (oldVersion != 40) {
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
            }
            migration = new SessionStorageMigrator(1);
        }
        migration.migrate(database);
    }

    // Least-squares fit of a polynomial of degree at most 2 via Gram-Schmidt QR decomposition.
    public static final void fitPolynomial(final float[] x, float[] y, final int count, float[] coefficients) {
        // Zero points cannot define a fit, so the call throws at once. count, not the array
        // lengths, decides how many points are read, so x and y may be longer than count but never
        // shorter.
        if (count == 0) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        // The degree is capped at 2 and also at count − 1: one point gives a constant, two give a
        // line, and three or more give a parabola. size is the number of coefficients written, so
        // coefficients needs at least size entries; any entries beyond are left untouched.
        final int degree = Math.min(2, count - 1);
        final int size = degree + 1;
        // powers[k][i] holds x[i] to the power k. Each row is one column of the Vandermonde
        // matrix, stored as a row so it can go straight to dotProduct.
        final float[][] powers = new float[size][];
        for (int row = 0; row < size; row++) {
            powers[row] = new float[count];
        }
        for (int point = 0; point < count; point++) {
            powers[0][point] = 1.0f;
            // Each power is the previous one times x, so row 2 is x·x without a call to Math.pow.
            for (int row = 1; row < size; row++) {
                float[] previousRow = powers[row - 1];
                powers[row][point] = x[point] * previousRow[point];
            }
        }
        // q receives the orthonormalized power rows and r the upper-triangular factor, so that
        // powers equals Q·R in the form the back substitution below uses.
        final float[][] q = new float[size][];
        for (int row = 0; row < size; row++) {
            q[row] = new float[count];
        }
        float[][] r = new float[size][];
        for (int row = 0; row < size; row++) {
            r[row] = new float[size];
        }
        for (int row = 0; row < size; row++) {
            float[] qRow = q[row];
            float[] powerRow = powers[row];
            for (int point = 0; point < count; point++) {
                qRow[point] = powerRow[point];
            }
            // Each projection is taken from the partly reduced qRow rather than the original power
            // row. This is the modified Gram-Schmidt order, which keeps the rows closer to
            // orthogonal in float arithmetic.
            for (int previous = 0; previous < row; previous++) {
                float[] previousQRow = q[previous];
                float dotProduct = dotProduct(qRow, previousQRow);
                for (int point = 0; point < count; point++) {
                    qRow[point] = qRow[point] - (previousQRow[point] * dotProduct);
                }
            }
            float norm = (float) Math.sqrt(dotProduct(qRow, qRow));
            // A near-zero remainder means this power is a combination of the lower ones. For
            // example, when two or more points share one x, the x row is a multiple of the ones
            // row. The method throws rather than divide by almost nothing.
            if (norm < 1.0E-6f) {
                throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution. TODO(jdoe), actually determine what this means");
            }
            float inverseNorm = 1.0f / norm;
            for (int point = 0; point < count; point++) {
                qRow[point] = qRow[point] * inverseNorm;
            }
            // Entries left of the diagonal are zero and the rest are q_row · powers[column]. The
            // diagonal equals, up to rounding, the norm just found, so it is not near zero.
            float[] rRow = r[row];
            for (int column = 0; column < size; column++) {
                rRow[column] = column < row ? 0.0f : dotProduct(qRow, powers[column]);
            }
        }
        // Back substitution from the highest power down; coefficients[k] is the factor of x^k.
        // Worked example with x = {0, 1} and y = {1, 3}: R = [[√2, 1/√2], [0, 1/√2]] and Q·y =
        // {4/√2, √2}. So coefficients[1] = √2 / (1/√2) = 2 and coefficients[0] = (4/√2 − (1/√2)·2)
        // / √2 = 1, the line y = 1 + 2x.
        for (int row = degree; -1 < row; row--) {
            coefficients[row] = dotProduct(q[row], y);
            int next = row + 1;
            if (next <= degree) {
                // Subtracts the already-solved higher coefficients, walking column from degree
                // down to row + 1. When row equals degree, the guard above skips this loop and
                // only q·y is divided by the diagonal.
                int column = degree;
                while (true) {
                    coefficients[row] = coefficients[row] - (r[row][column] * coefficients[column]);
                    if (column == next) {
                        break;
                    } else {
                        column--;
                    }
                }
            }
            coefficients[row] = coefficients[row] / r[row][row];
        }
    }

    public static void migrateUpToV25(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Both locals hold the same type. Cases 12 and 14 break to the shared call and the rest
        // migrate and return; the steps run are the same either way.
        LoyaltyCardArgs partialMigration;
        LoyaltyCardArgs migration;
        // Accepted old versions run from 12 to 25, skipping 13 and 16. Every list ends at
        // AppDatabaseHelper(3), so 12 runs 12 steps, 21 runs five and 24 runs two.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3)});
                break;
            case 15:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3)});
                partialMigration.migrate(database);
                return;
            case 17:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3)});
                partialMigration.migrate(database);
                return;
            case 18:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3)});
                partialMigration.migrate(database);
                return;
            case 19:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3)});
                partialMigration.migrate(database);
                return;
            case 20:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3)});
                partialMigration.migrate(database);
                return;
            case 21:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2), new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3),
                        new AppDatabaseHelper(3)});
                partialMigration.migrate(database);
                return;
            case 22:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3)});
                partialMigration.migrate(database);
                return;
            case 23:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3)});
                partialMigration.migrate(database);
                return;
            case 24:
                partialMigration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new DestructiveMigration(3), new AppDatabaseHelper(3)});
                partialMigration.migrate(database);
                return;
            // 25 needs only AppDatabaseHelper(3), which runs directly without a LoyaltyCardArgs
            // wrapper.
            case 25:
                new AppDatabaseHelper(3).migrate(database);
                return;
            // Anything else, including 26 and above, is logged and rebuilt by
            // fallbackDestructiveMigration.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    public static void migrateUpToV26(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Here 12 and 14 migrate inline and return, while 15 through 25 break to the shared call.
        // The step lists are the same either way, each ending at SessionStorageMigrator(3).
        LoyaltyCardArgs migration;
        // Step counts follow the accepted versions from oldVersion to 26: 13 for 12, 10 for 17, 2
        // for 25 and 1 for 26.
        switch (oldVersion) {
            case 12:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3)}).migrate(database);
                return;
            case 14:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3)}).migrate(database);
                return;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3)});
                break;
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3)});
                break;
            case 22:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3)});
                break;
            case 23:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3), new SessionStorageMigrator(3)});
                break;
            case 24:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(3), new AppDatabaseHelper(3), new SessionStorageMigrator(3)});
                break;
            case 25:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new AppDatabaseHelper(3), new SessionStorageMigrator(3)});
                break;
            // 26 runs SessionStorageMigrator(3) alone.
            case 26:
                new SessionStorageMigrator(3).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * Decodes the four-bit block-size code of a FLAC frame header into a sample count. Extra bytes
     * are read from data only for codes 6 and 7, and -1 marks a code with no defined size.
     */
    public static int getRecordSize(int blockSizeKey, ParsableByteArray data) {
        switch (blockSizeKey) {
            // Code 1 is the fixed 192-sample block.
            case 1:
                return 192;
            // Subtraction binds tighter than the shift, so this is 576 << (code − 2): codes 2 to 5
            // give 576, 1152, 2304 and 4608.
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << blockSizeKey - 2;
            // Code 6 stores the block size minus one in the next byte, so the read advances data
            // and yields 1..256. matchesRecord calls this right after the coded frame or sample
            // number, which is where those bytes sit.
            case 6:
                return data.readUnsignedByte() + 1;
            // Code 7 uses a 16-bit big-endian field, again stored minus one, giving 1..65536.
            case 7:
                return data.readUnsignedShort() + 1;
            // Codes 8 to 15 are powers of two, 256 << (code − 8): 256 for 8, 4096 for 12 and 32768
            // for 15.
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << blockSizeKey - 8;
            // Code 0, which FLAC reserves, and any value outside 0..15 return -1, and
            // matchesRecord treats that as no match.
            default:
                return -1;
        }
    }

    /**
     * Resolves a theme attribute to a ColorStateList. A missing attribute gives defaultValue, and
     * a plain color becomes the two-state list from createColorStateList. Anything else goes
     * through TypedArray.getColorStateList, with defaultValue standing in for a null result.
     */
    public static ColorStateList getThemeColorStateList(Context context, int attribute, ColorStateList defaultValue) {
        ColorStateList colorStateList;
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attribute});
        try {
            // peekValue returns null when the theme does not define the attribute; that case
            // returns defaultValue before any conversion.
            TypedValue value = array.peekValue(0);
            if (value == null) {
                return defaultValue;
            }
            int type = value.type;
            // Types 28 through 31 are TypedValue.TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT, the
            // ARGB8, RGB8, ARGB4 and RGB4 literal colors. For those, value.data is the color int
            // itself.
            if (type >= 28 && type <= 31) {
                return createColorStateList(value.data, context);
            }
            // Reached for references such as a color selector resource, which getColorStateList
            // can expand into its full set of states.
            colorStateList = array.getColorStateList(0);
            if (colorStateList == null) {
                colorStateList = defaultValue;
            }
            return colorStateList;
        } finally {
            array.recycle();
        }
    }

    /**
     * Reads one boolean attribute from the current theme. flag is what getBoolean returns when the
     * attribute is absent, and the array is recycled whatever happens.
     */
    public static boolean getThemeBoolean(Context context, int resourceId, boolean flag) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{resourceId});
        try {
            return array.getBoolean(0, flag);
        } finally {
            array.recycle();
        }
    }

    public static void migrateUpToV21(SQLiteDatabase database, int oldVersion, int newVersion) {
        // One local suffices here: cases 12 to 20 break to the shared call, and only 21 runs its
        // single step directly.
        LoyaltyCardArgs migration;
        // Accepted versions are 12, 14, 15 and 17 to 21, and each list ends at
        // MultiRoleHandler(2): 8 steps for 12, 5 for 17 and 2 for 20.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SdkMaintenanceTask(2), new MultiRoleHandler(2)});
                break;
            case 21:
                new MultiRoleHandler(2).migrate(database);
                return;
            // 13, 16, anything below 12 and anything above 21 fall back to destructive migration.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * The argument order puts resId and the default before context, unlike the other theme readers
     * here. getColor returns defaultColor when the theme lacks the attribute. createColorStateList
     * calls this with android.R.attr.textColorPrimary and 0.
     */
    public static int getThemeColor(int resId, int defaultColor, Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            return array.getColor(0, defaultColor);
        } finally {
            array.recycle();
        }
    }

    public static void migrateUpToV22(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Accepted old versions are 12, 14, 15 and 17 to 22. Every list ends with
        // SurveyActions(2), so 12 runs nine steps, 19 runs four and 22 runs only that last step.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2), new SurveyActions(2)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2), new SurveyActions(2)});
                break;
            // 21 needs MultiRoleHandler(2) and then SurveyActions(2), run through a
            // LoyaltyCardArgs and the shared call below.
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new MultiRoleHandler(2), new SurveyActions(2)});
                break;
            case 22:
                new SurveyActions(2).migrate(database);
                return;
            // 13, 16 and any version outside 12..22 reach the fallback.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * Returns the drawable the theme attribute points at. getDrawable gives null when the
     * attribute is not defined, and that null is returned unchanged after the array is recycled.
     */
    public static Drawable getThemeDrawable(int resId, Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            return array.getDrawable(0);
        } finally {
            array.recycle();
        }
    }

    public static void migrateUpToV23(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Accepted versions run from 12 to 23 without 13 and 16, and all lists end at
        // AppDispatcher(2): 10 steps for 12, 7 for 17 and 1 for 23.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2), new SurveyActions(2), new AppDispatcher(2)});
                break;
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2), new SurveyActions(2), new AppDispatcher(2)});
                break;
            case 22:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SurveyActions(2), new AppDispatcher(2)});
                break;
            // 23 runs AppDispatcher(2) directly and returns.
            case 23:
                new AppDispatcher(2).migrate(database);
                return;
            // Any version without a case, including 24 and above, is logged and rebuilt.
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * Maps the enum default onto the integers the attribute stores (CENTER 1, END 2, anything else
     * 0), reads the attribute with that default, and maps the result back. Any stored value other
     * than 1 or 2 comes back as START. Example: with the attribute unset and END as the default,
     * the read gives 2 and returns END; a stored 5 returns START.
     */
    public static Alignment getThemeGravity(Context context, int resId, Alignment defaultGravity) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            int defaultValue;
            // Switching on a null defaultGravity throws NullPointerException inside the try, and
            // the finally block still recycles the array.
            switch (defaultGravity) {
                case CENTER:
                    defaultValue = 1;
                    break;
                case END:
                    defaultValue = 2;
                    break;
                default:
                    defaultValue = 0;
                    break;
            }
            int value = array.getInt(0, defaultValue);
            if (value == 1) {
                return Alignment.CENTER;
            }
            return value != 2 ? Alignment.START : Alignment.END;
        } finally {
            array.recycle();
        }
    }

    public static void migrateUpToV24(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Accepted versions are 12 through 24, skipping 13 and 16. The lists end with
        // DestructiveMigration(3), so 12 runs 11 steps and 23 runs two.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2), new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            case 22:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            case 23:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new AppDispatcher(2), new DestructiveMigration(3)});
                break;
            // 24 runs DestructiveMigration(3) alone. The DestructiveMigration(1) that the fallback
            // uses is a separate instance with a different argument.
            case 24:
                new DestructiveMigration(3).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * The int cast truncates toward zero, so the 0.5 bias takes the sign of the value: 2.5 → 3,
     * −2.5 → −3, −2.4 → −2, 0.49 → 0. Math.round differs for negative halves and rounds −2.5 to
     * −2.
     */
    public static int roundHalfAwayFromZero(float value) {
        return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
    }

    public static void migrateUpToV28(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Cases 14 and 15 migrate inline and return, while 12 and 17 to 27 break to the shared
        // call. Which route a case takes does not change the steps.
        LoyaltyCardArgs migration;
        // Accepted versions are 12 to 28 except 13 and 16. The lists end with MultiRoleHandler(3):
        // 15 steps for 12, 12 for 17 and 2 for 27.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 14:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)}).migrate(database);
                return;
            case 15:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)}).migrate(database);
                return;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 22:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 23:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 24:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 25:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(3), new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 26:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            case 27:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SdkMaintenanceTask(3), new MultiRoleHandler(3)});
                break;
            // 28 runs MultiRoleHandler(3) alone.
            case 28:
                new MultiRoleHandler(3).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    public static void migrateUpToV27(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Versions 12 and 14 migrate and return inline, and the rest break. Every list ends at
        // SdkMaintenanceTask(3), with 14 steps for 12, 13 for 14 and 1 for 27.
        switch (oldVersion) {
            case 12:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)}).migrate(database);
                return;
            case 14:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)}).migrate(database);
                return;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 22:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 23:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 24:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(3), new AppDatabaseHelper(3), new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 25:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(3), new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            case 26:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SessionStorageMigrator(3), new SdkMaintenanceTask(3)});
                break;
            // 27 needs only SdkMaintenanceTask(3).
            case 27:
                new SdkMaintenanceTask(3).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * Logs which upgrade had no path, for example "Did not migrate from v13 to v33. Falling back
     * to destructive migration", then runs DestructiveMigration(1) on the same database. Every
     * migrateUpToVN calls this from its default or else branch when it has no case for oldVersion.
     */
    public static void fallbackDestructiveMigration(final SQLiteDatabase database, int oldVersion, int newVersion) {
        final StringBuilder builder = new StringBuilder("Did not migrate from v");
        builder.append(oldVersion);
        builder.append(" to v");
        builder.append(newVersion);
        builder.append(". Falling back to destructive migration");
        Logger2.logError("IBG-Core", builder.toString());
        new DestructiveMigration(1).migrate(database);
    }

    /**
     * Adds in int with no overflow check, so totals past Integer.MAX_VALUE wrap:
     * {Integer.MAX_VALUE, 1} gives Integer.MIN_VALUE. An empty array gives 0, and a null array
     * throws NullPointerException at the loop.
     */
    public static int sum(int[] array) {
        int sum = 0;
        for (int value : array) {
            sum += value;
        }
        return sum;
    }

    /**
     * Sends the current push token through the PushTokenService singleton. It skips the send when
     * a stored flag says the token was already sent, when the token is null or empty, or when
     * InstabugSdk.getContext() returns null.
     */
    public static void sendPushTokenIfNeeded(boolean resend) {
        // With resend set, d_2.O(false) runs first, before the token is read and before the stored
        // flag is checked.
        if (resend) {
            com.bumptech.glide.d_2.O(false);
        }
        String token = com.bumptech.glide.d_2.w();
        // The sent flag is "ibc_is_push_notification_token_sent" in the SharedPreferences held in
        // TaskHolder's first field. With no holder instance, or a null preferences object, the
        // check is skipped and the method carries on as if the token were unsent.
        if (TaskHolder.getInstance() != null) {
            SharedPreferences preferences = (SharedPreferences) TaskHolder.getInstance().first;
            if (preferences != null && preferences.getBoolean("ibc_is_push_notification_token_sent", false)) {
                return;
            }
        }
        if (token != null && !token.isEmpty() && InstabugSdk.getContext() != null) {
            PushTokenService service;
            // The singleton is created lazily under the PushTokenService class lock, so concurrent
            // callers get the same instance. sendToken is called after the lock is released.
            synchronized (PushTokenService.class) {
                if (PushTokenService.instance == null) {
                    PushTokenService.instance = new PushTokenService();
                }
                service = PushTokenService.instance;
            }
            service.sendToken();
        }
    }

    /**
     * Reorders the String.getChars arguments: characters from startIndex inclusive to endIndex
     * exclusive of source go into destination starting at destinationOffset. Example: source
     * "hello", offset 2 and range 1..3 write 'e' and 'l' into destination[2] and destination[3].
     */
    public static final void copyStringChars(String source, char[] destination, int destinationOffset, int startIndex, int endIndex) {
        source.getChars(startIndex, endIndex, destination, destinationOffset);
    }

    // Feeds the pointer event and its historical samples into the per-axis velocity trackers.
    public static final void addPointerInput(PointerState tracker, StoreViewHolder event) {
        // A down event starts a new gesture. The tracker position jumps to the event position, and
        // both axes lose their samples and restart at index 0, so points from an earlier gesture
        // never mix into the new fit.
        boolean isDown = StorageDirs.isPointerDown(event);
        int index = 0;
        PointerAxis yAxis = tracker.yAxis;
        PointerAxis xAxis = tracker.xAxis;
        long eventPosition = event.position;
        if (isDown) {
            tracker.currentPosition = eventPosition;
            ArrayUtils.clear(xAxis.samples);
            xAxis.index = 0;
            ArrayUtils.clear(yAxis.samples);
            yAxis.index = 0;
        }
        // A null history is treated as empty, so only the event's own point is added below.
        List historical = event.historical;
        if (historical == null) {
            historical = EmptyList.INSTANCE;
        }
        int size = historical.size();
        // Deltas are measured between consecutive raw positions, starting from
        // event.previousPosition, and added to tracker.currentPosition. The value fed to the axes
        // is therefore a running total anchored at the last down position rather than each
        // sample's raw position.
        long previousPosition = event.previousPosition;
        while (index < size) {
            SampleEntry sample = (SampleEntry) historical.get(index);
            long delta = TimeMath.minus(sample.position, previousPosition);
            long current = TimeMath.plus(tracker.currentPosition, delta);
            tracker.currentPosition = current;
            float currentX = TimeMath.getX(current);
            long uptime = sample.uptime;
            // Both axes get the same uptime for a sample, which keeps their sample windows in
            // step.
            xAxis.addDataPoint(currentX, uptime);
            yAxis.addDataPoint(TimeMath.getY(current), uptime);
            index++;
            // Moves the reference forward so the next delta is taken from this sample.
            previousPosition = sample.position;
        }
        // The event's own position is handled last, after its historical samples, and uses the
        // event's uptime.
        long delta = TimeMath.minus(eventPosition, previousPosition);
        long current = TimeMath.plus(tracker.currentPosition, delta);
        tracker.currentPosition = current;
        float currentX = TimeMath.getX(current);
        long uptime = event.uptime;
        xAxis.addDataPoint(currentX, uptime);
        yAxis.addDataPoint(TimeMath.getY(current), uptime);
    }

    /**
     * Only 12, 14 and 15 are accepted. The nested tests check 12, then 14, then 15, and anything
     * else, including 13, is logged and rebuilt.
     */
    public static void migrateUpToV15(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        if (oldVersion != 12) {
            if (oldVersion != 14) {
                if (oldVersion != 15) {
                    fallbackDestructiveMigration(database, oldVersion, newVersion);
                    return;
                }
                // 15 runs AppDispatcher(1) alone and returns without a LoyaltyCardArgs wrapper.
                new AppDispatcher(1).migrate(database);
                return;
            }
            // 14 skips SdkMaintenanceTask(1), the step that 12 runs first.
            migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SurveyActions(1), new AppDispatcher(1)});
        } else {
            migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1)});
        }
        migration.migrate(database);
    }

    /**
     * Scales only the alpha channel and rounds, keeping RGB. 0xFF2196F3 with factor 0.4 gets alpha
     * Math.round(255 × 0.4) = 102, giving 0x662196F3.
     */
    public static int withAlpha(int color, float alphaFactor) {
        return Color.argb(Math.round(Color.alpha(color) * alphaFactor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void migrateUpToV17(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // 17 is tested before 14 and 15 and runs DestructiveMigration(2) alone. 12 runs four
        // steps, 14 three and 15 two, while 13 or 16 fall back.
        if (oldVersion != 12) {
            if (oldVersion == 17) {
                new DestructiveMigration(2).migrate(database);
                return;
            }
            if (oldVersion != 14) {
                if (oldVersion != 15) {
                    fallbackDestructiveMigration(database, oldVersion, newVersion);
                    return;
                }
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new AppDispatcher(1), new DestructiveMigration(2)});
            } else {
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2)});
            }
        } else {
            migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                    new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2)});
        }
        migration.migrate(database);
    }

    /**
     * Returns a new list that is empty unless in-app messaging is ENABLED, replies are enabled and
     * the chat cache holds at least one chat. In that case the list holds one PromptOption wired
     * to a ChatsOptionAction built with context.
     */
    public static ArrayList getChatPlugins(Context context) {
        ArrayList plugins = new ArrayList<>();
        if (com.bumptech.glide.d_2.o("IN_APP_MESSAGING") == FeatureState.ENABLED && com.bumptech.glide.d_2.isFeatureEnabled("REPLIES")
                && ChatsCacheManager.getChats().size() > 0) {
            com.instabug.library.core.plugin.PromptOption plugin = new com.instabug.library.core.plugin.PromptOption();
            plugin.a = -1;
            plugin.E = false;
            // The unread count is clamped to 0..99 before it is stored: 150 becomes 99 and −3
            // becomes 0.
            int unreadCount = ChatsCacheManager.getUnreadCount();
            if (unreadCount > 99) {
                unreadCount = 99;
            } else if (unreadCount < 0) {
                unreadCount = 0;
            }
            plugin.e = unreadCount;
            plugin.g = 2;
            plugin.d = R.drawable.ibg_core_ic_talk_to_us;
            plugin.f = new com.instabug.chat.ChatsOptionAction(context);
            plugins.add(plugin);
        }
        return plugins;
    }

    public static void migrateUpToV18(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Accepted versions are 12, 14, 15, 17 and 18, and each list ends with
        // AppDatabaseHelper(2): five steps for 12, two for 17 and one for 18.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2), new AppDatabaseHelper(2)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2), new AppDatabaseHelper(2)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new DestructiveMigration(2), new AppDatabaseHelper(2)});
                break;
            case 18:
                new AppDatabaseHelper(2).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * Synchronized on CoreUtils.class, so concurrent calls of this method run their open, update,
     * commit and close one after another. The lock does not cover other writers of the same table.
     */
    public static synchronized void updateAnnouncementAsset(long announcementId, long assetId, String assetPath) {
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        // Rows are selected by asset_id alone, and announcementId and assetPath are written into
        // every matching row.
        String[] whereArgs = {String.valueOf(assetId)};
        database.beginTransaction();
        ContentValues contentValues = new ContentValues();
        // asset_id is rewritten with the value it was matched on, so the row keeps its key.
        contentValues.put("asset_id", Long.valueOf(assetId));
        contentValues.put("announcement_item_id", Long.valueOf(announcementId));
        contentValues.put("asset_path", assetPath);
        // If no row has that asset_id, zero rows change and nothing is inserted.
        database.update("announcement_assets_table", contentValues, "asset_id=? ", whereArgs);
        database.setTransactionSuccessful();
        database.endTransaction();
        // The handle is closed at the end of each call, so every call opens its own through
        // DatabaseProvider.
        database.close();
    }

    public static void migrateUpToV19(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Accepted versions are 12, 14, 15, 17, 18 and 19. The lists end with
        // SessionStorageMigrator(2), so 12 runs six steps and 18 runs two.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2), new AppDatabaseHelper(2), new SessionStorageMigrator(2)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2), new AppDatabaseHelper(2), new SessionStorageMigrator(2)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new AppDatabaseHelper(2), new SessionStorageMigrator(2)});
                break;
            case 19:
                new SessionStorageMigrator(2).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    // Validates a frame header against the stream info; the trailing byte is a CRC-8 over the header.
    public static boolean matchesRecord(ParsableByteArray data, FlacStreamMetadata streamInfo, int frameStartMarker, SampleNumberHolder sampleNumberHolder) {
        // Kept so that the CRC at the end can be computed from the very first header byte; the
        // loop below advances this value.
        int headerStart = data.getPosition();
        // Reads four bytes, big-endian. The top 16 bits are the sync pattern with its reserved and
        // blocking-strategy bits, and they must equal frameStartMarker. The low 16 bits carry,
        // from high to low, the block-size code, the sample-rate code, the channel assignment, the
        // sample-size code and a reserved bit.
        long headerBytes = data.readUnsignedInt();
        long marker = headerBytes >>> 16;
        boolean matches = false;
        if (marker != frameStartMarker) {
            return false;
        }
        // The low bit of the 16-bit marker is the blocking-strategy bit. A value of 1 means
        // variable-size blocks, in which case the coded number below is already a sample number.
        int variableBlockSize = (marker & 1L) == 1L ? 1 : 0;
        int blockSizeKey = (int) (headerBytes >> 12 & 0xfL);
        int sampleRateKey = (int) (headerBytes >> 8 & 0xfL);
        int channelAssignment = (int) (0xfL & headerBytes >> 4);
        int bitsPerSampleKey = (int) (headerBytes >> 1 & 7L);
        int reservedBit = (headerBytes & 1L) == 1L ? 1 : 0;
        // Channel codes 0..7 mean that many channels plus one and must match the stream, with code
        // 1 for stereo. Codes 8, 9 and 10 are the stereo decorrelation modes and require exactly
        // two channels, and 11 and up fail. Sample-size code 0 means "as in stream info" and
        // always passes. The reserved bit must be clear.
        if ((channelAssignment <= 7 ? channelAssignment == streamInfo.channels - 1 : channelAssignment <= 10 && streamInfo.channels == 2)
                && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleLookupKey) && reservedBit == 0) {
            long codedNumber;
            try {
                // The frame or sample number uses the UTF-8-like variable-length coding. A
                // malformed sequence throws NumberFormatException, which ends in false.
                codedNumber = data.readUtf8EncodedLong();
            } catch (NumberFormatException e) {
                return matches;
            }
            // With fixed blocks the coded value is a frame index, so frame 10 with a maximum block
            // of 4096 samples starts at sample 40960. The holder is written before the remaining
            // checks, so it can hold a value even when the method returns false.
            sampleNumberHolder.sampleNumber = variableBlockSize == 0 ? codedNumber * streamInfo.maxBlockSizeSamples : codedNumber;
            int blockSize = getRecordSize(blockSizeKey, data);
            // A size code with no defined size, or a size larger than the stream's maximum,
            // rejects the header.
            if (blockSize != -1 && blockSize <= streamInfo.maxBlockSizeSamples) {
                // Rate code 0 defers to stream info and needs no check.
                if (sampleRateKey != 0) {
                    if (sampleRateKey <= 11) {
                        // Codes 1..11 stand for fixed rates and are compared as codes against the
                        // stream's own lookup key.
                        if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                            return matches;
                        }
                    } else {
                        int sampleRate = streamInfo.sampleRate;
                        // Code 12 stores kHz in one byte, so a stored 48 must match a stream rate
                        // of 48000.
                        if (sampleRateKey == 12) {
                            if (data.readUnsignedByte() * 1000 != sampleRate) {
                                return matches;
                            }
                        } else {
                            // Code 15 is invalid. Code 13 stores the rate in Hz and code 14 in
                            // tens of Hz, both as 16-bit values, so 44100 Hz is stored as 44100 or
                            // as 4410.
                            if (sampleRateKey > 14) {
                                return matches;
                            }
                            int rateValue = data.readUnsignedShort();
                            if ((sampleRateKey == 14 ? rateValue * 10 : rateValue) != sampleRate) {
                                return matches;
                            }
                        }
                    }
                }
                // The CRC-8 byte follows the last header field, wherever the optional fields
                // ended.
                int expectedCrc = data.readUnsignedByte();
                int headerEnd = data.getPosition();
                byte[] bytes = data.getData();
                // The CRC covers every header byte from headerStart up to, but not including, the
                // CRC byte itself.
                int crcEnd = headerEnd - 1;
                int sdkInt = Util.SDK_INT;
                int crc = 0;
                for (; headerStart < crcEnd; headerStart++) {
                    int tableIndex = crc ^ bytes[headerStart] & 0xff;
                    // Each pass feeds one byte to Util.crc8 with the running value as the initial
                    // value. Chained this way, the result equals a single call over the whole
                    // range.
                    crc = Util.crc8(bytes, headerStart, headerStart + 1, crc);
                }
                if (expectedCrc == crc) {
                    matches = true;
                }
            }
        }
        // The read position is not rewound on any path. After true it sits just past the CRC byte;
        // after false it sits wherever the last read stopped.
        return matches;
    }

    public static void migrateUpToV20(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // The lists end with SdkMaintenanceTask(2): seven steps for 12, four for 17, two for 19
        // and one for 20.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2), new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2)});
                break;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SessionStorageMigrator(2), new SdkMaintenanceTask(2)});
                break;
            case 20:
                new SdkMaintenanceTask(2).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    public static int dpToPx(float value, Context context) {
        // Without a context there is no density to apply, so the value comes back truncated and
        // unscaled: 10.7 gives 10.
        if (context == null) {
            return (int) value;
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so px = dp × density, truncated by the cast: 16
        // dp at density 2.75 gives 44, and 10 dp at 2.625 gives 26.
        return (int) TypedValue.applyDimension(1, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Looks up the string resource named "google_app_id" through StringResourceValueReader. A
     * Resources.NotFoundException becomes null, so callers must handle a null id.
     */
    public static String getGoogleAppId(Context context) {
        try {
            return new StringResourceValueReader(context).getString("google_app_id");
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static void migrateUpToV29(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Cases 15 and 17 migrate inline and return, and the rest break. The lists end with
        // SurveyActions(3): 16 steps for 12, 11 for 19 and 2 for 28.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 15:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)}).migrate(database);
                return;
            case 17:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)}).migrate(database);
                return;
            case 18:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 22:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 23:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 24:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 25:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(3), new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3),
                        new SurveyActions(3)});
                break;
            case 26:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 27:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            case 28:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new MultiRoleHandler(3), new SurveyActions(3)});
                break;
            // 29 runs SurveyActions(3) alone.
            case 29:
                new SurveyActions(3).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * Searches keys in order for the first entry equal to key and returns the value at the same
     * index. A null key matches a null entry, and only the first min(keys.length, values.length)
     * pairs are searched. Example: with keys {"a", "b"} and values {"1"}, "a" gives "1" and "b"
     * gives null, because its index is past the shorter array.
     */
    public static String findMappedValue(String key, String[] keys, String[] values) {
        int count = Math.min(keys.length, values.length);
        for (int index = 0; index < count; index++) {
            String candidate = keys[index];
            if ((key == null && candidate == null) || (key != null && key.equals(candidate))) {
                return values[index];
            }
        }
        // null means no match. It is also what a key mapped to a null value returns, so the two
        // cases cannot be told apart.
        return null;
    }

    /**
     * Euclidean distance, with the squared terms computed in double before narrowing to float: (0,
     * 0) to (3, 4) gives 5.0.
     */
    public static float floatDistance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    /**
     * Integer version of the same formula. The subtraction is done in int and only then widened to
     * double, so (1, 1) to (4, 5) gives 5.0.
     */
    public static float intDistance(int x1, int y1, int x2, int y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    /**
     * Iterates over the length of first. second must be at least that long, or an
     * ArrayIndexOutOfBoundsException follows, and any extra entries in it are ignored.
     * fitPolynomial relies on this when it passes y, which may hold more than count points.
     */
    public static final float dotProduct(float[] first, float[] second) {
        int length = first.length;
        float result = 0.0f;
        for (int index = 0; index < length; index++) {
            result += first[index] * second[index];
        }
        return result;
    }

    public static void migrateUpToV30(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Cases 17 and 18 migrate inline and return. The lists end with AppDispatcher(3): 17 steps
        // for 12, 12 for 19, 2 for 29 and 1 for 30.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 17:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)}).migrate(database);
                return;
            case 18:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)}).migrate(database);
                return;
            case 19:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 22:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 23:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 24:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 25:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 26:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3)});
                break;
            case 27:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3), new AppDispatcher(3)});
                break;
            case 28:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(3), new SurveyActions(3), new AppDispatcher(3)});
                break;
            case 29:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new SurveyActions(3), new AppDispatcher(3)});
                break;
            case 30:
                new AppDispatcher(3).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * Compares against "mounted", the value of Environment.MEDIA_MOUNTED, so a read-only mount
     * ("mounted_ro") counts as not mounted. OutOfMemoryError is caught alongside Exception, and
     * both are logged and reported as false.
     */
    public static boolean isExternalStorageMounted() {
        try {
            return Environment.getExternalStorageState().equals("mounted");
        } catch (OutOfMemoryError | Exception e) {
            Logger2.logException("IBG-Core", "Couldn't get external Memory Available", e);
            return false;
        }
    }

    public static void migrateUpToV31(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Cases 18 and 19 migrate inline. The lists end with DestructiveMigration(4): 18 steps for
        // 12, 10 for 22 and 1 for 31.
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 18:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)}).migrate(database);
                return;
            case 19:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)}).migrate(database);
                return;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 22:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 23:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 24:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 25:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 26:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 27:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3), new AppDispatcher(3),
                        new DestructiveMigration(4)});
                break;
            case 28:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(3), new SurveyActions(3), new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 29:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(3), new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 30:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{new AppDispatcher(3), new DestructiveMigration(4)});
                break;
            case 31:
                new DestructiveMigration(4).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    public static void migrateUpToV32(SQLiteDatabase database, int oldVersion, int newVersion) {
        LoyaltyCardArgs migration;
        // Cases 18, 19 and 31 migrate inline, and the others break. The lists end with
        // AppDatabaseHelper(4): 19 steps for 12, 2 for 31 and 1 for 32. migrateUpToV33 extends the
        // same ladder with SessionStorageMigrator(4).
        switch (oldVersion) {
            case 12:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(1), new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 14:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(1), new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 15:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(1), new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 17:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(2),
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 18:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(2), new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)}).migrate(database);
                return;
            case 19:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(2), new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)}).migrate(database);
                return;
            case 20:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(2), new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 21:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(2),
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 22:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(2), new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 23:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(2), new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 24:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new DestructiveMigration(3), new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 25:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDatabaseHelper(3),
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 26:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SessionStorageMigrator(3), new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 27:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SdkMaintenanceTask(3), new MultiRoleHandler(3), new SurveyActions(3),
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 28:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new MultiRoleHandler(3), new SurveyActions(3), new AppDispatcher(3), new DestructiveMigration(4),
                        new AppDatabaseHelper(4)});
                break;
            case 29:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new SurveyActions(3), new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 30:
                migration = new LoyaltyCardArgs(21, new DatabaseMigration[]{
                        new AppDispatcher(3), new DestructiveMigration(4), new AppDatabaseHelper(4)});
                break;
            case 31:
                new LoyaltyCardArgs(21, new DatabaseMigration[]{new DestructiveMigration(4), new AppDatabaseHelper(4)}).migrate(database);
                return;
            case 32:
                new AppDatabaseHelper(4).migrate(database);
                return;
            default:
                fallbackDestructiveMigration(database, oldVersion, newVersion);
                return;
        }
        migration.migrate(database);
    }

    /**
     * Works like getThemeColorStateList but takes a resource id rather than a theme attribute.
     * Plain color values go to createColorStateList, and anything else is loaded as a
     * ColorStateList resource.
     */
    public static ColorStateList getColorStateList2(int resourceId, Context context) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows references to the final value, so a color that aliases another
        // color still arrives as a color int. An unknown id throws Resources.NotFoundException
        // here.
        context.getResources().getValue(resourceId, typedValue, true);
        int type = typedValue.type;
        if (type >= 28 && type <= 31) {
            return createColorStateList(typedValue.data, context);
        }
        // API 22 and below use the one-argument Resources.getColorStateList; newer levels go
        // through AndroidCompatUtils.getColorStateList.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.getResources().getColorStateList(resourceId);
        }
        return AndroidCompatUtils.getColorStateList(resourceId, context);
    }

    public static ColorStateList createColorStateList(int color, Context context) {
        // The theme's textColorPrimary is read on every call, defaulting to 0 when the theme lacks
        // it, but it is used only when color is 0.
        int themeColor = getThemeColor(android.R.attr.textColorPrimary, 0, context);
        // 0, fully transparent black, is treated as no color and replaced by the theme color.
        if (color == 0) {
            color = themeColor;
        }
        // State specs are matched in order and the first match wins. {-state_enabled} matches
        // disabled views, and the empty spec matches everything, so it must stay last. Disabled
        // views get 40% of the alpha, so 0xFF2196F3 becomes 0x662196F3 when disabled.
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[0]}, new int[]{withAlpha(color, 0.4f), color});
    }

    public static int getBatteryLevel(Context context) {
        try {
            // Registering a null receiver for the sticky battery broadcast returns its last intent
            // without registering anything, so nothing has to be unregistered later.
            Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (intent != null) {
                // The level over the scale, as a truncated percentage: level 45 of 100 gives 45,
                // and level 1 of 3 gives 33.
                return (int) ((float) intent.getIntExtra("level", -1) / intent.getIntExtra("scale", -1) * 100.0f);
            }
            Logger2.logDebug("IBG-Core", "Could't obtain battery level");
        } catch (Exception e) {
            Logger2.logException("IBG-Core", "Got error while get battery level", e);
        }
        // -1 covers both a missing broadcast and an exception.
        return -1;
    }

    public static String getBatteryState(Context context) {
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (intent != null) {
                // Status 2 (BATTERY_STATUS_CHARGING) and 5 (BATTERY_STATUS_FULL) both count as
                // charging, so a full battery on a charger reports "Charging".
                int status = intent.getIntExtra("status", -1);
                boolean charging = status == 2 || status == 5;
                int plugged = intent.getIntExtra("plugged", -1);
                // Plugged value 1 is BATTERY_PLUGGED_AC and 2 is BATTERY_PLUGGED_USB, giving for
                // example "Charging through USB cable". Other sources, such as wireless, give
                // plain "Charging". Any other status, including discharging or not charging, gives
                // "Unplugged".
                return charging ? "Charging".concat(plugged == 1 ? " through AC Charger" : plugged == 2 ? " through USB cable" : "") : "Unplugged";
            }
            Logger2.logDebug("IBG-Core", "Could't obtain battery state");
            return "Unknown";
        } catch (Exception e) {
            Logger2.logException("IBG-Core", "Got error while get battery state", e);
            return "Unknown";
        }
    }

    public static String getCarrierName(Context context) {
        try {
            // "phone" is Context.TELEPHONY_SERVICE. The operator name is returned as given. A
            // device whose service lookup returns null ends in a NullPointerException, which is
            // caught and turned into "Unknown".
            return ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
        } catch (Exception e) {
            Logger2.logException("IBG-Core", "Got error while get Carrier", e);
            return "Unknown";
        }
    }

    /** The app's label as the launcher shows it, or "Unknown" when it can't be read. */
    public static String getAppName(Context context) {
        try {
            android.content.pm.ApplicationInfo applicationInfo = context.getApplicationInfo();
            // getApplicationLabel falls back to the package name when no label is set.
            // String.valueOf converts the CharSequence, so a styled label loses its spans.
            return String.valueOf(context.getPackageManager().getApplicationLabel(applicationInfo));
        } catch (Exception e) {
            Logger2.logException("IBG-Core", "Got error while get app name", e);
            return "Unknown";
        }
    }
}
