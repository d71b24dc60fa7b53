package app.encoders;

import app.encoders.*;

/**
 * INSTANCE and TRANSFORMER are two distinct objects of this same class. Both register the same
 * encoders and apply the same cast.
 */
public final class DataEncoderConfig implements com.google.android.datatransport.Transformer {
  public static final DataEncoderConfig INSTANCE = new DataEncoderConfig();
  public static final DataEncoderConfig TRANSFORMER = new DataEncoderConfig();

  // Registers the encoder for each message class.
  public void configure(com.google.firebase.encoders.config.EncoderConfig registry) {
    // The registrations are the served ML Kit library's own; this class held a copy of them.
    com.google.android.gms.internal.mlkit_vision_barcode.zzox.zza.configure(registry);
  }

  @Override
  public Object apply(Object obj) {
    // Only byte[] input is accepted: any other type throws ClassCastException, and null passes
    // through as null.
    return (byte[]) obj;
  }

  /** A third object of this class, the transformer of the barcode library's proto transport. */
  public static final DataEncoderConfig ALTERNATE = new DataEncoderConfig();
}
