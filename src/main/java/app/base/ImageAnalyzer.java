package app.base;

import app.task3.OnTaskCompleteListener;
import app.task3.TaskResult;
import camera.AnalyzedImage;
import camera.CameraImage;

/**
 * Owns one frame and closes it when its task completes.
 */
public final class ImageAnalyzer implements OnTaskCompleteListener {
    public final int classId;
    public final CameraImage imageProxy;

    public ImageAnalyzer(AnalyzedImage imageProxy, int classId) {
        this.classId = classId;
        this.imageProxy = imageProxy;
    }

    // Releases the analysed frame once processing has finished.
    @Override
    public final void onComplete(TaskResult result) {
        // Every classId, unknown values included, reaches a close, so the frame is always
        // released.
        switch (this.classId) {
            case 0:
                this.imageProxy.close();
                return;
            default:
                this.imageProxy.close();
                return;
        }
    }
}
