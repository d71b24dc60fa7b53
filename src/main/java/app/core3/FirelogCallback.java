/*
 * Sends each logging result to Firelog through the data transport runtime, with the encoding fixed
 * per instance by firelogEventType. The constructors start the runtime and build a factory for the
 * CCT destination. onResult takes the holder's bytes and sends them through one of two transports.
 * Each transport is made on first use by transport() under the instance lock and then reused.
 */
package app.core3;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;

import app.task.MultiTypeHolder;

/**
 * Sends ML Kit's logging events to Firelog through the data transport runtime. Event type 0
 * sends each event as JSON, any other type as the binary log encoding.
 */
public class FirelogCallback implements ResultCallback {
    private static final String TRANSPORT_NAME = "FIREBASE_ML_SDK";
    public final int firelogEventType;
    private final TransportFactory transportFactory;
    private Transport<byte[]> jsonTransport;
    private Transport<byte[]> protoTransport;

    public FirelogCallback(Context context, MLKitLoggingOptions options) {
        this(context, options.firelogEventType);
    }

    public FirelogCallback(Context context, int firelogEventType) {
        this.firelogEventType = firelogEventType;
        // initialize has to run before getInstance, which fails on a runtime that was never
        // initialised.
        TransportRuntime.initialize(context);
        this.transportFactory = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE);
    }

    @Override
    public void onResult(MultiTypeHolder holder) {
        if (this.firelogEventType == 0) {
            // The 0 and 1 given to formatLogBytes go with the json and proto transports. Changing
            // one side alone would send bytes under the wrong encoding.
            transport(true).send(Event.ofData(holder.formatLogBytes(0)));
        } else {
            transport(false).send(Event.ofData(holder.formatLogBytes(1)));
        }
    }

    /** The transports are created on first use, one per encoding. */
    private synchronized Transport<byte[]> transport(boolean json) {
        if (json) {
            if (this.jsonTransport == null) {
                this.jsonTransport = this.transportFactory.getTransport(TRANSPORT_NAME, byte[].class, Encoding.of("json"), bytes -> bytes);
            }
            return this.jsonTransport;
        }
        if (this.protoTransport == null) {
            this.protoTransport = this.transportFactory.getTransport(TRANSPORT_NAME, byte[].class, Encoding.of("proto"), bytes -> bytes);
        }
        return this.protoTransport;
    }
}
