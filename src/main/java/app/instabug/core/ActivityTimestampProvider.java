/*
 * Serves activity timestamps from a singleton ForegroundTracker that listens to the shared
 * ActivityLifecycleType event stream.
 */
package app.instabug.core;

import app.feedback.ActivityLifecycleType;
import app.tracking.ForegroundTracker;

/** Implementation of {@link ActivityTimestampSource} */
public final class ActivityTimestampProvider implements ActivityTimestampSource {
  /**
   * ActivityLifecycleTracker reads this instance's tracker started count when an activity stops.
   */
  public static final ActivityTimestampProvider INSTANCE = new ActivityTimestampProvider();
  public final ForegroundTracker foregroundTracker;

  public ActivityTimestampProvider() {
    ActivityLifecycleType lifecycleEvents = ActivityLifecycleType.instance;
    ForegroundTracker tracker = new ForegroundTracker(0);
    tracker.lifecycleEvents = lifecycleEvents;
    foregroundTracker = tracker;
  }

  @Override
  public Long getTimestamp() {
    return (Long) foregroundTracker.timestamp;
  }
}
