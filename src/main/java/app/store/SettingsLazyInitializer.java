/*
 * Supplies the values behind LazyPrefsHolder's two lazy fields: the holder passes itself and a
 * kind number, and invoke() builds the matching object the first time that lazy value is read.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SettingsLazyInitializer extends Lambda implements Function0 {

    public final int kind;
    public final LazyPrefsHolder holder;

    public SettingsLazyInitializer(LazyPrefsHolder holder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    // kind 0 yields an editor of the lazily opened preferences, any other kind opens the preferences
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Reading through the holder's lazy field means the editor is made from the
                    // same preferences object the holder keeps.
                    Object value = holder.sharedPreferences.getValue();
                    return ((SharedPreferences) value).edit();
                }
            default:
                // MODE_PRIVATE limits the file to this app.
                return holder.context.getSharedPreferences("instabug_minimal", Context.MODE_PRIVATE);
        }
    }
}
