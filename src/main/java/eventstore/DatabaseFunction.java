package eventstore;

/**
 * A unit of work run against the event store's database (an SQLiteDatabase, passed untyped);
 * returns its result.
 */
public interface DatabaseFunction {
    Object apply(Object db);
}
