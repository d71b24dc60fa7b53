package tasks;

import android.graphics.Bitmap;

import screenshots.ScreenshotPresenter;

/** A task posted to a thread pool; kind picks what it does with target and its argument. */
public final class TaggedTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public TaggedTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                // Kind 21: hands the captured bitmap to the screenshot presenter.
                ((ScreenshotPresenter) target).onScreenshotReady((Bitmap) argument);
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
