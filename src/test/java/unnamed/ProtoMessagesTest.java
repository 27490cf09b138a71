/*
 * Checks the hand-built message classes against their builders. Values set on a builder read back
 * from the built message, a repeated entry keeps its identity, and fields left unset return their
 * defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoMessagesTest {

    @Test
    public void builtMessagesReadBackWhatTheirBuildersSet() {
        // build() is cast back to the concrete message type before its getters are used.
        Duration duration = (Duration) Duration.newBuilder().setType(3).setDuration(2).setMode(6).build();
        assertEquals(3, duration.getType());
        assertEquals(2, duration.getDuration());
        assertEquals(6, duration.getMode());

        ItemEntry entry = new ItemEntry();
        ItemList list = (ItemList) ItemList.newBuilder().setTitle("scan").setStartTime(42L).addEntry(entry).build();
        assertEquals("scan", list.getTitle());
        assertTrue(list.hasStartTime());
        assertEquals(42L, list.getStartTime());
        assertFalse(list.hasEndTime());
        assertEquals(1, list.getEntriesCount());
        // The list holds the added entry object itself, not a copy of it.
        assertSame(entry, list.getEntry(0));

        // A builder from the default instance is a TextHolder, and the text set on it stays
        // readable from the builder after build.
        TextHolder text = (TextHolder) TextMessage.getDefaultInstance().newBuilderForType();
        text.setText("hello");
        assertEquals("hello", ((TextMessage) text.build()).getText());
        assertEquals("hello", text.getText());
    }

    @Test
    public void unsetFieldsReadAsTheirDefaults() {
        Duration duration = (Duration) Duration.newBuilder().build();
        // Unset type and mode read back as 1, not 0.
        assertEquals(1, duration.getType());
        assertEquals(1, duration.getMode());

        ConfigMessage config = (ConfigMessage) ((HolderBase) new ConfigMessage().dynamicMethod(5)).build();
        assertTrue(config.getItems().isEmpty());
        // Unset options return the shared default instance, which has no items.
        assertSame(ProtoItemList.getDefaultInstance(), config.getOptions());
        assertEquals(0, config.getOptions().getItemsCount());
    }
}
