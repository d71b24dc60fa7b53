package app.migration;

import app.regex.StringUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument functions picked by kind. Kind 7 (session.model.ListConverter's element writer)
 * escapes a list element for the comma-joined text: a backslash becomes \/\ and a comma \, so
 * ListConverter.parseList can split the text and restore the element.
 */
public final class SwitchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public SwitchLambda(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 7:
                return StringUtils.replace(StringUtils.replace(String.valueOf(value), "\\", "\\/\\"), ",", "\\,");
            default:
                throw new IllegalStateException("no function of kind " + kind);
        }
    }
}
