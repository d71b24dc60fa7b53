package app.surveys;

import app.config.ConfigValues;
import providers.ConfigProvider;
import functions.FunctionLambda;

/**
 * Zero-arity function whose default value is always the shared ConfigValues instance, whatever the
 * caller.
 */
public final class DefaultSurveyConfig extends FunctionLambda implements ConfigProvider {
    public static final DefaultSurveyConfig INSTANCE = new DefaultSurveyConfig(0);

    public DefaultSurveyConfig(int arity) {
        super(arity);
    }

    @Override
    public final Object getDefault() {
        return ConfigValues.INSTANCE;
    }
}
