/*
 * Binds a Section to a two-argument selection callback, so that a list of options only has to hand
 * over a single Option. invoke checks that the option is not null, then forwards the captured
 * section together with it. Kind 0 and the other kinds differ only in the parameter name used in
 * the null-check message, "it" or "option". Both make the same callback call.
 */
package app.ordering.ui;

import com.torlarel.app.ordering.models.Option;
import com.torlarel.app.ordering.models.Section;

import app.reactive.NullChecks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class OptionSelectLambda extends Lambda implements Function1 {
    public final Function2 onOptionSelected;
    /**
     * The same section is paired with every option passed in, so one instance serves exactly one
     * section.
     */
    public final Section section;
    public final int kind;

    public OptionSelectLambda(Function2 function2, Section section, int i) {
        super(1);
        this.kind = i;
        this.onOptionSelected = function2;
        this.section = section;
    }

    /**
     * Returns Unit once the callback has run; an exception thrown by the callback propagates to
     * the caller.
     */
    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Option option = (Option) obj;
                switch (this.kind) {
                    case 0:
                        NullChecks.checkParameterNotNull("it", option);
                        this.onOptionSelected.invoke(section, option);
                        return unit;
                    default:
                        NullChecks.checkParameterNotNull("option", option);
                        this.onOptionSelected.invoke(section, option);
                        return unit;
                }
            }
            default: {
                Option option = (Option) obj;
                switch (this.kind) {
                    case 0:
                        NullChecks.checkParameterNotNull("it", option);
                        this.onOptionSelected.invoke(section, option);
                        return unit;
                    default:
                        NullChecks.checkParameterNotNull("option", option);
                        this.onOptionSelected.invoke(section, option);
                        return unit;
                }
            }
        }
    }
}
