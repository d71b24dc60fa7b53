package app.measurement;

import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.z7_2;

import java.util.List;

/**
 * Supplies the current value of a boolean flag.
 */
public final class FeatureFlagSupplier implements RedeemCallback {
  public static final FeatureFlagSupplier INSTANCE = new FeatureFlagSupplier();

  @Override
  public final Object get() {
    // reading the registry makes sure it is loaded before the flag
    List flags = FlagRegistry.flags;
    z7_2.b.zza();
    return ((Boolean) b8_2.c.c()).booleanValue();
  }
}
