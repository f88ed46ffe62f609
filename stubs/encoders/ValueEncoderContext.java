package encoders;

import java.io.IOException;

/** Stand-in for the encoders library's ValueEncoderContext: takes the single scalar of a value. */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
