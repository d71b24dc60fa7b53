package repro;

import java.util.Map;

import sdkevents.ReproConfigurationsChangedEvent;

/**
 * The event the SDK's build posts with the repro modes it was given (mapped to their
 * configurations): the repro configurations changed, as the features receive it.
 */
public final class ReproModesEvent extends ReproConfigurationsChangedEvent {
    public ReproModesEvent(Map modes) {
        super(modes);
    }
}
