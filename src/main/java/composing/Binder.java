package composing;

import runtime.BindOptions;
import runtime.IconLoadTarget;

/**
 * Binds a target with the given options; flags say how.
 */
public interface Binder {
    void bind(BindOptions options, IconLoadTarget target, int flags);
}
