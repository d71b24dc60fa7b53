package registry;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The configurations objects that features have registered. Registering the same object again
 * changes nothing.
 */
public final class ConfigurationsRegistry {
    public final Set registered = Collections.synchronizedSet(new LinkedHashSet());

    public final void register(Object configurations) {
        registered.add(configurations);
    }

    /** Registers configurations again after they changed (a registered object stays once). */
    public final void refresh(Object configurations) {
        register(configurations);
    }
}
