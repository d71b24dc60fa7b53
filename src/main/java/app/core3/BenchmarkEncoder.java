package app.core3;

/**
 * Fields are chained in order: name is paired with 1, stages with 2 and runMiniBenchmark with 3.
 * Reordering the calls changes which name gets which value.
 */
public final class BenchmarkEncoder implements se.d_2 {
    public static final BenchmarkEncoder instance = new BenchmarkEncoder();

    static {
        zl.c_2 nameBuilder = new zl.c_2("name");
        x.n1_2 nameAnnotation = new x.n1_2(10);
        nameAnnotation.a = 1;
        zl.c_2 stagesBuilder = l.o_2.y(nameAnnotation, nameBuilder, "stages");

        x.n1_2 stagesAnnotation = new x.n1_2(10);
        stagesAnnotation.a = 2;
        zl.c_2 runMiniBenchmarkBuilder = l.o_2.y(stagesAnnotation, stagesBuilder, "runMiniBenchmark");

        x.n1_2 runMiniBenchmarkAnnotation = new x.n1_2(10);
        runMiniBenchmarkAnnotation.a = 3;
        l.o_2.D(runMiniBenchmarkAnnotation, runMiniBenchmarkBuilder);
    }

    @Override
    public void a(Object obj, Object ctx) {
        a0.g_2.L(obj);
        se.e_2 encodercontext = (se.e_2) ctx;
        throw null;
    }
}
