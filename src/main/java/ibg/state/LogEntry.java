/*
 * Log record whose toString layout depends on type, which the constructor overload sets: the
 * (message, detail, timestamp, tag) forms give type 1, and the (message, detail, tag, timestamp)
 * form gives type 3. Type 1 renders a UTC time of day, tag, message and detail. Type 3 renders a
 * session header, and any other type falls back to Object.toString.
 */
package ibg.state;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import text.ProtoBuilder;
import app.render.ValueHelpers;

public final class LogEntry {
    // 1 formats a log line, 3 formats a session header
    public int type;
    public final String detail;
    public final long timestamp;
    public final String message;
    public final String tag;

    public LogEntry(String message, String detail, long timestamp, String tag) {
        type = 1;
        this.message = message;
        this.detail = detail;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 1: {
                StringBuilder builder = new StringBuilder();
                long timestamp = this.timestamp;
                // Only the time of day is printed, in UTC, so entries from different days look
                // alike in this text; the Calendar only turns the millis into a Date.
                DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                StringBuilder sentence =
                        builder.append(dateFormat.format(calendar.getTime()))
                                .append(" ")
                                .append(tag)
                                .append("  ")
                                .append(message)
                                .append("  ");
                return ProtoBuilder.concat(sentence, detail, "\n");
            }
            case 3:
                // The fields are reused here: message as app token, detail as OS version, tag as
                // SDK version, and timestamp as the free memory value.
                return ValueHelpers.appendLongString(new StringBuilder("\nsession started\nAppToken: ").append(message)
                        .append("\nOS Version: ").append(detail).append("\nsdk version: ").append(tag)
                        .append("\nfree memory: "), timestamp, "\n\n");
            default:
                return super.toString();
        }
    }

    /**
     * flags is ignored, so this behaves exactly like the four-argument type 1 constructor.
     */
    public LogEntry(String message, String detail, long timestamp, String tag, int flags) {
        this(message, detail, timestamp, tag);
    }

    public LogEntry(String message, String detail, String tag, long timestamp) {
        type = 3;
        this.message = message;
        this.detail = detail;
        this.tag = tag;
        this.timestamp = timestamp;
    }

}
