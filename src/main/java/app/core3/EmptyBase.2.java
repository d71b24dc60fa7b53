package app.core3;

/**
 * Declares no members, so subclasses inherit nothing from it.
 */
public abstract class EmptyBase {
}
