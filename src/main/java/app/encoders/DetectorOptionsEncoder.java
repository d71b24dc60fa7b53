package app.encoders;

/**
 * Stateless, so the single INSTANCE is what DataEncoderConfig registers for f7_2.
 */
public final class DetectorOptionsEncoder implements se.d_2 {
  public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

  static {
    // Field tags run 1, 2, 3 in declaration order. A new field needs the next unused tag.
    zl.c_2 detectorOptionsField = new zl.c_2("detectorOptions");
    x.n1_2 detectorOptionsTag = new x.n1_2(11);
    detectorOptionsTag.a = 1;
    zl.c_2 eventTypeField = l.o_2.F(detectorOptionsTag, detectorOptionsField, "eventType");
    x.n1_2 eventTypeTag = new x.n1_2(11);
    eventTypeTag.a = 2;
    zl.c_2 errorCodeField = l.o_2.F(eventTypeTag, eventTypeField, "errorCode");
    x.n1_2 errorCodeTag = new x.n1_2(11);
    errorCodeTag.a = 3;
    l.o_2.G(errorCodeTag, errorCodeField);
  }

  @Override
  public final void a(Object value, Object context) {
    a0.g_2.L(value);
    se.e_2 encoderContext = (se.e_2) context;

    throw null;
  }
}
