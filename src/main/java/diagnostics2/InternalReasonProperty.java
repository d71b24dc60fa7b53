/*
 * Property reference that reads the reason field of an OsExitInfo and returns it boxed as an int.
 * restart's pipeline uses the shared instance to turn each exit record into its reason code, and
 * any other argument type fails the cast.
 */
package diagnostics2;

import app.events.dispatch.OsExitInfo;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class InternalReasonProperty extends PropertyReference1Impl {
    public static final InternalReasonProperty internalReason;

    static {
        InternalReasonProperty internalReasonProperty = new InternalReasonProperty(OsExitInfo.class, "internalReason", "getInternalReason()I", 0);
        internalReason = internalReasonProperty;
    }

    @Override
    public final Object get(Object obj) {
        return ((OsExitInfo) obj).reason;
    }

    public InternalReasonProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
