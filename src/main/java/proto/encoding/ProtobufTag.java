/*
 * A runtime-built instance of the Protobuf annotation type, which lets a tag and an int encoding
 * be attached to a FieldDescriptor, as the key and value descriptors of map entries are.
 * annotationType reports Protobuf, and equals accepts any Protobuf with the same tag and encoding.
 */
package proto.encoding;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Protobuf {
    public final int tag;
    public final Protobuf.IntEncoding intEncoding;

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    public ProtobufTag(int tag, Protobuf.IntEncoding encoding) {
        this.tag = tag;
        this.intEncoding = encoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The comparison is made against the interface, not this class, so a real annotation with
        // matching members is also equal.
        if (!(o instanceof Protobuf)) {
            return false;
        }
        Protobuf other = (Protobuf) o;
        return tag == other.tag()
                && intEncoding.equals(other.intEncoding());
    }

    @Override
    public int hashCode() {
        // Equal tags and encodings always give equal hashes.
        return (tag ^ 0xde0d66)
                + (intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public String toString() {
        // The string follows the annotation toString style, naming the tag and the encoding in
        // parentheses.
        return "@com.google.firebase.encoders.proto.Protobuf("
                + "tag="
                + tag
                + ", intEncoding="
                + intEncoding
                + ")";
    }
}
