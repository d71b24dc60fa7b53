/*
 * Supplies ViewModel plumbing from an activity as a no-argument Kotlin function. Kind 0 returns
 * the activity's default ViewModelProvider factory, and any other kind returns its ViewModelStore.
 * Each call reads from the activity at that moment.
 */
package app.auth;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity owner;

    public ViewModelOwnerLambda(ComponentActivity owner, int kind) {
        // The arity of 0 matches Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ComponentActivity owner = this.owner;
        switch (kind) {
            case 0:
                return owner.getDefaultViewModelProviderFactory();
            default:
                return owner.getViewModelStore();
        }
    }
}
