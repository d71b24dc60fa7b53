package reflection;

import runtime.FunctionBase;

/**
 * A bound reference to a named function of a receiver: receiver, the class declaring the function,
 * its name and JVM signature. Two references are equal when all four match (the receiver by
 * identity), which lets two wrappers of the same handler method count as one subscriber.
 */
public class FunctionRef implements FunctionBase {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FunctionRef)) {
            return false;
        }
        FunctionRef other = (FunctionRef) obj;
        return receiver == other.receiver && owner == other.owner && name.equals(other.name)
                && signature.equals(other.signature) && flags == other.flags && arity == other.arity;
    }

    /** The hash that matches equals: owner, name and signature, with the receiver's identity. */
    public int computeHash() {
        int hash = owner == null ? 0 : owner.hashCode();
        hash = (hash * 31 + name.hashCode()) * 31 + signature.hashCode();
        return hash * 31 + System.identityHashCode(receiver);
    }

    @Override
    public int hashCode() {
        return computeHash();
    }

    @Override
    public String toString() {
        return "function " + name + " of " + (owner == null ? "?" : owner.getName());
    }
}
