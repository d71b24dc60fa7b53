package cameraoptions;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects what a camera2 repeating request is built with: capture request options (a later value
 * for a key replaces the earlier one) and the capture callbacks to register with the session.
 */
public class CameraOptionsBuilder {
    public final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();
    public final List<CameraCaptureSession.CaptureCallback> captureCallbacks = new ArrayList<>();

    public <T> CameraOptionsBuilder setCaptureRequestOption(CaptureRequest.Key<T> key, T value) {
        options.put(key, value);
        return this;
    }

    public CameraOptionsBuilder addCaptureCallback(CameraCaptureSession.CaptureCallback callback) {
        if (!captureCallbacks.contains(callback)) {
            captureCallbacks.add(callback);
        }
        return this;
    }

    /**
     * Copies the collected options onto a request under construction.
     */
    @SuppressWarnings("unchecked")
    public void applyTo(CaptureRequest.Builder request) {
        for (Map.Entry<CaptureRequest.Key<?>, Object> entry : options.entrySet()) {
            request.set((CaptureRequest.Key<Object>) entry.getKey(), entry.getValue());
        }
    }
}
