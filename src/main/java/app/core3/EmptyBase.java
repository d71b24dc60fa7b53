package app.core3;

/**
 * Has no members. It can serve only as a type or a base class.
 * Declares no members, so subclasses inherit nothing from it.
 */
public abstract class EmptyBase {
}
