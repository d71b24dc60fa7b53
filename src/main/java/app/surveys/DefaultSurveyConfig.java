/*
 * Zero-argument function whose invoke returns ConfigValues.INSTANCE, with a shared singleton held
 * in INSTANCE.
 */
package app.surveys;

import app.config.ConfigValues;
import kotlin.jvm.functions.Function0;
import lambdas.FunctionLambda;

public final class DefaultSurveyConfig extends FunctionLambda implements Function0 {
    public static final DefaultSurveyConfig INSTANCE = new DefaultSurveyConfig(0);

    public DefaultSurveyConfig(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return ConfigValues.INSTANCE;
    }
}
