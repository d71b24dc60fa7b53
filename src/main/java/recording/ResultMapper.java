package recording;

import controls.RecordingState;
import functions.Mapper;

/**
 * Maps the recording's state events to what the button's views show. Kind 1: whether the timer
 * is live (Boolean.TRUE while a recording runs).
 */
public final class ResultMapper implements Mapper {
    public final int kind;
    public final ScreenRecordingManager manager;

    public ResultMapper(int kind, ScreenRecordingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public Object apply(Object value) {
        return Boolean.valueOf(value == RecordingState.RECORDING);
    }
}
