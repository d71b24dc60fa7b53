package app.core3;

/**
 * Chains options to 1 and errorCode to 2. D closes the chain on the second builder.
 */
public final class ErrorOptionsEncoder implements se.d_2 {
  public static final ErrorOptionsEncoder instance = new ErrorOptionsEncoder();

  static {
      zl.c_2 optionsBuilder = new zl.c_2("options");
      x.n1_2 optionsAnnotation = new x.n1_2(10);
      optionsAnnotation.a = 1;
      zl.c_2 errorCodeBuilder = l.o_2.y(optionsAnnotation, optionsBuilder, "errorCode");

      x.n1_2 errorCodeAnnotation = new x.n1_2(10);
      errorCodeAnnotation.a = 2;
      l.o_2.D(errorCodeAnnotation, errorCodeBuilder);
  }

  @Override
  public void a(Object obj, Object ctx) {
    a0.g_2.L(obj);
    se.e_2 encoderContext = (se.e_2) ctx;
    throw null;
  }
}
