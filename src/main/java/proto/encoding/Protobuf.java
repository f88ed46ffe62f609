package proto.encoding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field with its protobuf config. The encoder reads the field number from the ProtobufTag
 * that a FieldDescriptor carries under this annotation type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Protobuf {
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    /** How an integer field is written on the wire. */
    enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
