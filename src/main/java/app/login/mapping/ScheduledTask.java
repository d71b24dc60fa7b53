/*
 * Pairs a MultiTaskHandler with SurveyAnswers; running it only submits itself, wrapped in a
 * TaskWrapper with code 6, to ThreadPools.execute, which does the actual work.
 */
package app.login.mapping;

import app.exec.ThreadPools;
import app.screenrecord.TaskWrapper;
import app.survey.model.SurveyAnswers;

public final class ScheduledTask implements Runnable {

    public final MultiTaskHandler target;
    public final SurveyAnswers listener;

    public ScheduledTask(final MultiTaskHandler target, final SurveyAnswers listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final synchronized void run() {
        ThreadPools.execute(new TaskWrapper(6, this));
    }

}
