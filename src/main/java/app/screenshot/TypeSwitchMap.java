/*
 * Builds a lookup from FeatureState ordinal to case number: ENABLED maps to 1, and every other
 * state stays 0.
 */
package app.screenshot;

import app.settings2.FeatureState;

public abstract class TypeSwitchMap {
    // Maps FeatureState ordinals to switch case indices.
    public static final int[] $SwitchMap$app$settings$FeatureState;

    static {
        int[] ordinals = new int[FeatureState.values().length];
        ordinals[FeatureState.ENABLED.ordinal()] = 1;
        $SwitchMap$app$settings$FeatureState = ordinals;
    }
}
