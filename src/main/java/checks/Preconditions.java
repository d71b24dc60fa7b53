package checks;

/**
 * Argument and state checks shared by the camera, media and SDK code. A failed check throws at
 * once with the caller's message.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns the reference when it is not null; otherwise throws NullPointerException.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The same check as {@link #checkArgument(String, boolean)}.
     */
    public static void check(String message, boolean expression) {
        checkArgument(message, expression);
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Text that reports a caught error: the caller's message when it has one, followed by the
     * error's own message.
     */
    public static String formatError(String message, Throwable error) {
        String cause = error == null ? null : error.getMessage();
        if (message == null) {
            return String.valueOf(cause);
        }
        return cause == null ? message : message + ": " + cause;
    }

    /**
     * The node and all nodes below it, parents before their children (depth first); an empty
     * list for a null node. Null children are skipped.
     */
    public static java.util.List flatten(session.capture.ViewHierarchyNode node) {
        java.util.ArrayList nodes = new java.util.ArrayList();
        if (node != null) {
            nodes.add(node);
            for (Object child : node.children) {
                nodes.addAll(flatten((session.capture.ViewHierarchyNode) child));
            }
        }
        return nodes;
    }
}
