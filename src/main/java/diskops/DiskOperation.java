package diskops;

/**
 * One read or write of the SDK's files, run off the main thread; execute returns its result.
 */
public interface DiskOperation {
    Object execute() throws Exception;
}
