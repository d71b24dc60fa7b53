package app.velocity;

/**
 * The samples of one axis of a velocity tracker: a ring of the last HISTORY_SIZE values with
 * their times; index is the slot written last.
 */
public final class PointerAxis {
    public static final int HISTORY_SIZE = 20;

    public final Object[] samples = new Object[HISTORY_SIZE];
    public int index;

    /** Writes the next slot of the ring, overwriting the oldest sample once the ring is full. */
    public void addDataPoint(float value, long timeMillis) {
        this.index = (this.index + 1) % HISTORY_SIZE;
        this.samples[this.index] = new Sample(timeMillis, value);
    }

    public static final class Sample {
        public final long time;
        public final float value;

        public Sample(long time, float value) {
            this.time = time;
            this.value = value;
        }
    }
}
