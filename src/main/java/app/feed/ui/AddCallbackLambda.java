package app.feed.ui;

public final class AddCallbackLambda extends ov.k_2 implements nv.c_2 {
    /**
     * Shared instance. The lambda holds no state, so one object serves every caller.
     */
    public static final AddCallbackLambda INSTANCE = new AddCallbackLambda(1);

    public AddCallbackLambda(int arity) {
        super(arity);
    }

    // Body of the addCallback lambda: it does nothing.
    @Override
    public final Object e(Object obj) {
        return bv.p_2.a;
    }
}
