package actions;

/**
 * A unit of work run once when its owner decides; it takes no input and gives no result.
 */
public interface Action {
    void run();
}
