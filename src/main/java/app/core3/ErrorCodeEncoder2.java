package app.core3;

import java.io.IOException;

public final class ErrorCodeEncoder2 implements se.d_2 {
    public static final ErrorCodeEncoder2 instance = new ErrorCodeEncoder2();
    /**
     * Built once in the static block from a single errorCode field paired with 1.
     */
    public static final se.c_2 descriptor;

    static {
        zl.c_2 errorCodeBuilder = new zl.c_2("errorCode");
        x.n1_2 protobufMessage = new x.n1_2(10);
        protobufMessage.a = 1;
        descriptor = l.o_2.x(protobufMessage, errorCodeBuilder);
    }

    @Override
    public void a(Object obj, Object ctx) throws IOException {
        ob.mb_2 event = (ob.mb_2) obj;
        se.e_2 encoderContext = (se.e_2) ctx;
        ob.ya_2 event2 = event.a;
        // Writes the event's a value under that single errorCode descriptor.
        encoderContext.g(descriptor, event2);
    }
}
