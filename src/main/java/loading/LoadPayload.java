package loading;

import load.LoadTarget;

/**
 * The target of one load: receives the loaded data, and whether the load was asked for while the
 * delegate's flag was set (for example a refresh rather than a first load).
 */
public final class LoadPayload implements LoadTarget {
    public Object data;
    public boolean refreshed;
}
