package indication;

/**
 * A host view that ripples are drawn on, one ripple at a time.
 */
public interface LocaleManagerHelper {
}
