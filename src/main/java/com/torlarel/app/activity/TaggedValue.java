/*
 * Pairs an int kind with an object; ActionRunner reads value as the navigation activity.
 */
package com.torlarel.app.activity;

import widget.WidgetMarker;

public final class TaggedValue implements WidgetMarker {
    public final int kind;
    public final Object value;

    public TaggedValue(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }
}
