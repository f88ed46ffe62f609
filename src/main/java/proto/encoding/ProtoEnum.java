package proto.encoding;

/** An enum with its own protobuf number; the encoder writes that number instead of the ordinal. */
public interface ProtoEnum {
    int getNumber();
}
