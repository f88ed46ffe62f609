/*
 * Adapter handed to value encoders by ProtobufDataEncoderContext, which sets fieldDescriptor and
 * skipDefault and resets encoded before each use. Each add writes one value under that field
 * through the owning context. The encoded flag makes a second add within one call throw.
 */
package proto.encoding;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

public class ValueContext implements ValueEncoderContext {

    public final ProtobufDataEncoderContext encoder;
    public FieldDescriptor fieldDescriptor;
    public boolean encoded = false;
    public boolean skipDefault = false;

    public ValueContext(ProtobufDataEncoderContext encoderContext) {
        this.encoder = encoderContext;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before writing, so even a write that throws counts as the single value.
        encoded = true;
        encoder.encodeValue(fieldDescriptor, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
        // The boolean is written as varint 1 or 0 and, when skipDefault is set, false writes
        // nothing.
        encoder.encodeInt(fieldDescriptor, value ? 1 : 0, skipDefault);
        return this;
    }
}
