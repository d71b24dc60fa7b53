package app.encoders;

/**
 * Registered in DataEncoderConfig for e8_2.
 */
public final class DetectorErrorEncoder implements se.d_2 {
  public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

  static {
    // Two fields, tagged 1 and 2 in declaration order. A new field needs tag 3.
    zl.c_2 detectorOptionsField = new zl.c_2("detectorOptions");
    x.n1_2 detectorOptionsTag = new x.n1_2(11);
    detectorOptionsTag.a = 1;
    zl.c_2 errorCodeField = l.o_2.F(detectorOptionsTag, detectorOptionsField, "errorCode");
    x.n1_2 errorCodeTag = new x.n1_2(11);
    errorCodeTag.a = 2;
    l.o_2.G(errorCodeTag, errorCodeField);
  }

  @Override
  public final void a(Object value, Object context) {
    a0.g_2.L(value);
    se.e_2 encoderContext = (se.e_2) context;

    throw null;
  }
}
