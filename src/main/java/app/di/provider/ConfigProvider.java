/*
 * Zero-argument Kotlin function, shared as INSTANCE, that on each call fetches the holder from
 * ExecutorOwner, casts it to ConfigHolder and returns its config.
 */
package app.di.provider;

import config.ConfigHolder;

import executor.ExecutorOwner;

import kotlin.jvm.internal.Lambda;

public final class ConfigProvider extends Lambda implements kotlin.jvm.functions.Function0 {
  public static final ConfigProvider INSTANCE = new ConfigProvider(0);

  @Override
  public final Object invoke() {
    ExecutorOwner executor = ExecutorOwner.INSTANCE;
    return ((ConfigHolder) ExecutorOwner.getHolder()).getConfig();
  }

  /**
   * 0 is the Lambda arity, matching Function0.
   */
  public ConfigProvider(int i) {
    super(i);
  }
}
