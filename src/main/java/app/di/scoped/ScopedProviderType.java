/*
 * Provider subtype that ScopedProvider implements and accepts as its delegate.
 */
package app.di.scoped;

public interface ScopedProviderType extends javax.inject.Provider {}
