package client;

/**
 * A client connected to a bound remote service: getService is the service's proxy (an
 * IInterface) that calls are written to.
 */
public interface ApiClient {
    Object getService();
}
