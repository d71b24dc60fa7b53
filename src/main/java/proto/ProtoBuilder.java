package proto;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Shared steps of the encoders' static blocks, which declare their fields one after another: the
 * field being built gets its @Protobuf property (the tag set on the AtProtobuf) and is finished.
 */
public final class ProtoBuilder {

    private ProtoBuilder() {
    }

    /**
     * Finishes the current field with the tag and starts the builder of the field named next.
     */
    public static FieldDescriptor.Builder tagAndNext(AtProtobuf tag, FieldDescriptor.Builder current, String next) {
        tagLast(tag, current);
        return FieldDescriptor.builder(next);
    }

    /**
     * Finishes the last field with the tag and returns its descriptor.
     */
    public static FieldDescriptor tagLast(AtProtobuf tag, FieldDescriptor.Builder current) {
        return current.withProperty(tag.build()).build();
    }
}
