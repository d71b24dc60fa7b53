package app.surveys;

import lazy.LazyValue;

/**
 * Holds a singleton and a LazyValue built from DefaultSurveyConfig.INSTANCE, which supplies
 * ConfigValues.INSTANCE.
 */
public final class SurveyProviderHolder {
    public static final SurveyProviderHolder INSTANCE = new SurveyProviderHolder();
    public static final LazyValue provider$delegate = new LazyValue(DefaultSurveyConfig.INSTANCE);
}
