package transport;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

/**
 * The served data transport's TransportFactory, with the form the ML Kit loggers call: a
 * transport of already encoded byte[] payloads, by name and encoding.
 */
public interface TransportProvider extends TransportFactory {
    default Transport getTransport(String name, PayloadEncoding encoding, Transformer transformer) {
        return getTransport(name, byte[].class, encoding.toEncoding(), transformer);
    }
}
