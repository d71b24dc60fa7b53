/*
 * Immutable value holder for a library name, a Firelog switch and an event type. It has
 * field-by-field equals, a hash built from the same three fields, and a readable toString.
 */
package app.core3;

import annotation.ui.AnnotationUtils;

public final class MLKitLoggingOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public MLKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof MLKitLoggingOptions) {
                MLKitLoggingOptions other = (MLKitLoggingOptions) o;
                String otherName = other.libraryName;
                // libraryName is dereferenced here and in hashCode, so it must be non-null.
                return libraryName.equals(otherName) && enableFirelog == other.enableFirelog && firelogEventType == other.firelogEventType;
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        // Uses the 1000003 multiply-xor mix, with 1231 for true and 1237 for false as
        // Boolean.hashCode does. It combines exactly the fields equals compares, so the two must
        // change together.
        return ((libraryName.hashCode() ^ 1000003) * 1000003 ^ (true != enableFirelog ? 1237 : 1231)) * 1000003 ^ firelogEventType;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MLKitLoggingOptions{libraryName=").append(libraryName).append(", enableFirelog=").append(enableFirelog).append(", firelogEventType=");
        int eventType = firelogEventType;
        return AnnotationUtils.appendIntAndString(builder, eventType, "}");
    }
}
