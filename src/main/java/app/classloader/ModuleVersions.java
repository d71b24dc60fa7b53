/*
 * Supplies int versions for a named module in a given context; the second lookup also takes a
 * boolean allowNetwork flag.
 */
package app.classloader;

import android.content.Context;

public interface ModuleVersions {
  int findLocalVersion(Context context, String moduleIdentifier);

  int findVersion(Context context, String moduleIdentifier, boolean allowNetwork);
}
