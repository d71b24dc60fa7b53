/*
 * A no-argument click action that sends one value of the captured Selections to the captured
 * callback: kind 0 sends the header link, and any other kind sends the action. The outer switch
 * repeats the inner choice, so kind alone picks which getter is read. The getter runs at click
 * time, not when the action is built.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Selections;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SelectionsActionLambda extends Lambda implements Function0 {
    public final Function1 onClick;
    public final Selections selections;
    public final int kind;

    public SelectionsActionLambda( Function1 contentClickListener, Selections selections, int i ) {
        super(0);
        this.kind = i;
        this.onClick = contentClickListener;
        this.selections = selections;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch ( this.kind ) {
            case 0:
                switch ( this.kind ) {
                    case 0:
                        // The header link is passed as it is, even when it is null.
                        this.onClick.invoke( this.selections.getHeaderLink() );
                        return unit;
                    default:

                        this.onClick.invoke( this.selections.getAction() );
                        return unit;
                }
            default:

                switch ( this.kind ) {
                    case 0:
                        this.onClick.invoke( this.selections.getHeaderLink() );
                        return unit;
                    default:

                        this.onClick.invoke( this.selections.getAction() );
                        return unit;
                }
        }
    }
}
