package app.functions;

import java.io.Serializable;

/**
 * A mutable long shared between lambdas, e.g. the running start time that the background ANR
 * migration stages read and update. Callers seed value themselves (it starts at 0).
 */
public final class LongHolder implements Serializable {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
