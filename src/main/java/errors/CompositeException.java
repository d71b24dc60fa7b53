package errors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Several errors reported as one, for example errors collected from several threads by an
 * AtomicThrowable. Nested composites are flattened and an error given twice is kept once; the
 * first error is the cause.
 */
public final class CompositeException extends RuntimeException {
    private final List<Throwable> exceptions;

    public CompositeException(Throwable... errors) {
        super();
        Set<Throwable> flat = new LinkedHashSet<>();
        if (errors != null) {
            for (Throwable error : errors) {
                if (error instanceof CompositeException) {
                    flat.addAll(((CompositeException) error).getExceptions());
                } else if (error != null) {
                    flat.add(error);
                } else {
                    flat.add(new NullPointerException("Throwable was null!"));
                }
            }
        }
        if (flat.isEmpty()) {
            throw new IllegalArgumentException("errors is empty");
        }
        this.exceptions = Collections.unmodifiableList(new ArrayList<>(flat));
        initCause(this.exceptions.get(0));
    }

    /** The errors in the order they were added, composites flattened. */
    public List<Throwable> getExceptions() {
        return exceptions;
    }

    @Override
    public String getMessage() {
        return exceptions.size() + " exceptions occurred. ";
    }
}
