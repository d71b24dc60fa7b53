package session.capture;

/**
 * Message formatting for precondition failures: each "%s" in the template takes the next argument
 * in turn; arguments left over are appended in square brackets, e.g. format("a %s", 1, 2) gives
 * "a 1 [2]". A template with more "%s" than arguments keeps the extra "%s" as they are.
 */
public final class CapturePreconditions {
    private CapturePreconditions() {
    }

    public static String format(String template, Object... args) {
        String text = String.valueOf(template);
        if (args == null) {
            args = new Object[]{"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int placeholder = text.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(text, start, placeholder);
            builder.append(String.valueOf(args[i++]));
            start = placeholder + 2;
        }
        builder.append(text, start, text.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(String.valueOf(args[i++]));
            while (i < args.length) {
                builder.append(", ");
                builder.append(String.valueOf(args[i++]));
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
