package app.sanitization;

import java.util.Set;

import app.core3.CoroutineResumeUtils;

public abstract class SanitizationDefaults {
    /**
     * The two keywords passed as the default for SANITIZATION_KEYWORDS; the set is built once when
     * the class loads.
     */
    public static final Set DEFAULT_KEYWORDS = CoroutineResumeUtils.immutableSetOf(new String[]{"application_token", "uuid"});
}
