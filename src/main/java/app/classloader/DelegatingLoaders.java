/*
 * Builds Android class loaders that search the given path before delegating to the parent loader.
 */
package app.classloader;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegatingLoaders {
  public static DelegateLastClassLoader createDelegateLoader(String path, ClassLoader parent) {
    return new DelegateLastClassLoader(path, parent);
  }

  // Intentionally does nothing.
  public static void prepare() {}
}
