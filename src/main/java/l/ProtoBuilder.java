package l;

/**
 * String joins that the compiler emitted as calls, under the shrunk package l.
 */
public final class ProtoBuilder {
    private ProtoBuilder() {
    }

    /** The five parts joined in order, as one message. */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth).toString();
    }
}
