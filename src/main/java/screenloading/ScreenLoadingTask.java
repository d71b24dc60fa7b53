package screenloading;

/** Run on the handler's executor when the activity pauses: the screen-loading measurement in progress is dropped. */
public final class ScreenLoadingTask implements Runnable {
    public final ScreenLoadingHandler handler;

    public ScreenLoadingTask(ScreenLoadingHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.cancel();
    }
}
