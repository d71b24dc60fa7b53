package tasks;

/**
 * One operation on the SDK's database, run by a database executor; execute returns its result.
 */
public interface DbTask {
    Object execute();
}
