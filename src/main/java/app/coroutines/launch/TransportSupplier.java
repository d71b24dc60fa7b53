/*
 * Supplies transports for one shared transport name with byte[] payloads, choosing the encoding
 * and transformer by the kind given at construction. Kinds 0, 2 and 4 use JSON encoding; 1, 3 and
 * every other value use proto, with the default branch pairing proto with
 * DataEncoderConfig.ALTERNATE. get asks the factory again on every call.
 */
package app.coroutines.launch;

import app.core3.JsonPayloadTransformer;
import app.core3.LoggerFactory;

import app.encoders.DataEncoderConfig;
import app.encoders.JsonEventTransformer;

import com.google.android.datatransport.Encoding;
import com.google.firebase.inject.Provider;
import com.google.android.datatransport.TransportFactory;

public final class TransportSupplier implements Provider {
    public final int kind;
    public final TransportFactory factory;

    public TransportSupplier(TransportFactory deliveryTransportFactory, int i) {
        // kind is fixed here, so one supplier always returns the same flavour of transport.
        this.kind = i;
        this.factory = deliveryTransportFactory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                TransportFactory provider = this.factory;
                // BytesTransformer passes the byte array through, so whatever bytes are sent go
                // out as the payload unchanged.
                return provider.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("json"), BytesTransformer.INSTANCE);
            case 1:
                TransportFactory provider2 = this.factory;
                return provider2.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("proto"), ByteArrayTransformer.INSTANCE);
            case 2:
                TransportFactory provider3 = this.factory;
                return provider3.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("json"), JsonPayloadTransformer.INSTANCE);
            case 3:
                TransportFactory provider4 = this.factory;
                return provider4.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("proto"), LoggerFactory.TRANSFORMER);
            case 4:
                TransportFactory provider5 = this.factory;
                return provider5.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("json"), JsonEventTransformer.INSTANCE);
            default:
                TransportFactory provider6 = this.factory;
                return provider6.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("proto"), DataEncoderConfig.ALTERNATE);
        }
    }
}
