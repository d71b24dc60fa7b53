/*
 * Runs one of two event updates for an identifier and count, selected by the action code.
 */
package app.task2;

import app.dispatch3.EventRecord;
import app.events.EventStore;
import utils.AppUtils;

public final class EventDispatchTask implements AsyncTask {
    public final int action;
    public final String identifier;
    public final int count;

    public EventDispatchTask(String identifier, int count, int action) {
        this.action = action;
        this.identifier = identifier;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Stores the new count for the identifier while keeping the existing record's lastSeen
            // value, or 0 when no record exists yet.
            case 0: {
                String identifier = this.identifier;
                int count = this.count;
                EventRecord record = EventStore.find(identifier);
                EventStore.save(new EventRecord(identifier, count, record != null ? record.lastSeen : 0L));
                return;
            }
            default: {
                // Every action other than 0 ends up here.
                AppUtils.insertUserIfEnabled(this.count, this.identifier);
            }
        }
    }
}
