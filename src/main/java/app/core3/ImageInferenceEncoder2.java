package app.core3;

/**
 * Chains inferenceCommonLogEvent to 1, options to 2 and imageInfo to 3. Each call takes the
 * builder returned by the previous one.
 */
public final class ImageInferenceEncoder2 implements se.d_2 {
  public static final ImageInferenceEncoder2 instance = new ImageInferenceEncoder2();

  static {
      zl.c_2 inferenceCommonLogEventBuilder = new zl.c_2("inferenceCommonLogEvent");
      x.n1_2 inferenceCommonLogEventAnnotation = new x.n1_2(10);
      inferenceCommonLogEventAnnotation.a = 1;
      zl.c_2 optionsBuilder = l.o_2.y(inferenceCommonLogEventAnnotation, inferenceCommonLogEventBuilder, "options");

      x.n1_2 optionsAnnotation = new x.n1_2(10);
      optionsAnnotation.a = 2;
      zl.c_2 imageInfoBuilder = l.o_2.y(optionsAnnotation, optionsBuilder, "imageInfo");

      x.n1_2 imageInfoAnnotation = new x.n1_2(10);
      imageInfoAnnotation.a = 3;
      l.o_2.D(imageInfoAnnotation, imageInfoBuilder);
  }

  @Override
  public void a(Object obj, Object ctx) {
    a0.g_2.L(obj);
    se.e_2 encoderContext = (se.e_2) ctx;
    throw null;
  }
}
