package persistence;

/**
 * Turns what a database query gave (a Cursor, passed untyped) into a result; which rows are read
 * and what is built from them depends on the implementation.
 */
public interface TaskResult {
    Object apply(Object cursor);
}
