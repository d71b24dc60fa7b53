package configholders;

import events.CoreEvent;

/**
 * A core event that carries configurations: payload is their JSON text (the features response).
 */
public class ConfigurationHolder extends CoreEvent {
    public final String payload;

    public ConfigurationHolder(String type, String payload) {
        super(type);
        this.payload = payload;
    }
}
