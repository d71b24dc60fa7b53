/*
 * Records a timestamp against an event identifier's stored record.
 */
package app.task2;

import app.dispatch3.EventRecord;
import app.events.EventStore;

public final class TimedEventTask implements AsyncTask {
    public final long timestamp;
    public final String identifier;

    public TimedEventTask(long timestamp, String identifier) {
        this.identifier = identifier;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        String identifier = this.identifier;
        EventRecord record = EventStore.find(identifier);
        // Keeps the existing sessionCount, or 0 when there is no record, and overwrites the time
        // field with timestamp.
        EventStore.save(new EventRecord(identifier, record != null ? record.sessionCount : 0, this.timestamp));
    }
}
