package app.encoders;

/**
 * Stateless, so the single INSTANCE is what DataEncoderConfig registers for w_2.
 */
public final class LogEventEncoder implements se.d_2 {
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  static {
    // Field tags run 1, 2, 3 in declaration order. A new field needs the next unused tag.
    zl.c_2 logEventKeyField = new zl.c_2("logEventKey");
    x.n1_2 logEventKeyTag = new x.n1_2(11);
    logEventKeyTag.a = 1;
    zl.c_2 eventCountField = l.o_2.F(logEventKeyTag, logEventKeyField, "eventCount");
    x.n1_2 eventCountTag = new x.n1_2(11);
    eventCountTag.a = 2;
    zl.c_2 inferenceDurationStatsField = l.o_2.F(eventCountTag, eventCountField, "inferenceDurationStats");
    x.n1_2 inferenceDurationStatsTag = new x.n1_2(11);
    inferenceDurationStatsTag.a = 3;
    l.o_2.G(inferenceDurationStatsTag, inferenceDurationStatsField);
  }

  @Override
  public final void a(Object value, Object context) {
    a0.g_2.L(value);
    se.e_2 encoderContext = (se.e_2) context;

    throw null;
  }
}
