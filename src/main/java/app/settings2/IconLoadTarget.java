package app.settings2;

import settings.ExcludedActivity;

/**
 * Marks the SDK's own activities (reporting, chats, surveys), which the activity life-cycle
 * callbacks leave out of logging, step tracking and state posting. It extends
 * settings.ExcludedActivity, so a screen with this mark is also left out where that one is asked.
 */
public interface IconLoadTarget extends ExcludedActivity {
}
