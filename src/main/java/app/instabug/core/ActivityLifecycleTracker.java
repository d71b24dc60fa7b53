/*
 * Receives Android activity lifecycle and memory callbacks and passes each event on to verbose
 * logging, step tracking, the shared ActivityLifecycleType event stream and the FeatureFlags
 * lifecycle listener. Per-activity helpers live in maps keyed by activity hash code. Fragment
 * callbacks are registered on create and removed on destroy, and tab observers and a wrapped
 * window callback are installed on resume and undone on pause. Activities implementing
 * IconLoadTarget skip most of the reporting. SdkState's started-activity counter rises on start
 * and falls on stop, and trim-memory signals run background tasks and can end the session.
 */
package app.instabug.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.Future;

import app.state.SdkState;

import app.core3.ServiceForegroundChecker;





import app.settings2.AppContextHolder;

import app.settings2.IconLoadTarget;

import app.tabs.TabsObserver;

import app.maintenance.SdkMaintenanceTask;

import app.exec.OrderedExecutor;

import app.exec.TaskExecutor;

import app.exec.ThreadPools;

import app.featurerequest.ui.TaskRunner;

import app.task.BackgroundTask;

import app.bugreport.AnrReportHandler;

import app.screenrecord.DispatchTask;

import session.model.EndEvent;

import kotlin.jvm.internal.Intrinsics;

import app.flags.FlagSource;

import norlavo.NorlaVoFeature;

import norlavo.di.NorlaVoServiceLocator;

import app.feedback.ActivityLifecycleType;

import app.feedback.ConfigurationHolder;

import app.store.SessionProvider;

import app.store.SdkSettings;

import app.jalsato.SessionEventDispatcher;

import androidx.fragment.app.FragmentActivity;

import app.logs.UserEventLog;

import app.features.FeatureFlags;

import logging.Logger2;

