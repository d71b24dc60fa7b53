/*
 * Holds a named fragment's span events together with a session id. Equality and hashing take in
 * all three fields.
 */
package fragments.spans;

import java.util.ArrayList;
import java.util.List;

import annotation.ui.AnnotationUtils;
import app.reactive.NullChecks;

public final class FragmentSpans {
    public final String name;
    public final String sessionId;
    public final List events;

    /**
     * The name must be non-null, while sessionId is not checked. The events list is kept as the
     * passed reference, so later changes to that list show up in equals, hashCode and toString.
     */
    public FragmentSpans(String name, String sessionId, ArrayList events) {
        NullChecks.checkParameterNotNull("name", name);
        this.name = name;
        this.sessionId = sessionId;
        this.events = events;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentSpans)) {
            return false;
        }
        FragmentSpans fragmentSpans = (FragmentSpans) obj;
        if (!NullChecks.areEqual(this.name, fragmentSpans.name) || !NullChecks.areEqual(this.sessionId, fragmentSpans.sessionId) || !NullChecks.areEqual(this.events, fragmentSpans.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name hash is multiplied by 31 and combined with the session id through hashSeed, and
        // then the events hash is added.
        return this.events.hashCode() + AnnotationUtils.hashSeed(this.sessionId, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "FragmentSpans(name=" + this.name + ", sessionId=" + this.sessionId + ", events=" + this.events + ")";
    }
}
