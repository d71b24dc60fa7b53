package app.core3;

import com.google.android.datatransport.Transformer;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * The encoders of the ML Kit common library's log events. factory registers them into the
 * encoder config a log event is written with (JSON or proto), handing on to the served library's
 * own configurator; TRANSFORMER hands the encoded proto payload to the transport as it is.
 */
public final class LoggerFactory implements Configurator, Transformer {
    /** The configurator log events are encoded with; set by init(). */
    public static LoggerFactory factory;

    public static final LoggerFactory TRANSFORMER = new LoggerFactory();

    /** Makes the shared configurator once; later calls keep it. */
    public static synchronized void init() {
        if (factory == null) {
            factory = new LoggerFactory();
        }
    }

    @Override
    public void configure(EncoderConfig registry) {
        com.google.android.gms.internal.mlkit_common.zzkr.zza.configure(registry);
    }

    @Override
    public Object apply(Object obj) {
        // Only byte[] payloads are accepted; null passes through as null.
        return (byte[]) obj;
    }
}
