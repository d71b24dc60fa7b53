/*
 * Pairs two MultiTaskHandler references in final public fields; the constructor stores them as
 * given, including nulls.
 */
package app.session2;

import app.login.mapping.MultiTaskHandler;

public final class EntryPair {
    public final MultiTaskHandler first;
    public final MultiTaskHandler second;

    public EntryPair(MultiTaskHandler first, MultiTaskHandler second) {
        this.first = first;
        this.second = second;
    }
}
