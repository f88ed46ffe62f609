package encoders;

import java.io.IOException;

/** Stand-in for the encoders library's ObjectEncoder: writes the fields of one value. */
public interface ObjectEncoder<T> {
    void encode(T value, ObjectEncoderContext ctx) throws IOException;
}
