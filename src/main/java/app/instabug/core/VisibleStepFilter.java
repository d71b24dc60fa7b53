package app.instabug.core;

import callbacks.ContentClickListener;

import app.reactive.NullChecks;

import runtime.FunctionLambda;

/**
 * Keeps pages that are visible and have a positive duration; a visible page with zero duration is
 * rejected.
 */
public final class VisibleStepFilter extends FunctionLambda implements ContentClickListener {
    public static final VisibleStepFilter INSTANCE = new VisibleStepFilter(1);

    public VisibleStepFilter(int arity) {
        super(arity);
    }

    /**
     * Throws on a null argument and returns a boxed Boolean.
     */
    @Override // callbacks.ContentClickListener
    public final Object invoke(Object obj) {
        PageItem pageItem = (PageItem) obj;
        NullChecks.checkParameterNotNull("it", pageItem);
        return Boolean.valueOf(pageItem.isVisible() && pageItem.getDuration() > 0);
    }
}
