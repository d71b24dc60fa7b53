package app.core3;

/**
 * Has no members. It can serve only as a type or a base class.
 */
public abstract class EmptyBase {
}
