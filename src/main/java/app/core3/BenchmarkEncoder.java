/*
 * Firebase ObjectEncoder with a shared static instance, describing a message with three protobuf
 * fields: name, stages and runMiniBenchmark. The static initializer runs once when the class loads
 * and gives the fields tags 1, 2 and 3, in that order, by chaining through ProtoBuilder. encode
 * casts its context to ObjectEncoderContext.
 */
package app.core3;

public final class BenchmarkEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final BenchmarkEncoder instance = new BenchmarkEncoder();

    static {
        // At each step an AtProtobuf gets its tag and is passed with the current builder to
        // tagAndNext, which returns the builder for the next field name; tagLast closes the chain
        // on the final field.
        com.google.firebase.encoders.FieldDescriptor.Builder nameBuilder = com.google.firebase.encoders.FieldDescriptor.builder("name");
        com.google.firebase.encoders.proto.AtProtobuf nameAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
        nameAnnotation.tag(1);
        com.google.firebase.encoders.FieldDescriptor.Builder stagesBuilder = proto.ProtoBuilder.tagAndNext(nameAnnotation, nameBuilder, "stages");

        com.google.firebase.encoders.proto.AtProtobuf stagesAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
        stagesAnnotation.tag(2);
        com.google.firebase.encoders.FieldDescriptor.Builder runMiniBenchmarkBuilder = proto.ProtoBuilder.tagAndNext(stagesAnnotation, stagesBuilder, "runMiniBenchmark");

        com.google.firebase.encoders.proto.AtProtobuf runMiniBenchmarkAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
        runMiniBenchmarkAnnotation.tag(3);
        proto.ProtoBuilder.tagLast(runMiniBenchmarkAnnotation, runMiniBenchmarkBuilder);
    }

    @Override
    public void encode(Object obj, Object ctx) {
        app.render.ValueHelpers.ensureNullObject(obj);
        com.google.firebase.encoders.ObjectEncoderContext encodercontext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        throw null;
    }
}
