package sdkevents;

import java.util.Map;

import events.CoreEvent;

/**
 * The repro configurations (which repro steps and screenshots each report type keeps) changed:
 * configurations maps each changed configuration to its new value, for the features to apply.
 */
public class ReproConfigurationsChangedEvent extends CoreEvent {
    public final Map configurations;

    public ReproConfigurationsChangedEvent(Map configurations) {
        super("repro_configurations_changed");
        this.configurations = configurations;
    }
}
