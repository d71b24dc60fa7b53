/*
 * Callback that NamedThreadPoolExecutor calls with its identifier when no worker is active.
 */
package app.exec;

public interface TaskCompletionListener {
    void onIdle(String str);
}
