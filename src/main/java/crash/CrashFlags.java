package crash;

import flags.FeatureFlag;

public abstract class CrashFlags {
    /**
     * Off by default, unless a different value is supplied for this key.
     */
    public static final FeatureFlag rsaAvailability = new FeatureFlag("crashes_rsa_availability", Boolean.FALSE);
}
