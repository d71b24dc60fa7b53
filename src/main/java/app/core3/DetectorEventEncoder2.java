package app.core3;

/**
 * Field names are chained in order: detectorOptions is paired with 1, eventType with 2 and
 * errorCode with 3. Each call builds on the builder the previous call returned.
 */
public final class DetectorEventEncoder2 implements se.d_2 {
    public static final DetectorEventEncoder2 instance = new DetectorEventEncoder2();

    static {
        zl.c_2 detectorOptionsBuilder = new zl.c_2("detectorOptions");
        x.n1_2 detectorOptionsAnnotation = new x.n1_2(10);
        detectorOptionsAnnotation.a = 1;
        zl.c_2 eventTypeBuilder = l.o_2.y(detectorOptionsAnnotation, detectorOptionsBuilder, "eventType");

        x.n1_2 eventTypeAnnotation = new x.n1_2(10);
        eventTypeAnnotation.a = 2;
        zl.c_2 errorCodeBuilder = l.o_2.y(eventTypeAnnotation, eventTypeBuilder, "errorCode");

        x.n1_2 errorCodeAnnotation = new x.n1_2(10);
        errorCodeAnnotation.a = 3;
        l.o_2.D(errorCodeAnnotation, errorCodeBuilder);
    }

    @Override
    public void a(Object obj, Object ctx) {
        a0.g_2.L(obj);
        se.e_2 encodercontext = (se.e_2) ctx;
        throw null;
    }
}
