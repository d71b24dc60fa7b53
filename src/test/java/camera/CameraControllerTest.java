package camera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;

import app.camera.CameraWithId;
import scanner.CodeScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scanner's preview surface keeps hearing of its surface after the preview restarts. */
@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {
    @Test
    public void restartedPreviewStillGetsSurfaceCallbacks() {
        Context context = RuntimeEnvironment.getApplication();
        CodeScannerView scanner = new CodeScannerView(context);
        CameraController controller = new CameraController(context, new CameraWithId(Camera.open(), 0), scanner, scanner);

        // What surfaceChanged does: stop the running preview, then show it again.
        controller.stopCameraPreview();
        controller.showCameraPreview();

        assertTrue(shadowOf(controller).getFakeSurfaceHolder().getCallbacks().contains(controller));
    }
}
