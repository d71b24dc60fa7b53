/*
 * Event subscriber whose behaviour is chosen by type. With type 0 the target is a
 * ScreenshotCaptureService, and any capture-state event takes it out of the foreground. Other
 * types treat the target as a survey d_2 manager. On a c_2 event that passes the manager's e()
 * check, it loads surveys on the survey DB executor, filters them through the trigger handler, and
 * hands the first valid one to the manager. A separate constructor sizes an LruCache target from
 * the app's memory class.
 */
package app.capture;

import android.app.ActivityManager;
import android.content.Context;

import com.instabug.library.screenshot.ScreenshotCaptureService;
import com.squareup.picasso.LruCache;

import java.util.ArrayList;
import java.util.List;

import app.exec.ThreadPools;
import database.DbTask;
import events.EventSubscriber;
import ibg.state.CaptureState;
import logging.Logger;
import surveys.Survey;
import settings.SurveyConstants;
import settings.SurveySettings;
import triggers.SurveyTriggerHandler;

public final class ScreenshotOrSurveyHandler implements EventSubscriber {
    /**
     * The concrete type depends on the constructor: an LruCache, or an object passed in that
     * onEvent casts according to type.
     */
    public final Object target;
    // 0 stops the capture service's foreground state; any other value handles survey events.
    public int type;

    public ScreenshotOrSurveyHandler(int i) {
        this.type = 3;
        this.target = new LruCache(i);
    }

    @Override
    public final void onEvent(Object event2) {
        switch (this.type) {
            case 0:
                CaptureState event = (CaptureState) event2;
                ((ScreenshotCaptureService) this.target).stopForeground(true);
                return;
            default:
                com.instabug.survey.c_2 event3 = (com.instabug.survey.c_2) event2;
                // Survey events are dropped whenever e() on the manager returns false.
                if (!((com.instabug.survey.d_2) this.target).e()) {
                    return;
                }
                if (event3 instanceof com.instabug.survey.c_2) {
                    Logger.debug("IBG-Surveys", "Surveys auto showing is triggered");
                    SurveyTriggerHandler triggerHandler = ((com.instabug.survey.d_2) this.target).c;
                    triggerHandler.getClass();
                    SurveyTriggerHandler.log("showSurveysByTimeTriggerIfAvailable()");
                    // Blocks the calling thread until the DB task finishes. A null result is
                    // treated as an empty list, so the log below prints 0.
                    List surveys = (List) ThreadPools.getExecutor("surveys-db-executor").submitAndWait(new DbTask(12));
                    if (surveys == null) {
                        surveys = new ArrayList();
                    }
                    SurveyTriggerHandler.log("timeTriggeredSurveys: " + surveys.size());
                    ArrayList validSurveys = triggerHandler.filterValid(surveys);
                    SurveyTriggerHandler.log("validSurveys: " + validSurveys.size());
                    // Only the first survey left after filtering is used. With an empty list the
                    // method logs and returns.
                    Survey firstSurvey = validSurveys.size() > 0 ? (Survey) validSurveys.get(0) : null;
                    if (firstSurvey == null) {
                        SurveyTriggerHandler.log("no valid time-triggered surveys. Returning null...");
                        return;
                    }
                    SurveyTriggerHandler.log("Survey with id:{ " + firstSurvey.id + "}  is first valid survey for time-triggered surveys");
                    com.instabug.survey.d_2 manager = (com.instabug.survey.d_2) triggerHandler.listener;
                    // f runs while holding the manager's monitor, so it cannot interleave with the
                    // manager's other synchronized code.
                    synchronized (manager) {
                        manager.f(firstSurvey);
                        return;
                    }
                } else {
                    int flags = SurveyConstants.DEFAULT;
                    SurveySettings.getInstance().getClass();
                    event3.getClass();
                    return;
                }
        }
    }

    /**
     * For type 0, obj must be a ScreenshotCaptureService. For any other type, onEvent casts it to
     * d_2.
     */
    public ScreenshotOrSurveyHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    // Cache size is one seventh of the app's memory class, in bytes.
    public ScreenshotOrSurveyHandler(Context context) {
        // Flag bit 1048576 selects the large memory class. The long multiply keeps MB times
        // 1048576 from overflowing int before the division; for example, 256 MB gives 268435456 /
        // 7 = 38347922 bytes.
        this((int) (((long) ((context.getApplicationInfo().flags & 1048576) != 0 ? ((ActivityManager) context.getSystemService("activity")).getLargeMemoryClass() : ((ActivityManager) context.getSystemService("activity")).getMemoryClass())) * 1048576 / 7));
    }
}
