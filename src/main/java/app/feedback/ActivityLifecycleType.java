/*
 * Holder type whose shared instance is built eagerly with kind 13, while the constructor accepts
 * any kind.
 */
package app.feedback;

import base.TypedHolder;

public final class ActivityLifecycleType extends TypedHolder {
    public static final ActivityLifecycleType instance = new ActivityLifecycleType(13);

    public ActivityLifecycleType(int kind) {
        super(kind);
    }
}
