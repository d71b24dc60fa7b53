package app.core3;

/**
 * Chains logEventKey to 1, eventCount to 2 and inferenceDurationStats to 3. Each call takes the
 * builder returned by the previous one.
 */
public final class InferenceStatsEncoder2 implements se.d_2 {
  public static final InferenceStatsEncoder2 instance = new InferenceStatsEncoder2();

  static {
      zl.c_2 logEventKeyBuilder = new zl.c_2("logEventKey");
      x.n1_2 logEventKeyAnnotation = new x.n1_2(10);
      logEventKeyAnnotation.a = 1;
      zl.c_2 eventCountBuilder = l.o_2.y(logEventKeyAnnotation, logEventKeyBuilder, "eventCount");

      x.n1_2 eventCountAnnotation = new x.n1_2(10);
      eventCountAnnotation.a = 2;
      zl.c_2 inferenceDurationStatsBuilder = l.o_2.y(eventCountAnnotation, eventCountBuilder, "inferenceDurationStats");

      x.n1_2 inferenceDurationStatsAnnotation = new x.n1_2(10);
      inferenceDurationStatsAnnotation.a = 3;
      l.o_2.D(inferenceDurationStatsAnnotation, inferenceDurationStatsBuilder);
  }

  @Override
  public void a(Object obj, Object ctx) {
    a0.g_2.L(obj);
    se.e_2 encoderContext = (se.e_2) ctx;
    throw null;
  }
}
