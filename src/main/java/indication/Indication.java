package indication;

/**
 * A ripple drawn for one component, on a host view it borrows.
 */
public interface Indication {
}