/** Responsible for listening to lifecycle events of activities. */
public final class ActivityLifecycleTracker
    implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

  /**
   * Set to true by onConfigurationChanged; nothing in this class sets it back to false.
   */
  public boolean configurationChanged = false;
  public long lastEventTime = 0;
  /**
   * Simple class names of created, not yet destroyed activities. Because it is a set, two live
   * instances of one class share a single entry, and destroying either one removes it.
   */
  public final HashSet<String> activeActivityNames = new HashSet<>();
  /**
   * Read and cleared only in onTrimMemory: when true, a UI-hidden trim runs the resumeSdk work
   * instead of BackgroundTask(18).
   */
  public boolean sdkPaused = false;
  /**
   * Keyed by activity.hashCode(); an entry is put on each resume, replacing any earlier one, and
   * stopped and removed on pause.
   */
  public final HashMap<Integer, TabsObserver> activityCallbacks = new HashMap<>();
  /**
   * Keyed by activity.hashCode(); it holds the fragment callback instance so onActivityDestroyed
   * can unregister exactly what was registered.
   */
  public final HashMap<Integer, FragmentLifecycleCallbacks> fragmentCallbacks = new HashMap<>();

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    // Added before the IconLoadTarget check, so every activity counts toward the termination check
    // in onActivityDestroyed.
    activeActivityNames.add(activity.getClass().getSimpleName());
    SdkState sdkState = SdkState.INSTANCE;
    if (!(activity instanceof IconLoadTarget)) {
      if (SdkState.isLoggingEnabled()) {
        Logger2.verbose("IBG-Core", activity.getClass().getSimpleName() + " created");
        TaskHolder.getInstance().submitTask(activity.getClass().getName(), "ACTIVITY_CREATED");
      }
      // Unlike the destroyed, paused, resumed and stopped handlers, step tracking here also
      // requires SdkState.getState() to be 2.
      if (SdkState.isTrackingEnabled() && sdkState.getState() == 2)
        FeatureFlags.getStepTracker()
            .trackLifecycleEvent(
                "ACTIVITY_CREATED",
                activity.getClass().getSimpleName(),
                activity.getClass().getName());
      ActivityLifecycleType.instance.post(ActivityState.CREATED);
    }

    if ((activity instanceof FragmentActivity) && !(activity instanceof IconLoadTarget)) {
      // Registered with recursive set to true, so lifecycle events of nested child fragments reach
      // the same callback.
      FragmentLifecycleCallbacks fragmentCallback = new FragmentLifecycleCallbacks();
      ((FragmentActivity) activity)
          .getSupportFragmentManager()
          .registerFragmentLifecycleCallbacks(fragmentCallback, true);
      fragmentCallbacks.put(activity.hashCode(), fragmentCallback);
    }
    // The shared lifecycle listener is called for every activity, including IconLoadTarget ones.
    FeatureFlags.getLifecycleListener().onActivityCreated(activity, bundle);
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    activeActivityNames.remove(activity.getClass().getSimpleName());
    // When the last tracked name is removed, the app is treated as terminating and the user event
    // log is cleared.
    if (activeActivityNames.isEmpty()) {
      Logger2.verbose("IBG-Core", "app is getting terminated, clearing user event logs");
      UserEventLog.getInstance().events.clear();
    }
    SdkState sdkState = SdkState.INSTANCE;
    if (!(activity instanceof IconLoadTarget)) {
      if (SdkState.isLoggingEnabled()) {
        Logger2.verbose("IBG-Core", activity.getClass().getSimpleName() + " destroyed");
        TaskHolder.getInstance().submitTask(activity.getClass().getName(), "ACTIVITY_DESTROYED");
      }
      if (SdkState.isTrackingEnabled())
        FeatureFlags.getStepTracker()
            .trackLifecycleEvent(
                "ACTIVITY_DESTROYED",
                activity.getClass().getSimpleName(),
                activity.getClass().getName());
      // The weak reference is cleared only when it points to this exact activity, so a newer
      // current activity is left in place.
      if (sdkState.currentActivity != null
          && ((WeakReference<Activity>) sdkState.currentActivity).get() != null
          && activity == ((WeakReference<Activity>) sdkState.currentActivity).get()) {
        ((WeakReference<Activity>) sdkState.currentActivity).clear();
      }

      ActivityLifecycleType.instance.post(ActivityState.DESTROYED);
    }

    if (activity instanceof FragmentActivity && !(activity instanceof IconLoadTarget)) {
      // The map entry is removed even when no callback was stored, keeping the map limited to live
      // activities.
      final FragmentLifecycleCallbacks fragmentCallback =
          fragmentCallbacks.get(activity.hashCode());
      if (fragmentCallback != null)
        ((FragmentActivity) activity)
            .getSupportFragmentManager()
            .unregisterFragmentLifecycleCallbacks(fragmentCallback);
      fragmentCallbacks.remove(activity.hashCode());
    }
    FeatureFlags.getLifecycleListener().onActivityDestroyed(activity);
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    if (!(activity instanceof IconLoadTarget)) {
      // Each pause of a non-IconLoadTarget activity stores the device's default locale as the SDK
      // fallback locale.
      final Locale locale = Locale.getDefault();
      Logger2.debug("IBG-Core", "Setting app locale to " + locale.toString());
      SessionProvider.getInstance().getClass();
      SdkSettings.getInstance().fallbackLocale = locale;
    }
    Activity currentActivity =
        SdkState.INSTANCE.currentActivity != null
            ? ((WeakReference<Activity>) SdkState.INSTANCE.currentActivity).get()
            : null;

    if (!(activity instanceof IconLoadTarget)) {
      if (currentActivity == null) {
        Logger2.warn("IBG-Core", "No activity was set earlier than this call. Doing nothing");
      } else if (activity.equals(currentActivity)) {
          if (SdkState.isLoggingEnabled()) {
            Logger2.verbose("IBG-Core", activity.getClass().getSimpleName() + " paused");
            TaskHolder.getInstance().submitTask(activity.getClass().getName(), "ACTIVITY_PAUSED");
          }
          if (SdkState.isTrackingEnabled()) {
            FeatureFlags.getStepTracker().trackLifecycleEvent(
                "ACTIVITY_PAUSED",
                activity.getClass().getSimpleName(),
                activity.getClass().getName());
          }

        ActivityLifecycleType.instance.post(ActivityState.PAUSED);
        ((TabListenerRegistry) FeatureFlags.tabListenerRegistry.getValue())
              .removeListeners(activity.getClass().getName());


      } else {
        Logger2.warn("IBG-Core","You're trying to pause an activity that is not the current activity! Please make sure you're calling onCurrentActivityPaused and onCurrentActivityResumed on every activity");
      }
    } else {
      ((TabListenerRegistry) FeatureFlags.tabListenerRegistry.getValue())
            .removeListeners(activity.getClass().getName());
    }

    // This undoes the wrapping done in onActivityResumed and restores the callback that was in
    // place before, but only when a non-null original was kept.
    Window.Callback callback = activity.getWindow().getCallback();
    if (callback instanceof WindowCallbackWrapper) {
      Window.Callback originalCallback = ((WindowCallbackWrapper) callback).callback;
      if (originalCallback != null) {
        activity.getWindow().setCallback(originalCallback);
      }
    }
    // The observer created on resume is stopped before its entry is dropped, so no observer
    // outlives the resumed state.
    final TabsObserver tabsObserver = activityCallbacks.get(activity.hashCode());
    if (tabsObserver != null)
      tabsObserver.stop();
    activityCallbacks.remove(activity.hashCode());
    FeatureFlags.getLifecycleListener().onActivityPaused(activity);
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    Window window = activity.getWindow();
    Window.Callback callback = window.getCallback();
    // The window callback is wrapped only if it is not already wrapped, so repeated resumes
    // without a pause do not nest wrappers.
    if (!(callback instanceof WindowCallbackWrapper)) {
      window.setCallback(new WindowCallbackWrapper(callback));
    }
    // A fresh observer is made on every resume and replaces any entry for the same hash code.
    final TabsObserver tabsObserver =
        new TabsObserver(activity, new SdkMaintenanceTask(9, null));
    activityCallbacks.put(activity.hashCode(), tabsObserver);
    // Hands this tracker and the activity to the shared thread pool, so that work runs off the
    // callback thread.
    ThreadPools.execute(new DispatchTask(this, 8, activity));
    if (!(activity instanceof IconLoadTarget)) {
        if (SdkState.isLoggingEnabled()) {
            Logger2.verbose("IBG-Core", activity.getClass().getSimpleName() + " resumed");
            TaskHolder.getInstance().submitTask(activity.getClass().getName(), "ACTIVITY_RESUMED");
        }
        if (SdkState.isTrackingEnabled()) {
            FeatureFlags.getStepTracker()
                .trackLifecycleEvent(
                    "ACTIVITY_RESUMED",
                    activity.getClass().getSimpleName(),
                    activity.getClass().getName());
        }
        TabListenerRegistry registry =
            (TabListenerRegistry) FeatureFlags.tabListenerRegistry.getValue();
        // Tab layouts are searched in the decor view and listeners are registered under the
        // activity class name, which is the key removeListeners uses on pause.
        ArrayList tabLayouts =
            TabListenerRegistry.findTabLayouts(activity.getWindow().getDecorView());
        if (tabLayouts != null && tabLayouts.size() > 0) {
            registry.addListeners(tabLayouts, activity.getClass().getName());
        }
        ActivityLifecycleType.instance.post(ActivityState.RESUMED);
        // The current activity is set after RESUMED is posted, so listeners on that event still
        // see the previous current activity.
        SdkState.setCurrentActivity(activity);

        // Waits until the lock is free before going on
        synchronized (ReceiptsLoadCallback.getLock()) {
        }
    }
    // Both listeners are called for every activity, including IconLoadTarget ones.
    FeatureFlags.getLifecycleListener().onActivityResumed(activity);
    app.jalsato.ActivityLifecycleTracker.INSTANCE.onActivityResumed(activity);
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Logger2.debug("IBG-Core", activity.getClass().getSimpleName() + " SaveInstanceState");
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    FlagSource flagSource;
    // The shared FlagSource is created lazily under the FeatureFlags class lock, so concurrent
    // first calls get a single instance.
    synchronized (FeatureFlags.class) {
      if (FeatureFlags.flagSource == null) {
        FeatureFlags.flagSource = new FlagSource(27);
      }
      flagSource = FeatureFlags.flagSource;
    }
    ThreadPools.execute(new TaskRunner(16, flagSource));
    SdkState sdkState = SdkState.INSTANCE;
    // Incremented for every activity, IconLoadTarget included, to match the unconditional
    // decrement in onActivityStopped.
    sdkState.startedActivities++;
    if (!(activity instanceof IconLoadTarget)) {
      if (SdkState.isLoggingEnabled()) {
        Logger2.verbose("IBG-Core", activity.getClass().getSimpleName() + " started");
        TaskHolder.getInstance().submitTask(activity.getClass().getName(), "ACTIVITY_STARTED");
      }
      if (SdkState.isTrackingEnabled() && sdkState.getState() == 2)
        FeatureFlags.getStepTracker()
            .trackLifecycleEvent(
                "ACTIVITY_STARTED",
                activity.getClass().getSimpleName(),
                activity.getClass().getName());
    }
    // STARTED is posted for all activities, while the created, paused, resumed and destroyed
    // events skip IconLoadTarget ones.
    ActivityLifecycleType.instance.post(ActivityState.STARTED);
    FeatureFlags.getLifecycleListener().getClass();
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    SdkState sdkState = SdkState.INSTANCE;
    // Example: two activities started, then one stopped, leaves startedActivities at 1; only the
    // stop that reaches 0 queues the pending-log task below.
    sdkState.startedActivities--;
    if (!(activity instanceof IconLoadTarget)) {
      if (SdkState.isLoggingEnabled()) {
        Logger2.verbose("IBG-Core", activity.getClass().getSimpleName() + " stopped");
        Future future =
            TaskHolder.getInstance().submitTask(activity.getClass().getName(), "ACTIVITY_STOPPED");
        // Runs only with logging enabled, because it needs the future returned by the
        // ACTIVITY_STOPPED submission. The task goes to NorlaVo's ordered executor under the key
        // "SR-ordered-exec".
        if (sdkState.startedActivities == 0) {
          NorlaVoFeature norlaVo =
              (NorlaVoFeature) NorlaVoServiceLocator.norlaVoFeature.getValue();
          TaskExecutor executor = norlaVo.orderedExecutor;
          app.measurement.DispatchTask pendingLogTask =
              new app.measurement.DispatchTask(
                  executor, "IBG-SR", "Failure while setting pending log", norlaVo, future, 8);
          ((OrderedExecutor) executor).executeOrdered(pendingLogTask, "SR-ordered-exec");
        }
      }
      if (SdkState.isTrackingEnabled())
        FeatureFlags.getStepTracker()
            .trackLifecycleEvent(
                "ACTIVITY_STOPPED",
                activity.getClass().getSimpleName(),
                activity.getClass().getName());
    }
    ActivityLifecycleType.instance.post(ActivityState.STOPPED);
    FeatureFlags.getLifecycleListener().onActivityStopped(activity);
    Intrinsics.checkNotNullParameter(activity, "activity");
    Context context = AppContextHolder.getContext();
    // A null application context counts as having no foreground service.
    final boolean isSessionPending =
        context == null ? false : ServiceForegroundChecker.hasForegroundService(context);
    // This uses the ForegroundTracker's own started count, not SdkState.startedActivities. The
    // session is ended and marked pending only when that count is 0 and a foreground service is
    // running.
    if (ActivityTimestampProvider.INSTANCE.foregroundTracker.startedCount == 0
        && isSessionPending) {
      SessionEventDispatcher.dispatch(new EndEvent(), false);
      app.jalsato.ActivityLifecycleTracker.sessionPending = true;
    }
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    configurationChanged = true;
    // A configuration change is published only while a current activity exists. The holder
    // singleton is created lazily, given the new configuration and then posted as the event
    // itself.
    if (SdkState.INSTANCE.getCurrentActivity() != null) {
      if (ConfigurationHolder.instance == null)
        ConfigurationHolder.instance =
            new ConfigurationHolder(11);
      final ConfigurationHolder holder = ConfigurationHolder.instance;
      holder.configuration = newConfig;
      if (holder == null)
        ConfigurationHolder.instance =
            new ConfigurationHolder(11);
      ConfigurationHolder.instance.post(holder);
    }
  }

  @Override
  public final void onLowMemory() {}

  @Override
  public final void onTrimMemory(int level) {
    // RUNNING_LOW runs BackgroundTask(19) on the "API-executor" pool. UI_HIDDEN runs
    // BackgroundTask(17) and then branches on sdkPaused; other levels do nothing.
    switch (level) {
      case TRIM_MEMORY_RUNNING_LOW:
        ThreadPools.getExecutor("API-executor")
            .execute(new BackgroundTask(19));
        break;
      case TRIM_MEMORY_UI_HIDDEN:
        k2_2.q().k = true;
        ThreadPools.execute(new BackgroundTask(17));
        // Example: with UI_HIDDEN and sdkPaused true, resumeSdk runs, the flag is cleared and the
        // method returns early, so no EndEvent is sent. With sdkPaused false, BackgroundTask(18)
        // runs and the EndEvent dispatch below follows.
        if (sdkPaused) {
          app.settings2.ApiChecker.runInExecutor(new AnrReportHandler(28),
    "Instabug.resumeSdk");
          sdkPaused = false;
          return;
        } else
          ThreadPools.execute(new BackgroundTask(18));
        break;
    }
    // Hiding the UI ends the session and marks it pending, except for the early return above.
    if (level == TRIM_MEMORY_UI_HIDDEN) {
      SessionEventDispatcher.dispatch(new EndEvent(), false);
      app.jalsato.ActivityLifecycleTracker.sessionPending = true;
    }
  }
}
