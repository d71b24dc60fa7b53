package app.migration2;

import android.content.Context;

import task.Task;

/**
 * Each subclass picks its behaviour by a type number in every override. The name passed here is
 * only a default, because getName may be overridden.
 */
public abstract class Migration {

    /**
     * getName returns this unless overridden, so the two can differ.
     */
    public final String name;

    public Migration(String name) {
        this.name = name;
    }

    /**
     * unique name to that migration
     *
     * @return migration name
     */
    public String getName() {
        return name;
    }

    /**
     * get the minimum required storage version for that storage to migrate to
     *
     * @return the required version
     */
    abstract public int getVersion();

    abstract public void init(Context context);

    /**
     * determine if migration is still required to run or not
     *
     * @return true if it still needs to run, false otherwise
     */
    abstract public boolean shouldRun();

    /**
     * create a new {@link Task} for that migration to do the work
     *
     * @return {@link Task}
     */
    abstract public Task createTask();

    abstract public void execute();

    abstract public void rollback();

}
