package app.ordering.ui;

import com.torlarel.app.ordering.models.Selections;

import core.Unit;

import functions.ConfigProvider;
import functions.ContentClickListener;

import runtime.FunctionLambda;

/**
 * Click callback: kind 0 sends the selections' header link and any other kind sends its action,
 * both to onClick.
 */
public final class SelectionsActionLambda extends FunctionLambda implements ConfigProvider {
    public final ContentClickListener onClick;
    public final Selections selections;
    public final int kind;

    public SelectionsActionLambda( ContentClickListener contentClickListener, Selections selections, int i ) {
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
