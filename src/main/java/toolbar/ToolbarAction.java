package toolbar;

import events.ActionCallback;

/**
 * One button of a feature-requests toolbar: its icon, its title (also its content description and
 * the key findActionView looks it up by), what a tap does, and whether it shows as icon or text.
 */
public final class ToolbarAction {
    public final int iconRes;
    public final int titleRes;
    public final ActionCallback callback;
    public final ActionType type;

    public ToolbarAction(int iconRes, int titleRes, ActionCallback callback, ActionType type) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.callback = callback;
        this.type = type;
    }
}
