package app.task;

import androidx.camera.camera2.internal.SessionOptionUnpackers;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.internal.TargetConfig;

/**
 * The use-case config of the metering repeating session (the stream that keeps 3A running when
 * no repeating use case is bound): camera2 unpacks its session options, and it is named and typed
 * as a metering stream.
 */
public final class MeteringConfig implements UseCaseConfig<UseCase> {
    private final Config config;

    public MeteringConfig() {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionOptionUnpackers.camera2());
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.METERING_REPEATING);
        options.insertOption(TargetConfig.OPTION_TARGET_NAME, "MeteringRepeating");
        this.config = options;
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public UseCaseConfigFactory.CaptureType getCaptureType() {
        return UseCaseConfigFactory.CaptureType.METERING_REPEATING;
    }
}
