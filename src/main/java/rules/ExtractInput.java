package rules;

/**
 * What a ConditionalRule (app.core3) produces its value from in extract: each kind of rule takes
 * the input of its own kind.
 */
public interface ExtractInput {
}
