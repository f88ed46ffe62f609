/*
 * Writes objects in protobuf wire format to a swappable output stream. Each add call ends in
 * encodeInt, encodeLong or encodeValue, and encodeValue dispatches on runtime type. Strings and
 * byte arrays become length-delimited fields, doubles and floats become fixed little-endian
 * fields, and other numbers, booleans and enums become varints. Collections become repeated fields
 * and maps become repeated key/value messages. Other types go to a registered object encoder, a
 * registered value encoder through the shared ValueContext, or the fallback. Nested messages pass
 * through encodeNested twice, first to measure their length and then to write them.
 */
package proto.encoding;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * An {@link ObjectEncoderContext} that proto encodes objects and
 * encodes primitives, to an {@link OutputStream}.
 */
public final class ProtobufDataEncoderContext implements ObjectEncoderContext{
    /**
     * Swapped to a counting stream during the measuring pass of encodeNested and restored in a
     * finally block, which is why it is not final.
     */
    public OutputStream out;
    /**
     * Looked up by exact runtime class, so a subclass does not match its parent's entry.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /**
     * Used by encodeValue for values that no other branch handles, and written as a nested
     * message.
     */
    public final ObjectEncoder<Object> fallbackEncoder;

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Throws EncodingException when the field has no Protobuf property, so every encoding path
     * needs a tagged descriptor.
     */
    public static Protobuf getProtobufConfig(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return protobuf;
    }

    public static int getTag(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return protobuf.tag();
    }

    /**
     * Map entries are written as nested messages with the key at field 1 and the value at field 2.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR =
            FieldDescriptor.builder("key")
                    .withProperty(new ProtobufTag(1, Protobuf.IntEncoding.DEFAULT))
                    .build();

    public static final FieldDescriptor VALUE_DESCRIPTOR =
            FieldDescriptor.builder("value")
                    .withProperty(new ProtobufTag(2, Protobuf.IntEncoding.DEFAULT))
                    .build();

    /**
     * Lets encodeNested treat each Map.Entry as a small message built from the two descriptors
     * above.
     */
    public static final ObjectEncoder<Map.Entry<Object, Object>> MAP_ENTRY_ENCODER =
            (entry, ctx) -> {
                ctx.add(KEY_DESCRIPTOR, entry.getKey());
                ctx.add(VALUE_DESCRIPTOR, entry.getValue());
            };

