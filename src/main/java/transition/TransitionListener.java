package transition;

import android.animation.TypeEvaluator;

/**
 * Evaluates a progress value between the animator's start and end (straight-line), used for the
 * title's fade while the select/deselect transition runs.
 */
public final class TransitionListener implements TypeEvaluator<Float> {
    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        return startValue + fraction * (endValue - startValue);
    }
}
