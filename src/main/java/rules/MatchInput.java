package rules;

/**
 * What a ConditionalRule (app.core3) tests in matches: each kind of rule takes the input of its
 * own kind.
 */
public interface MatchInput {
}
