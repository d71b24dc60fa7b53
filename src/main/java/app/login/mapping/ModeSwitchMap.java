package app.login.mapping;

import modes.Mode;

// Ordinal lookup table used by switches over Mode
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$modes$Mode = new int[Mode.values().length];

    static {
        // Each store is guarded separately, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            $SwitchMap$modes$Mode[Mode.PARTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$modes$Mode[Mode.PRIMARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$modes$Mode[Mode.SECONDARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
