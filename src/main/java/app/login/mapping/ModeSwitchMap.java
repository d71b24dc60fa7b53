/*
 * Gives each LoginMode ordinal a fixed case number: PARTIAL maps to 1, PRIMARY to 2, SECONDARY to
 * 3, and any other constant stays 0.
 */
package app.login.mapping;

import app.survey.host.LoginMode;

// Ordinal lookup table used by switches over Mode
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$modes$Mode = new int[LoginMode.values().length];

    static {
        // Catching NoSuchFieldError leaves a slot at 0 when LoginMode lacks that constant, instead
        // of failing class initialization.
        try {
            $SwitchMap$modes$Mode[LoginMode.PARTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$modes$Mode[LoginMode.PRIMARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$modes$Mode[LoginMode.SECONDARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
