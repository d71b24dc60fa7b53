package producers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner of a fragment's view models, read from ownerProducer (which gives the fragment
 * itself) when the view model lazy first asks for it. kind tells the fragments apart (8 game,
 * 9 inbox, 10 ordering, 11 ordering item); all resolve the owner the same way.
 */
public final class OwnerProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final int kind;

    public OwnerProducer(Function0 ownerProducer, int kind) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
