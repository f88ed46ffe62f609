package encoders;

import java.io.IOException;

/** Stand-in for the encoders library's ValueEncoder: writes a value as one scalar. */
public interface ValueEncoder<T> {
    void encode(T value, ValueEncoderContext ctx) throws IOException;
}
