package sdk.diagnostics.event;

/**
 * One SDK diagnostic to count: its key, how many occurrences it stands for, and the condition
 * (an app.config.ConfigProvider giving a Boolean) that must hold for it to be recorded.
 */
public abstract class DiagnosticEvent {
    public final String key;
    public final int count;
    public final Object condition;

    protected DiagnosticEvent(String key, int count, Object condition) {
        this.key = key;
        this.count = count;
        this.condition = condition;
    }
}
