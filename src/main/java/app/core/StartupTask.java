/*
 * Runnable whose taskId selects one application startup job run against the stored Context. Kind 0
 * syncs app locales with the platform on API 33 and later, then marks locale handling initialized.
 * Kind 1, scheduled by DispatchTask kind 28, starts a one-thread pool that runs kind 2 to write
 * the ART profile. Kinds 3 through 6 feed tracking and session refresh, kind 5 only when a network
 * is active, and any other kind prepares the vusf directories and runs background file operations
 * on them.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.reactive.NullChecks;
import app.collection.CompactSetIterator;
import app.collection.WeakListIterator;
import app.consumers.ResultConsumer;
import operators.DeferredTask;
import app.events.AppEnvironment;
import operations.FileOperation;
import app.flags.FeatureFlagsA;
import app.flags.FeatureFlagsB;
import androidx.profileinstaller.ProfileInstaller;
import app.locale.LocaleSnapshot;
import app.locale.LocaleSupport;
import app.locale.PlatformLocales;
import logging.Logger2;
import schedulers.Schedulers;
import app.settings2.InstabugSdk;
import app.settings2.SessionManager;
import app.storage.StorageDirs;
import app.storage.Tracker;
import app.support.Preconditions;
import app.util.AppUtils;

public final class StartupTask implements Runnable {
    public final Context context;
    public final int taskId;

    public StartupTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
        int i = this.taskId;
        Context context = this.context;
        switch (i) {
            case 0:
                // On API 33+ hand the stored app locales to the platform once, then mark the holder service enabled
                LocaleSnapshot localeSnapshotForRegisteredDelegate;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED; this branch ends by enabling the
                    // component, so later runs skip the sync.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        if (LocaleSupport.isSupported()) {
                            // Takes the locales from the first registered manager that is still
                            // alive and has a context. A live manager with a context but no locale
                            // service ends the search with no snapshot, as does finding no such
                            // manager, and both cases become EMPTY below.
                            WeakListIterator listIterator = new CompactSetIterator(AppLocaleManager.instances);
                            while (true) {
                                if (!listIterator.hasNext()) {
                                    localeSnapshotForRegisteredDelegate = null;
                                    break;
                                } else {
                                    AppLocaleManager appLocaleManager = (AppLocaleManager) ((WeakReference) listIterator.next()).get();
                                    if (appLocaleManager != null) {
                                        Context context2 = ((AppDelegateBase) appLocaleManager).context;
                                        if (context2 != null) {
                                            Object localeService = context2.getSystemService("locale");
                                            if (localeService != null) {
                                                localeSnapshotForRegisteredDelegate = new LocaleSnapshot(new PlatformLocales(LocaleManagerHelper.getLocaleList(localeService)));
                                                break;
                                            }
                                            localeSnapshotForRegisteredDelegate = null;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (localeSnapshotForRegisteredDelegate == null) {
                                localeSnapshotForRegisteredDelegate = LocaleSnapshot.EMPTY;
                            }
                        } else {
                            // Without LocaleSupport, the cached snapshot is used instead, falling
                            // back to EMPTY when none is cached.
                            LocaleSnapshot localeSnapshot = AppLocaleManager.cachedSnapshot;
                            localeSnapshotForRegisteredDelegate = localeSnapshot == null ? LocaleSnapshot.EMPTY : localeSnapshot;
                        }
                        // The locales stored by the app are parsed and pushed to the platform only
                        // when the platform reports none, so a locale list the platform already
                        // holds is left as it is.
                        if (localeSnapshotForRegisteredDelegate.locales.isEmpty()) {
                            String appLocales = AppUtils.readAppLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerHelper.setApplicationLocales(systemService, LanguageTagParser.parse(appLocales));
                            }
                        }
                        // Flag 1 is DONT_KILL_APP, so enabling the component does not restart the
                        // process.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including devices below API 33 and runs where the sync was
                // already done.
                AppLocaleManager.initialized = true;
                break;
            case 1:
                // Core size 0 with an unbounded queue still starts one worker for this task, and a
                // keep-alive of 0 lets that thread exit right after the profile is written,
                // keeping the disk work off the main thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(context, 2));
                break;
            case 2:
                ProfileInstaller.writeProfile(context);
                break;
            case 3:
                NullChecks.checkParameterNotNull("$context", context);
                Tracker.track(Preconditions.requireContext(context));
                break;
            case 4:
                boolean featureEnabled = FeatureFlagsA.enabled;
                NullChecks.checkParameterNotNull("$it", context);
                SessionManager.getInstance().refresh(context);
                com.bumptech.glide.c_2.B(appEnvironment);
                break;
            case 5:
                int featureLevel = FeatureFlagsB.enabled;
                Logger2.info("IBG-Core", "Network state changed");
                if (context != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    // Refresh runs only with a non-null context, an active network and the SDK
                    // enabled; otherwise nothing happens beyond the log line.
                    if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && InstabugSdk.isEnabled()) {
                        SessionManager.getInstance().refresh(context);
                        com.bumptech.glide.c_2.B(appEnvironment);
                        break;
                    }
                } else {
                    Logger2.error("IBG-Core", "Context was null while checking for network info");
                    break;
                }
                break;
            case 6:
                SessionManager.getInstance().refresh(context);
                break;
            default:
                // Create the hidden "vusf" folders and run the file operation on both of them in the background
                File file = new File(StorageDirs.getRootDir(context) + "/vusf/");
                // When the folder already exists, neither mkdirs nor the .nomedia marker is
                // attempted; the file operations below run in both cases.
                if (!file.exists()) {
                    file.mkdirs();
                    File file2 = new File(file, ".nomedia");
                    try {
                        // A failed marker creation, for example when mkdirs could not create the
                        // folder, is printed and startup continues.
                        file2.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Each operation is subscribed on the io scheduler, so both run off the calling
                // thread, each with its own consumer: 13 for the root folder and 14 for the
                // sub-directory.
                new DeferredTask(new FileOperation(2, file)).subscribeOn(Schedulers.io).subscribe(new ResultConsumer(13));
                File subDir = StorageDirs.getSubDir(context, "vusf");
                new DeferredTask(new FileOperation(2, subDir)).subscribeOn(Schedulers.io).subscribe(new ResultConsumer(14));
                break;
        }
    }
}
