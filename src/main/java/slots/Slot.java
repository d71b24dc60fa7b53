package slots;

/**
 * A slot that a value is kept in until someone takes it.
 */
public interface Slot {
}
