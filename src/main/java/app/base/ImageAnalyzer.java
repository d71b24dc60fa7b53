/*
 * Completion listener that closes the camera frame in imageProxy when a processing task finishes,
 * so that CameraX can deliver further frames for analysis.
 */
package app.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import androidx.camera.core.ImageProxy;

public final class ImageAnalyzer implements OnCompleteListener {
    public final int classId;
    public final ImageProxy imageProxy;

    public ImageAnalyzer(ImageProxy imageProxy, int classId) {
        this.classId = classId;
        this.imageProxy = imageProxy;
    }

    // Releases the analysed frame once processing has finished.
    @Override
    public final void onComplete(Task result) {
        // Both branches close the frame, so classId does not change the outcome, and the task's
        // success or failure is never checked.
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