    // @doc inherit
    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        // Top-level object values skip defaults: null, empty strings, zero numbers and empty
        // nested messages write nothing.
        return encodeValue(field, value, true);
    }


    // @doc inherit
    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        return encodeLong(field, value, true);
    }

    // @doc inherit
    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        return encodeInt(field, value, true);
    }

    // @doc inherit
    @Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        // A boolean is written as varint 1 or 0, and false is skipped as a default.
        return encodeInt(field, value ? 1 : 0, true);
    }

    /**
     * Writes seven bits per byte, low group first, and sets the high bit on every byte but the
     * last. For example, 300 writes 0xAC then 0x02. The unsigned shift ensures that a negative int
     * ends after five bytes.
     */
    public final void writeVarInt32(int value) throws IOException {
        while (true) {
            if ((value & ~0x7F) == 0) {
                out.write(value);
                return;
            } else {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    /**
     * Uses the same scheme over 64 bits, so a negative long takes ten bytes. The cast to int keeps
     * the low bits, and the 0x7F mask trims them to one group.
     */
    public final void writeVarInt64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write((int) value);
                return;
            } else {
                out.write(((int) value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    /**
     * Protobuf fixed 32-bit and 64-bit fields are little-endian, hence the byte order.
     */
    public static ByteBuffer allocateLittleEndian(int capacity) {
        return ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
    }

    public ProtobufDataEncoderContext(
            OutputStream out,
            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * One ValueContext is reused for every value encoder call, and encodeValue resets its fields
     * before each use.
     */
    public final ValueContext valueContext = new ValueContext(this);

    /**
     * Writes a varint field with wire type 0; when skipDefault is set, zero writes nothing, not
     * even the key. For example, tag 3 with value 150 writes 0x18, then 0x96 0x01.
     */
    public ProtobufDataEncoderContext encodeInt(FieldDescriptor field, int value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return this;
        }
        Protobuf protobuf = getProtobufConfig(field);
        int fieldNumber = protobuf.tag();
        // key: field number << 3 | wire type (0 = varint)
        writeVarInt32(fieldNumber << 3);
        writeVarInt32(value);
        return this;
    }

    /**
     * Works like encodeInt but writes the value as a 64-bit varint; the key is still a 32-bit
     * varint.
     */
    public ProtobufDataEncoderContext encodeLong(
            FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return this;
        }
        Protobuf protobuf = getProtobufConfig(field);
        int fieldNumber = protobuf.tag();
        writeVarInt32(fieldNumber << 3);
        writeVarInt64(value);
        return this;
    }

    /**
     * Order matters: Double and Float are tested before Number, or longValue would turn them into
     * varints. skipDefault controls skipping of default values.
     */
    public ObjectEncoderContext encodeValue(FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {
        // Null is skipped whatever skipDefault says.
        if (value == null) {
            return this;
        }

        // The length prefix counts UTF-8 bytes, not characters, so a two-byte character adds 2.
        if (value instanceof CharSequence) {
            CharSequence seq = (CharSequence) value;
            if (skipDefault && seq.length() == 0) {
                return this;
            }
            int fieldNumber = getTag(field);
            // wire type 2: length-delimited
            writeVarInt32(fieldNumber << 3 | 2);
            byte[] bytes = value.toString().getBytes(UTF8);
            writeVarInt32(bytes.length);
            this.out.write(bytes);
            return this;
        } else if (value instanceof Collection) {
            // Each element is written as its own field under the same tag. skipDefault is false,
            // so zeros and empty strings inside the collection still appear, while null elements
            // and an empty collection write nothing.
            for (Object each : (Collection) value) {
                encodeValue(field, each, false);
            }
            return this;
        } else if (value instanceof Map) {
            // Each entry becomes a length-delimited nested message. Passing false keeps an entry
            // whose key and value are both defaults, and it is written with length 0.
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
            }
            return this;
        } else if (value instanceof Double) {
            double doubleValue = (Double) value;
            if (!skipDefault || doubleValue != 0.0) {
                int fieldNumber = getTag(field);
                // wire type 1: 64-bit
                writeVarInt32(fieldNumber << 3 | 1);
                // For example, tag 1 gives the key byte 0x09, followed by the eight little-endian
                // bytes of the double.
                out.write(allocateLittleEndian(8).putDouble(doubleValue).array());
            }
            return this;
        } else if (value instanceof Float) {
            float floatValue = (Float) value;
            if (!skipDefault || floatValue != 0) {
                int fieldNumber = getTag(field);
                // wire type 5: 32-bit
                writeVarInt32(fieldNumber << 3 | 5);
                // For example, tag 1 gives the key byte 0x0D, followed by four little-endian
                // bytes.
                out.write(allocateLittleEndian(4).putFloat(floatValue).array());
            }
            return this;
        } else if (value instanceof Number) {
            Number number = (Number) value;
            // Integer, Long, Short, Byte and any other Number type is widened through longValue
            // and written as a 64-bit varint.
            return encodeLong(field, number.longValue(), skipDefault);
        } else if (value instanceof Boolean) {
            boolean b = (Boolean) value;
            return encodeInt(field, b ? 1 : 0, skipDefault);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            int fieldNumber = getTag(field);
            writeVarInt32(fieldNumber << 3 | 2);
            writeVarInt32(bytes.length);
            out.write(bytes);
            return this;
        } else {
            // See if we match any of our proto buffer message types.
            ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                encodeNested(objectEncoder, field, value, skipDefault);
            } else {
                ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    // The shared context is reset so that the value encoder can add one value
                    // under this field with the caller's skipDefault.
                    valueContext.encoded = false;
                    valueContext.fieldDescriptor = field;
                    valueContext.skipDefault = skipDefault;
                    valueEncoder.encode(value, valueContext);
                } else if (value instanceof ProtoEnum) {
                    // Enums ignore the caller's skipDefault, so number 0 or the first constant is
                    // never written, even inside a collection.
                    int number = ((ProtoEnum) value).getNumber();
                    // Only set if nonzero.
                    return encodeInt(field, number, true);
                } else if (value instanceof Enum) {
                    // enum classes will be stored by index in the proto file.
                    int ordinal = ((Enum<?>) value).ordinal();
                    // Only set if nonzero.
                    return encodeInt(field, ordinal, true);
                } else {
                    // Unmatched values go through the fallback as a nested message; when
                    // ThrowingEncoder is the fallback, this raises EncodingException.
                    return encodeNested(fallbackEncoder, field, value, skipDefault);
                }
            }
        }
        return this;
    }

    /**
     * Writes a length-delimited nested message. The encoder runs twice, so both runs must produce
     * the same bytes, or the length prefix will not match the body.
     */
    public final <T> ProtobufDataEncoderContext encodeNested(
            ObjectEncoder<T> encoder, FieldDescriptor field, T value, boolean skipDefault) throws IOException {
        long size;
        // First pass only measures the encoded length of the nested message.
        try (CountingOutputStream countingStream = new CountingOutputStream()) {
            OutputStream actualOut = this.out;
            // Nested adds made by the encoder write through this context's out field, so swapping
            // the field captures their count; finally restores the real stream even if encoding
            // throws.
            this.out = countingStream;
            try {
                encoder.encode(value, this);
            } finally {
                this.out = actualOut;
            }
            size = countingStream.bytesWritten;
        }
        // An empty nested message is dropped only when defaults are skipped; collections and maps
        // pass false, so their empty entries still get a zero length.
        if (skipDefault && size == 0) {
            return this;
        }
        int fieldNumber = getTag(field);
        writeVarInt32(fieldNumber << 3 | 2);
        // The size is a long from the counter, so it is written as a 64-bit varint.
        writeVarInt64(size);
        encoder.encode(value, this);
        return this;
    }

}
