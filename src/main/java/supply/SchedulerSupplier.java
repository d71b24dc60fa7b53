package supply;

import java.util.concurrent.Callable;

import tasks.TaskScheduler2;

/** Supplies one of the SDK's stream schedulers when it is first needed. */
public interface SchedulerSupplier extends Callable<TaskScheduler2> {
}
