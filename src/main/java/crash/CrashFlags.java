/*
 * Holds one constant pair binding the "crashes_rsa_availability" string to Boolean.FALSE.
 */
package crash;

import kotlin.Pair;

public abstract class CrashFlags {
    public static final Pair rsaAvailability = new Pair("crashes_rsa_availability", Boolean.FALSE);
}
