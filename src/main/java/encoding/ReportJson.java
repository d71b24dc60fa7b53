/*
 * Adapts Crashlytics' JSON report encoder to the app's own DataEncoder interface. One static
 * encoder, set up with the report encoder configuration and told to skip null values, does the
 * work, and CONFIG passes both the writer form and the string form straight to it.
 */
package encoding;

import com.google.firebase.crashlytics.internal.model.AutoCrashlyticsReportEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;

import jsonencoder.DataEncoder;

/**
 * The JSON form of crash reports as they are sent: Crashlytics' report encoders, with null fields
 * left out.
 */
public final class ReportJson {
    /**
     * Built once when the class loads and shared by every call made through CONFIG.
     */
    private static final com.google.firebase.encoders.DataEncoder ENCODER = new JsonDataEncoderBuilder()
            .configureWith(AutoCrashlyticsReportEncoder.CONFIG)
            .ignoreNullValues(true)
            .build();

    public static final DataEncoder CONFIG = new DataEncoder() {
        @Override
        public void encode(Object value, Writer writer) throws IOException {
            ENCODER.encode(value, writer);
        }

        @Override
        public String encode(Object value) {
            return ENCODER.encode(value);
        }
    };

    /**
     * Only the static members are used, so no instance is made.
     */
    private ReportJson() {
    }
}
