package app.core3;

/**
 * Chains maxLabels to 1, confidenceThreshold to 2 and customLocalModelOptions to 3. Each call
 * reuses the builder returned by the previous one.
 */
public final class LabelerOptionsEncoder implements se.d_2 {
  public static final LabelerOptionsEncoder instance = new LabelerOptionsEncoder();

  static {
      zl.c_2 maxLabelsBuilder = new zl.c_2("maxLabels");
      x.n1_2 maxLabelsAnnotation = new x.n1_2(10);
      maxLabelsAnnotation.a = 1;
      zl.c_2 confidenceThresholdBuilder = l.o_2.y(maxLabelsAnnotation, maxLabelsBuilder, "confidenceThreshold");

      x.n1_2 confidenceThresholdAnnotation = new x.n1_2(10);
      confidenceThresholdAnnotation.a = 2;
      zl.c_2 customLocalModelOptionsBuilder = l.o_2.y(confidenceThresholdAnnotation, confidenceThresholdBuilder, "customLocalModelOptions");

      x.n1_2 customLocalModelOptionsAnnotation = new x.n1_2(10);
      customLocalModelOptionsAnnotation.a = 3;
      l.o_2.D(customLocalModelOptionsAnnotation, customLocalModelOptionsBuilder);
  }

  @Override
  public void a(Object obj, Object ctx) {
    a0.g_2.L(obj);
    se.e_2 encoderContext = (se.e_2) ctx;
    throw null;
  }
}
