/*
 * Immutable set of logging options: a library name, a flag for whether a session task is added,
 * and an int event type. ComponentFactory kind 0 reads the name and the flag when building an
 * OptionalModuleInitializer. equals and hashCode both cover all three fields, so two options built
 * from the same values compare and hash alike.
 */
package app.coroutines.launch;

import annotation.ui.AnnotationUtils;

public final class MlKitLoggingOptions {
    public final boolean enableFirelog;
    public final int firelogEventType;
    public final String libraryName;

    public MlKitLoggingOptions(String str, boolean z, int i) {
        this.libraryName = str;
        this.enableFirelog = z;
        this.firelogEventType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MlKitLoggingOptions) {
            MlKitLoggingOptions mlKitLoggingOptions = (MlKitLoggingOptions) obj;
            // libraryName must not be null: a null name throws NullPointerException here and in
            // hashCode.
            if (this.libraryName.equals(mlKitLoggingOptions.libraryName) && this.enableFirelog == mlKitLoggingOptions.enableFirelog && this.firelogEventType == mlKitLoggingOptions.firelogEventType) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boolean contributes 1231 for true and 1237 for false, as Boolean.hashCode does.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003 ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        int i = this.firelogEventType;
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(this.enableFirelog);
        sb.append(", firelogEventType=");
        return AnnotationUtils.appendIntAndString(sb, i, "}");
    }
}
