package app.core3;

/**
 * The payload that an event log entry carries; EventConfig and PayloadHolder hold it as is.
 */
public final class EventPayload {
}
