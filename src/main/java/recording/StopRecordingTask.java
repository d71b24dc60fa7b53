package recording;

/**
 * Posted one second after the record button asked the recording service to start: by then the
 * service has the request, so the manager stops treating it as pending.
 */
public final class StopRecordingTask implements Runnable {
    public final ScreenRecordingManager manager;

    public StopRecordingTask(ScreenRecordingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.recordingRequested = false;
    }
}
