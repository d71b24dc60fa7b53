package reflection;

import com.google.gson.internal.ObjectConstructor;

/**
 * Makes the instances Gson fills while reading JSON.
 */
public interface InstanceFactory extends ObjectConstructor {
}
