/*
 * Republishes the survey provider holder and survey status singletons as static constants, so
 * callers can reach both from one place.
 */
package app.config;

import app.surveys.SurveyProviderHolder;
import app.surveys.SurveyStatus;

public abstract class SurveyDependencies {
    public static final SurveyProviderHolder PROVIDER = SurveyProviderHolder.INSTANCE;
    public static final SurveyStatus STATUS = SurveyStatus.INSTANCE;
}
