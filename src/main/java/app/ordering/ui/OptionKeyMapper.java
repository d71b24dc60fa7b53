/*
 * A one-argument function whose behaviour depends on kind. Kinds 0 and 1 ignore the argument and
 * return null. Any other kind turns an Option into its id and current selection joined by a colon.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Option;

import app.reactive.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OptionKeyMapper extends Lambda implements Function1 {
    public final int kind;

    public static final OptionKeyMapper KEY_FORMATTER = new OptionKeyMapper( 2 );
    public static final OptionKeyMapper NOOP = new OptionKeyMapper( 0 );
    public static final OptionKeyMapper NOOP_ALT = new OptionKeyMapper( 1 );

    public OptionKeyMapper( int i ) {
        super( 1 );
        this.kind = i;
    }

    @Override
    public Object invoke( Object obj ) {
        switch ( this.kind ) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                Option option = (Option) obj;
                NullChecks.checkParameterNotNull( "it", option );
                // An option with id "7" and current selection 2 gives "7:2"; a null selection
                // gives "7:null" through string concatenation.
                return option.getId() + ":" + option.getCurrentSelection();
        }
    }
}
