package actions;

/**
 * Collects work that waits for a later step; createList gives the empty list the pending items
 * are added to.
 */
public interface PendingAction {
    Object createList();
}
