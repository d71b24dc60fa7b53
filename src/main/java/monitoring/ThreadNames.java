/*
 * Fixed thread-name lists for cross-platform initialization and builder threads.
 */
package monitoring;

public abstract class ThreadNames {
    public static final String[] crossPlatformInitThreadNames = {"core-cp-init", "cr-cp-init", "apm-cp-init"};
    public static final String[] builderThreadNames = {"builder-main", "builder-bg"};
}
