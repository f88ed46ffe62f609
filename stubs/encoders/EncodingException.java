package encoders;

/** Stand-in for the encoders library's EncodingException: a value that cannot be encoded. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
