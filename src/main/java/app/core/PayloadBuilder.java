package app.core;

/**
 * Collects the payload of a PayloadHolder before it is built. A payload left unset stays null.
 */
public final class PayloadBuilder {
    public Object payload;
}
