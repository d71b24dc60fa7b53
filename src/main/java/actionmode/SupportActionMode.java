package actionmode;

/**
 * A support (appcompat) action mode: the mode that ActionModeCallback gets and that
 * ActionModeWrapper presents to framework callbacks.
 */
public abstract class SupportActionMode extends androidx.appcompat.view.ActionMode {
}
