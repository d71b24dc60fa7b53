package refs;

/** A reference to a view holder, kept by a callback that outlives the binding it came from. */
public class HolderRef {
    public Object holder;

    public HolderRef(Object holder) {
        this.holder = holder;
    }
}
