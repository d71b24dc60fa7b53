package app.view;

import voting.IBGVoteState;

// Maps vote states to the case numbers used in switches over them
public abstract class VoteStateSwitchMap {
    public static final int[] $SwitchMap$voting$IBGVoteState = new int[IBGVoteState.values().length];

    static {
        // Each entry is guarded, so a constant missing from IBGVoteState at runtime leaves its
        // slot 0 instead of failing class initialization.
        try {
            $SwitchMap$voting$IBGVoteState[IBGVoteState.USER_VOTED_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$voting$IBGVoteState[IBGVoteState.USER_UN_VOTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
