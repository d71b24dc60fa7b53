/*
 * Immutable value holder for one crash occurrence's identifiers, error description and user
 * attributes, with equality, hashing and a readable string over all five fields. Only errorType is
 * checked for null when built; the other fields may be null, and the null-aware comparisons and
 * hash steps below accept null as a value.
 */
package crash.report;

import java.util.LinkedHashMap;
import java.util.Map;

import annotation.ui.AnnotationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CrashMetadata {

    public final String occurrenceId;

    public final String errorCode;

    public final String errorType;
    public final String errorDescription;

    /**
     * The passed map is stored as the same reference, so changes made to it later show up in
     * equals, hashCode and toString.
     */
    public final Map userAttributes;

    public CrashMetadata(
            String occurrenceId,
            String errorCode,
            String errorType,
            String errorDescription,
            LinkedHashMap userAttributes
    ) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        this.occurrenceId = occurrenceId;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorDescription = errorDescription;
        this.userAttributes = userAttributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrashMetadata)) {
            return false;
        }
        CrashMetadata crashMetadata = (CrashMetadata) obj;
        String str = crashMetadata.occurrenceId;
        String str2 = this.occurrenceId;
        // Fields are compared with null-aware equality, so two instances whose occurrenceId are
        // both null can still be equal.
        return Intrinsics.areEqual(str2, str) && Intrinsics.areEqual(this.errorCode, crashMetadata.errorCode) && Intrinsics.areEqual(this.errorType, crashMetadata.errorType) && Intrinsics.areEqual(this.errorDescription, crashMetadata.errorDescription) && Intrinsics.areEqual(this.userAttributes, crashMetadata.userAttributes);
    }

    @Override
    public final int hashCode() {
        int i = AnnotationUtils.hashSeed(this.errorCode, (this.occurrenceId == null ? 0 : this.occurrenceId.hashCode()) * 31, 31);
        int i2 = AnnotationUtils.hashSeed(this.errorType, i, 31);
        String str2 = this.errorDescription;
        // A null description or map adds 0; the description's hash is added and the sum multiplied
        // by 31 before the attribute map's hash is added last.
        int hashCode = (i2 + ((str2 == null) ? 0 : str2.hashCode())) * 31;
        Map map = this.userAttributes;
        return hashCode + ((map != null) ? map.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CrashMetadata(occurrenceId=" + this.occurrenceId + ", errorCode=" + this.errorCode + ", errorType=" + this.errorType + ", errorDescription=" + this.errorDescription + ", userAttributes=" + this.userAttributes + ')';
    }
}
