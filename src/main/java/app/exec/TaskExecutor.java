/*
 * Marker type for ExecutorService implementations such as OrderedExecutor; it adds no methods.
 */
package app.exec;

import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService {
}
