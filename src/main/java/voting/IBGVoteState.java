package voting;

/**
 * The current user's vote on a feature request: voted it up, or took the vote back.
 */
public enum IBGVoteState {
    USER_VOTED_UP,
    USER_UN_VOTED
}
