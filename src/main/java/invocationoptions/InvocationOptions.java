package invocationoptions;

import java.util.Arrays;

/**
 * The invocation options given to the SDK builder (option codes such as which report fields are
 * required). The builder hands them to the invocation settings when the SDK is enabled; null there
 * means the defaults.
 */
public final class InvocationOptions {
    public final int[] options;

    public InvocationOptions(int... options) {
        this.options = options == null ? new int[0] : options.clone();
    }

    /** Whether the option code was given. */
    public boolean has(int option) {
        for (int given : options) {
            if (given == option) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "InvocationOptions" + Arrays.toString(options);
    }
}
