/*
 * Declares a contract for objects that take a delay and a level and report whether they are ready.
 */
package app.session;

public interface Schedulable {
    void setDelay(long delay);

    boolean isReady();

    void setLevel(int level);
}
