package animation;

import clocks.ClockSource;
import inject.Dependency;

/** The objects a factory bundle hands to an animated view: its four dependencies, spec, click listener and clock. */
public final class AnimationCallback {
    public final Dependency first;
    public final Dependency second;
    public final Dependency third;
    public final Dependency fourth;
    public final AnimationSpec spec;
    public final ButtonClickListener clickListener;
    public final ClockSource clock;

    public AnimationCallback(Dependency first, Dependency second, Dependency third, Dependency fourth, AnimationSpec spec, ButtonClickListener clickListener, ClockSource clock) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.spec = spec;
        this.clickListener = clickListener;
        this.clock = clock;
    }
}
