package clocks;

/** The clock an object reads time from, so that time can be controlled. */
public interface ClockSource {
}
