package app.core3;

/**
 * Registers only errorCode, paired with 1. D closes the chain on the first builder.
 */
public final class ErrorEventEncoder2 implements se.d_2 {
  public static final ErrorEventEncoder2 instance = new ErrorEventEncoder2();

  static {
      zl.c_2 errorCodeBuilder = new zl.c_2("errorCode");
      x.n1_2 errorCodeAnnotation = new x.n1_2(10);
      errorCodeAnnotation.a = 1;
      l.o_2.D(errorCodeAnnotation, errorCodeBuilder);
  }

  @Override
  public void a(Object obj, Object ctx) {
    a0.g_2.L(obj);
    se.e_2 encoderContext = (se.e_2) ctx;
    throw null;
  }
}
