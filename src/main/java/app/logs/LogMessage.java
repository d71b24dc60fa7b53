/*
 * Represents one captured log line as a LogEntry and turns it into JSON. setMessage stores the
 * text within a length limit taken from ParcelWriter, while toJson builds the message fields
 * through buildJson and then adds the entry type and timestamp.
 */
package app.logs;

import org.json.JSONException;
import org.json.JSONObject;

import diagnostics.ErrorReporter;
import loggable.LogEntry;
import logging.Logger2;
import parcel.ParcelWriter;

public final class LogMessage implements LogEntry {
    public String message;
    public LogLevel level;
    public long timestamp;

    @Override
    public final String getType() {
        return "IBG_LOG";
    }

    @Override
    public final JSONObject toJson() {
        try {
            return buildJson().put("log_type", getType()).put("timestamp", this.timestamp);
        } catch (JSONException e) {
            ErrorReporter.report("Failed to parse Instabug Log to JSON:", "IBG-Core", e);
            // Returns null rather than a partial object when adding the type or timestamp fails.
            return null;
        }
    }

    /**
     * A null message is stored as the text "null"; a longer one keeps its first maxLength
     * characters plus "...", so with a limit of 10 a 15-character message becomes 13 characters.
     */
    public final void setMessage(String message) {
        if (message == null) {
            message = "null";
        } else {
            int maxLogMessageSize = ParcelWriter.maxLength(this);
            if (message.length() > maxLogMessageSize) {
                message = message.substring(0, maxLogMessageSize) + "...";
            }
        }
        this.message = message;
    }

    public final JSONObject buildJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("log_message", this.message);
            LogLevel level = this.level;
            // The level key is left out entirely when no level is set.
            if (level != null) {
                json.put("log_message_level", level.toString());
            }
            json.put("log_message_date", this.timestamp);
        } catch (JSONException e) {
            Logger2.error("IBG-Core", "Error while parsing instabug logs", e);
        }
        return json;
    }
}
