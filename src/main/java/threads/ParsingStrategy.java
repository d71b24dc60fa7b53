package threads;

/**
 * Which threads a thread report keeps: DEFAULT keeps the main thread and the others up to the
 * report's limit; MAIN_ONLY keeps just the main thread.
 */
public enum ParsingStrategy {
    DEFAULT,
    MAIN_ONLY
}
