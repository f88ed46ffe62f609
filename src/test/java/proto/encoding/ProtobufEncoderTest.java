/*
 * Checks a protobuf encoder against exact wire bytes. Each encode call builds a ProtobufEncoder in
 * which a Msg's object encoder runs the Msg's body lambda against the context, and a Tag's value
 * encoder adds each name. The output comes back as lowercase hex. Field numbers come from the
 * ProtobufTag property that f attaches to each descriptor.
 */
package proto.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

public class ProtobufEncoderTest {
    interface Body { void write(ObjectEncoderContext c) throws IOException; }
    /** A message; its registered encoder writes what body writes. */
    record Msg(Body body) {}
    /** A value type with a ValueEncoder that adds each name. */
    record Tag(String... names) {}
    /**
     * A plain enum is expected as its ordinal: GREEN gives 2001, while RED, ordinal 0, is skipped
     * as a default.
     */
    enum Color { RED, GREEN }
    /**
     * Expected to encode by getNumber rather than by ordinal, so HIGH gives 2807 though its
     * ordinal is 1.
     */
    enum Level implements ProtoEnum {
        NONE, HIGH;
        public int getNumber() { return this == HIGH ? 7 : 0; }
    }

    @Protobuf(tag = 3)
    static int annotated;

    @Test
    public void tagEqualsTheAnnotationWithTheSameTagAndEncoding() throws Exception {
        Protobuf real = ProtobufEncoderTest.class.getDeclaredField("annotated").getAnnotation(Protobuf.class);
        // assertEquals calls ProtobufTag.equals on the annotation, so a ProtobufTag must equal any
        // Protobuf annotation with the same tag and encoding, and hash the same, as the Annotation
        // contract asks.
        assertEquals(new ProtobufTag(3, Protobuf.IntEncoding.DEFAULT), real);
        assertEquals(real.hashCode(), new ProtobufTag(3, Protobuf.IntEncoding.DEFAULT).hashCode());
        assertNotEquals(new ProtobufTag(3, Protobuf.IntEncoding.SIGNED), real);
    }

    static FieldDescriptor f(int tag) {
        return FieldDescriptor.builder("f" + tag).withProperty(new ProtobufTag(tag, Protobuf.IntEncoding.DEFAULT)).build();
    }

    static String encode(Object value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ProtobufEncoder(
                Map.<Class<?>, ObjectEncoder<?>>of(Msg.class, (ObjectEncoder<Msg>) (m, c) -> m.body().write(c)),
                Map.<Class<?>, ValueEncoder<?>>of(Tag.class, (ValueEncoder<Tag>) (t, c) -> { for (String n : t.names()) c.add(n); }),
                ThrowingEncoder.INSTANCE).encode(value, out);
        return HexFormat.of().formatHex(out.toByteArray());
    }

    @Test
    public void writesWireFormOfEachFieldType() throws IOException {
        String hex = encode(new Msg(c -> {
            c.add(f(1), 300);
            c.add(f(2), -2L);
            c.add(f(3), true);
            c.add(f(4), (Object) Color.GREEN);
            c.add(f(5), (Object) Level.HIGH);
            c.add(f(6), "hé");
            c.add(f(7), new byte[] {1, 2});
            c.add(f(8), (Object) 1.0d);
            c.add(f(9), (Object) 1.0f);
            c.add(f(10), new Msg(n -> n.add(f(1), 150)));
            c.add(f(11), Map.of("a", 1));
            c.add(f(12), List.of(3, 4));
            c.add(f(13), new Tag("x"));
            c.add(f(16), 1);
        }));
        // Each field starts with the key (number << 3) | wire type. So 300 is the varint ac 02
        // after key 08, -2 takes ten varint bytes, and 1.0d and 1.0f are little-endian after keys
        // 41 and 4d. The map entry holds a as field 1 and 1 as field 2, and the list is unpacked,
        // with key 60 before each element. Field 16's key, 128, needs two bytes: 80 01.
        assertEquals("08ac02" + "10feffffffffffffffff01" + "1801" + "2001" + "2807" + "320368c3a9" + "3a020102"
                + "41000000000000f03f" + "4d0000803f" + "5203089601" + "5a050a01611001" + "60036004" + "6a0178"
                + "800101", hex);
    }

    @Test
    public void skipsSingularDefaultsButKeepsThemInRepeatedFieldsAndMaps() throws IOException {
        assertEquals("", encode(new Msg(c -> {
            c.add(f(1), 0);
            c.add(f(2), 0L);
            c.add(f(3), false);
            c.add(f(4), "");
            c.add(f(5), new byte[0]);
            c.add(f(6), (Object) 0.0d);
            c.add(f(7), (Object) 0f);
            c.add(f(8), (Object) null);
            c.add(f(9), new Msg(n -> {}));
            c.add(f(10), (Object) Color.RED);
        })));
        // In a repeated field a default element is still written, such as 0.0d as key 09 and eight
        // zero bytes. The map entry is written as an empty record, 12 00, because its default key
        // and value are skipped inside it.
        assertEquals("0800" + "0a00" + "09" + "00".repeat(8) + "0a00" + "1200", encode(new Msg(c -> {
            c.add(f(1), List.of(0, "", 0.0d, new Msg(n -> {}), Level.NONE));
            c.add(f(2), Map.of("", 0));
        })));
    }

    @Test
    public void failsWithoutEncoderOrTag() {
        // A Tag at top level is expected to fail, although a value encoder for Tag is registered.
        assertThrows(EncodingException.class, () -> encode(new Tag("top")));
        assertThrows(EncodingException.class, () -> encode(new Msg(c -> c.add(f(1), new Object()))));
        // A descriptor without a ProtobufTag property has no field number, so encoding it is
        // expected to fail.
        assertThrows(EncodingException.class, () -> encode(new Msg(c -> c.add(FieldDescriptor.builder("x").build(), 1))));
        // A value encoder that adds two values to one field is expected to fail, while a single
        // name works.
        assertThrows(EncodingException.class, () -> encode(new Msg(c -> c.add(f(1), new Tag("a", "b")))));
    }
}
