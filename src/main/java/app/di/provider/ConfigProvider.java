package app.di.provider;

import config.ConfigHolder;

import executor.ExecutorOwner;

import ov.k_2;

/**
 * Supplies the config held by ExecutorOwner's holder, read fresh on each call.
 */
public final class ConfigProvider extends k_2 implements nv.a_2 {
  public static final ConfigProvider INSTANCE = new ConfigProvider(0);

  @Override
  public final Object a() {
    ExecutorOwner executor = ExecutorOwner.INSTANCE;
    // Throws ClassCastException if the holder is not a ConfigHolder.
    return ((ConfigHolder) ExecutorOwner.getHolder()).getConfig();
  }

  public ConfigProvider(int i) {
    super(i);
  }
}
