package keyframetracks;

import com.airbnb.lottie.value.Keyframe;

/**
 * The keyframes an animated property steps through, asked by progress (0 to 1) which keyframe is
 * current and whether the value changed since the last frame.
 */
public interface KeyframeTrack {
    boolean isEmpty();

    boolean isValueChanged(float progress);

    Keyframe getCurrentKeyframe();

    float getStartDelayProgress();

    float getEndProgress();

    boolean isCachedValueEnabled(float progress);
}
