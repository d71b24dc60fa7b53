/*
 * An abstract binder-based remote service base that exposes NOT_FOUND as 0.
 */
package app.core3;

public abstract class ConstantBase extends BaseBinder implements RemoteService {
    public static final int NOT_FOUND = 0;
}
