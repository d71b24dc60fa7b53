/*
 * Fills a CaptureRequestConfigBuilder from a use case's capture config in two layers. First the
 * config's default capture config, when there is one, supplies capture callbacks, template type
 * and options; without one the builder starts from an empty options bundle and template -1. Then
 * the use case config's own template-type option, capture-callback option and collected request
 * options are layered on top, with the callback wrapped in EncoderFields.
 */
package app.task;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.camera2.CaptureOptionsReader;
import app.camera2.RequestOptionsCollector;
import app.capture.CaptureRequestConfigBuilder;
import app.options.OptionsReader;

/**
 * Implementation of appending capture parameters from a use case config to a capture config builder.
 */
public class CaptureSettingsApplier implements androidx.camera.core.impl.z_2 {
    /**
     * One shared instance; the class has no fields, so calls share no state.
     */
    public static final CaptureSettingsApplier INSTANCE = new CaptureSettingsApplier();

    @Override
    public void a(androidx.camera.core.impl.k0_2 captureConfig, CaptureRequestConfigBuilder builder) {
        androidx.camera.core.impl.a0_2 config = captureConfig.b();
        androidx.camera.core.impl.e0_2 options = androidx.camera.core.impl.x0_2.c;
        androidx.camera.core.impl.c_2 defaultOption = androidx.camera.core.impl.a0_2.h;
        HashSet set = new HashSet<>();
        androidx.camera.core.impl.v0_2 mutableOptions = androidx.camera.core.impl.v0_2.b();
        int templateType = -1;
        ArrayList callbacks = new ArrayList<>();
        androidx.camera.core.impl.n1_2 tagBundle = androidx.camera.core.impl.w0_2.a();
        ArrayList surfaces = new ArrayList<>(set);
        androidx.camera.core.impl.x0_2 optionsBundle = androidx.camera.core.impl.x0_2.a(mutableOptions);
        androidx.camera.core.impl.n1_2 defaultTagBundle = androidx.camera.core.impl.n1_2.b;
        ArrayMap map = new ArrayMap<>();
        Map tags = tagBundle.a;
        for (String key : (Set<String>) tags.keySet()) {
            map.put(key, tags.get(key));
        }
        androidx.camera.core.impl.n1_2 tagBundleCopy = new androidx.camera.core.impl.n1_2(map);
        new androidx.camera.core.impl.a0_2(surfaces, optionsBundle, -1, callbacks, false, tagBundleCopy, null);

        // Populates with the callbacks, template type and options of the default capture config.
        if (config != null) {
            builder.addCaptureCallbacks((List) config.d);
            templateType = config.c;
            options = config.b;
        }

        // Create the new ImplementationOptions with the retrieved options.
        builder.options = androidx.camera.core.impl.v0_2.c(options);

        OptionsReader pcb = new CaptureOptionsReader(captureConfig);
        // The use case's template type is used when set. Otherwise the default config's value is
        // kept, or -1 if there was no default config.
        builder.templateType = (Integer) ((androidx.camera.core.impl.e0_2) captureConfig).j0(CaptureOptionsReader.TEMPLATE_TYPE_OPTION, templateType);
        PicassoExecutor executor = new PicassoExecutor();
        // When no capture-callback option is set, a new PicassoExecutor is the fallback value, and
        // whichever value is chosen is wrapped in EncoderFields.
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) ((androidx.camera.core.impl.e0_2) pcb.target)
                .j0(CaptureOptionsReader.CAPTURE_CALLBACK_OPTION, executor);
        builder.addCaptureCallback(new EncoderFields(callback));
        // Request options from the use case config are added after the builder's options were
        // replaced with a copy of the defaults.
        builder.addOptions(RequestOptionsCollector.from((androidx.camera.core.impl.e0_2) pcb.target).build());
    }
}
