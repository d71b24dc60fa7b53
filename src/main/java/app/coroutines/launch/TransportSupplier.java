package app.coroutines.launch;

import app.core3.JsonPayloadTransformer;
import app.core3.LoggerFactory;

import app.encoders.DataEncoderConfig;
import app.encoders.JsonEventTransformer;

import delivery.DeliveryTransportFactory;
import com.google.firebase.inject.Provider;
import transport.PayloadEncoding;
import transport.TransportProvider;

/**
 * kind picks the encoding and the payload transformer. Every variant uses the same transport name.
 */
public final class TransportSupplier implements Provider {
    public final int kind;
    public final TransportProvider factory;

    public TransportSupplier(DeliveryTransportFactory deliveryTransportFactory, int i) {
        this.kind = i;
        this.factory = deliveryTransportFactory;
    }

    /**
     * Each call asks the factory again; nothing is cached here.
     */
    @Override
    public final Object get() {
        // Kinds 0, 2 and 4 encode as json, and 1 and 3 as proto. Any other kind, negative or above
        // 4, takes the proto default branch.
        switch (this.kind) {
            case 0:
                TransportProvider provider = this.factory;
                return provider.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("json"), BytesTransformer.INSTANCE);
            case 1:
                TransportProvider provider2 = this.factory;
                return provider2.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("proto"), ByteArrayTransformer.INSTANCE);
            case 2:
                TransportProvider provider3 = this.factory;
                return provider3.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("json"), JsonPayloadTransformer.INSTANCE);
            case 3:
                TransportProvider provider4 = this.factory;
                return provider4.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("proto"), LoggerFactory.TRANSFORMER);
            case 4:
                TransportProvider provider5 = this.factory;
                return provider5.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("json"), JsonEventTransformer.INSTANCE);
            default:
                TransportProvider provider6 = this.factory;
                return provider6.getTransport("FIREBASE_ML_SDK", new PayloadEncoding("proto"), DataEncoderConfig.ALTERNATE);
        }
    }
}
