package proto.encoding;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * An encoder abstraction that encodes JVM objects in the proto buffer encoding and write them
 * to an outputStream.
 */
public class ProtobufEncoder {

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    public ProtobufEncoder(
            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Encodes {@code value} without outputting its type to {@code outputStream}.
     *
     * @param value to be encoded
     * @throws IOException if {@code outputStream} throws
     * @throws EncodingException if no encoder is registered for the {@code value}'s class
     */
    public void encode(Object value, OutputStream outputStream) throws IOException {
        // A new context per call, because the context keeps per-call state in out and
        // valueContext.
        ProtobufDataEncoderContext context =
                new ProtobufDataEncoderContext(outputStream, objectEncoders, valueEncoders, fallbackEncoder);
        // A null top-level value writes nothing.
        if (value == null) {
            return;
        }
        // The top-level value needs an object encoder for its exact class. Value encoders and the
        // fallback apply only to fields.
        ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + value.getClass());
        }
        // The top-level message gets no tag or length prefix. Only its fields are written.
        encoder.encode(value, context);
    }
}
