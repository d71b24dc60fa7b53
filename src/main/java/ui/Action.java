package ui;

/**
 * A screen action run from a button or a posted message.
 */
public interface Action {
    void perform();
}
