package app.encoders;

/**
 * Stateless, so the single INSTANCE is what DataEncoderConfig registers for i6_2.
 */
public final class InferenceCommonEventEncoder implements se.d_2 {
  public static final InferenceCommonEventEncoder INSTANCE = new InferenceCommonEventEncoder();

  static {
    // Field tags run 1, 2, 3 in declaration order. A new field needs the next unused tag.
    zl.c_2 inferenceCommonLogEventField = new zl.c_2("inferenceCommonLogEvent");
    x.n1_2 inferenceCommonLogEventTag = new x.n1_2(11);
    inferenceCommonLogEventTag.a = 1;
    zl.c_2 optionsField = l.o_2.F(inferenceCommonLogEventTag, inferenceCommonLogEventField, "options");
    x.n1_2 optionsTag = new x.n1_2(11);
    optionsTag.a = 2;
    zl.c_2 imageInfoField = l.o_2.F(optionsTag, optionsField, "imageInfo");
    x.n1_2 imageInfoTag = new x.n1_2(11);
    imageInfoTag.a = 3;
    l.o_2.G(imageInfoTag, imageInfoField);
  }

  @Override
  public final void a(Object value, Object context) {
    a0.g_2.L(value);
    se.e_2 encoderContext = (se.e_2) context;

    throw null;
  }
}
