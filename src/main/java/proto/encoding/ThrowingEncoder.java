/*
 * A stateless fallback ObjectEncoder that rejects every value with an EncodingException naming its
 * canonical class. The shared INSTANCE can be reused anywhere.
 */
package proto.encoding;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class ThrowingEncoder implements ObjectEncoder<Object> {

    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    @Override
    public final void encode(Object value, ObjectEncoderContext ctx) {
        throw new EncodingException(
                "Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
