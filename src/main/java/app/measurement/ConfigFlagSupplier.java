package app.measurement;

import com.google.android.gms.internal.measurement.ba_2;
import com.google.android.gms.internal.measurement.da_2;

import java.util.List;

/**
 * Supplies the current value of a boolean flag.
 */
public final class ConfigFlagSupplier implements RedeemCallback {
  /**
   * Shared single instance, since get keeps no state.
   */
  public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

  @Override
  public final Object get() {
    // reading the registry makes sure it is loaded before the flag
    List flags = FlagRegistry.flags;
    ba_2.b.zza();
    // The flag value must be a Boolean. Anything else throws ClassCastException, and null throws
    // on unboxing.
    return ((Boolean) da_2.a.c()).booleanValue();
  }
}
