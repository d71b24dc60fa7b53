package app.auth;

import androidx.activity.m_2;

import kotlin.jvm.internal.Lambda;

import providers.ConfigProvider;

public final class ViewModelOwnerLambda extends Lambda implements ConfigProvider {
    public final int kind;
    public final m_2 owner;

    public ViewModelOwnerLambda(m_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        m_2 owner = this.owner;
        // Kind 0 returns owner.M(); any other kind returns owner.j0(), called again on every
        // invoke rather than cached.
        switch (kind) {
            case 0:
                return owner.M();
            default:
                return owner.j0();
        }
    }
}
