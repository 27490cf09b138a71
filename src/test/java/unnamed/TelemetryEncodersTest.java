/*
 * Checks the telemetry ObjectEncoders by encoding into RecordingContext, which logs field names
 * and values in call order instead of serializing them. It also checks FieldWriter's varint size
 * helpers against 7-bits-per-byte arithmetic. Finally it checks that the logger held by
 * LoggerHolder is named Phlogger and logs nothing, not even at SEVERE.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import org.junit.Test;

/** The telemetry encoders, FieldWriter's varint sizes and the "Phlogger" logger holder. */
public class TelemetryEncodersTest {

    /** Records each field as "name=value" in the order the encoder adds them. */
    static final class RecordingContext implements ObjectEncoderContext {
        /**
         * names and values are parallel lists: index i in each belongs to the same add call.
         */
        final List<String> names = new ArrayList<>();
        final List<Object> values = new ArrayList<>();

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, Object value) {
            names.add(field.getName());
            values.add(value);
            return this;
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, long value) {
            // Primitives are boxed and passed to the Object overload, so every field lands in the
            // same two lists. A long stays a Long and an int stays an Integer, which the
            // assertions rely on.
            return add(field, (Object) value);
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, int value) {
            return add(field, (Object) value);
        }
    }

    @Test
    public void encodersWriteTheirFieldsInOrder() throws Exception {
        RecordingContext image = new RecordingContext();
        // Base address 4096, size 512, name "libx.so" and uuid "ab12".
        CacheEntryEncoder.INSTANCE.encode(new CacheEntryImpl(4096L, 512L, "libx.so", "ab12"), image);
        assertEquals(List.of("baseAddress", "size", "name", "uuid"), image.names);
        assertEquals(4096L, image.values.get(0));
        assertEquals(512L, image.values.get(1));
        assertEquals("libx.so", image.values.get(2));
        // The uuid is emitted as its UTF-8 bytes, not as a String.
        assertArrayEquals("ab12".getBytes(StandardCharsets.UTF_8), (byte[]) image.values.get(3));

        RecordingContext noUuid = new RecordingContext();
        CacheEntryEncoder.INSTANCE.encode(new CacheEntryImpl(0L, 0L, "a", null), noUuid);
        // A null uuid is passed through as null, not as an empty array.
        assertNull(noUuid.values.get(3));

        RecordingContext files = new RecordingContext();
        List<String> list = Collections.singletonList("f");
        RequestEncoder.INSTANCE.encode(new FilesRequestData(list, "org"), files);
        assertEquals(List.of("files", "orgId"), files.names);
        assertEquals(List.of(list, "org"), files.values);

        RecordingContext dropped = new RecordingContext();
        DroppedEventsEncoder.INSTANCE.encode(new LogEventData(7L, 3), dropped);
        assertEquals(List.of("eventsDroppedCount", "reason"), dropped.names);
        // The count must arrive as Long 7 and the reason as Integer 3, so this equality also
        // checks each field's width.
        assertEquals(List.of(7L, 3), dropped.values);
        // The descriptors carry tags 1 and 3, with 3 belonging to reason; no field carries tag 2.
        assertEquals(new FieldTagValue(1), DroppedEventsEncoder.eventsDroppedDescriptor.properties.get(FieldTag.class));
        assertEquals(new FieldTagValue(3), DroppedEventsEncoder.reasonDescriptor.properties.get(FieldTag.class));
    }

    @Test
    public void varintSizes() {
        // Each varint byte holds 7 bits: 0 to 127 fit in one byte, and 128 needs a second.
        assertEquals(1, FieldWriter.varintSizeInt32(0));
        assertEquals(1, FieldWriter.varintSizeInt32(127));
        assertEquals(2, FieldWriter.varintSizeInt32(128));
        // -1 taken as 32 unsigned bits needs 5 bytes, because 32/7 rounded up is 5.
        assertEquals(5, FieldWriter.varintSizeInt32(-1));
        assertEquals(1, FieldWriter.varintSizeInt64(127L));
        // 16383 is 2^14 - 1 and fits in 14 bits, which is 2 bytes. 16384 needs 15 bits, which is 3
        // bytes.
        assertEquals(2, FieldWriter.varintSizeInt64(16383L));
        assertEquals(3, FieldWriter.varintSizeInt64(16384L));
        // -1L sets all 64 bits, so it needs 10 bytes (64/7 rounded up).
        assertEquals(10, FieldWriter.varintSizeInt64(-1L));
    }

    @Test
    public void phloggerLogsNothing() {
        // The held target must be a LoggerBackend that is also a LogRecordHolder.
        LoggerBackend logger = (LoggerBackend) LoggerHolder.LOGGER.target;
        assertFalse(logger.isLoggable(Level.SEVERE));
        assertEquals("Phlogger", ((LogRecordHolder) logger).loggerName);
    }
}
