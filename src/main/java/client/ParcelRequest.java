package client;

/**
 * A connected client of a bound remote service, as a remote call receives it: the call gets the
 * service binder from it and writes its request parcel to that binder.
 */
public interface ParcelRequest {
}
