package app.encoders;

/**
 * Stateless, so the single INSTANCE is what DataEncoderConfig registers for e9_2.
 */
public final class DetectorModeEncoder implements se.d_2 {
  public static final DetectorModeEncoder INSTANCE = new DetectorModeEncoder();

  static {
    // Field tags run 1, 2, 3 in declaration order, following detectorMode,
    // streamModeSmoothingRatio, rawSizeMaskEnabled. A new field needs the next unused tag.
    zl.c_2 detectorModeField = new zl.c_2("detectorMode");
    x.n1_2 detectorModeTag = new x.n1_2(11);
    detectorModeTag.a = 1;
    zl.c_2 streamModeSmoothingRatioField = l.o_2.F(detectorModeTag, detectorModeField, "streamModeSmoothingRatio");
    x.n1_2 streamModeSmoothingRatioTag = new x.n1_2(11);
    streamModeSmoothingRatioTag.a = 2;
    zl.c_2 rawSizeMaskEnabledField = l.o_2.F(streamModeSmoothingRatioTag, streamModeSmoothingRatioField, "rawSizeMaskEnabled");
    x.n1_2 rawSizeMaskEnabledTag = new x.n1_2(11);
    rawSizeMaskEnabledTag.a = 3;
    l.o_2.G(rawSizeMaskEnabledTag, rawSizeMaskEnabledField);
  }

  @Override
  public final void a(Object value, Object context) {
    a0.g_2.L(value);
    se.e_2 encoderContext = (se.e_2) context;

    throw null;
  }
}
