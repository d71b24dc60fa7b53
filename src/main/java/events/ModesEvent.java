package events;

import java.util.Map;

/**
 * The SDK's reporting modes changed: modesMap maps a mode key to its level.
 */
public final class ModesEvent extends CoreEvent {
    public final Map modesMap;

    public ModesEvent(Map modesMap) {
        super("modes");
        this.modesMap = modesMap;
    }
}
