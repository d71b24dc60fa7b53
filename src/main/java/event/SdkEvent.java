/*
 * Immutable pair of a key and a count, with equality based on both fields.
 */
package event;


import app.reactive.NullChecks;

public final class SdkEvent {
    public final String key;
    public final int count;
    public SdkEvent(String str, int i) {
        this.key = str;
        this.count = i;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkEvent)) {
            return false;
        }
        SdkEvent sDKEvent = (SdkEvent) obj;
        if (!NullChecks.areEqual(this.key, sDKEvent.key)) {
            return false;
        }
        if (this.count != sDKEvent.count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key must be non-null here, although equals accepts a null key. For key "a" (hash 97) and
        // count 2, the result is 97 * 31 + 2 = 3009.
        return (this.key.hashCode() * 31) + this.count;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output looks like SDKEvent(key=a, count=2).
        sb.append("SDKEvent");
        sb.append("(key=");
        sb.append(this.key);
        sb.append(", count=");
        return sb.append(this.count).append(')').toString();
    }
}
