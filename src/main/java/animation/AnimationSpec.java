package animation;

/** The timing and shape of an animation. */
public interface AnimationSpec {
}
