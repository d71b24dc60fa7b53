package delivery;

import transport.TransportProvider;

/**
 * The data transport factory the ML Kit log delivery gets its transports from (the served
 * TransportFactory, see TransportProvider).
 */
public interface DeliveryTransportFactory extends TransportProvider {
}
