/*
 * Abstract rule that decides whether a match input applies and, separately, extracts a value from
 * an extract input.
 */
package app.core3;

import rules.ExtractInput;
import rules.MatchInput;

public abstract class ConditionalRule {

  public abstract boolean matches(MatchInput input);

  public abstract Object extract(ExtractInput input);
}
