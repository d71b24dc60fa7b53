package app.density;

import java.util.List;

/**
 * One pointer change as fed to the velocity tracker: positions are points packed as in TimeMath,
 * times are uptimes in milliseconds, historical holds the SampleEntry values batched between the
 * previous change and this one (null for none).
 */
public final class StoreViewHolder {
    public final long uptime;
    public final long position;
    public final boolean pressed;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousPressed;
    public List historical;

    public StoreViewHolder(long uptime, long position, boolean pressed, long previousUptime, long previousPosition, boolean previousPressed, List historical) {
        this.uptime = uptime;
        this.position = position;
        this.pressed = pressed;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.historical = historical;
    }
}
