/*
 * Each test builds its own TypedHolder, and the integer passed to the constructor selects the
 * behaviour under test. Mode 1 scans a listener class for handlers. Mode 0, built with
 * BlockCipherParams, signs and recovers keys. Mode 14 holds a single task that later tasks may or
 * may not replace.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.engio.mbassy.listener.Handler;
import net.engio.mbassy.listener.MessageHandler;

import org.junit.Test;

/** TypedHolder's library parts: MBassador handler scan, SLH-DSA FORS sign and verify, the task slot. */
public class TypedHolderTest {
    /**
     * Of the three methods only onText qualifies: onTwo takes two parameters and onNumber is
     * disabled.
     */
    public static class BaseListener {
        @Handler
        public void onText(String text) {
        }

        @Handler
        public void onTwo(String first, String second) {
        }

        @Handler(enabled = false)
        public void onNumber(Integer number) {
        }
    }

    /**
     * onText is overridden and annotated again, so the scan must return one handler, not both the
     * base and the subclass declaration.
     */
    public static class SubListener extends BaseListener {
        @Override
        @Handler
        public void onText(String text) {
        }
    }

    @Test
    public void scanKeepsEnabledOneParameterHandlersAndTheOverridingDeclaration() {
        ListenerMetadata metadata = new TypedHolder(1).scanHandlers(SubListener.class);

        assertEquals(1, metadata.items.size());
        MessageHandler handler = (MessageHandler) metadata.items.get(0);
        // The surviving handler is the overriding declaration in SubListener.
        assertSame(SubListener.class, handler.getMethod().getDeclaringClass());
        assertTrue(handler.handlesMessage(String.class));
        assertFalse(handler.handlesMessage(Integer.class));
    }

    @Test
    public void forsPublicKeyFromASignatureDoesNotDependOnTheMessage() {
        TypedHolder fors = new TypedHolder(0, new BlockCipherParams(16, 4, 3));
        byte[] secretSeed = new byte[16];
        byte[] publicSeed = new byte[16];
        // Fixed seeds make the keys and signatures the same on every run.
        for (int i = 0; i < 16; i++) {
            secretSeed[i] = (byte) i;
            publicSeed[i] = (byte) (100 + i);
        }
        BlockCursor address = new BlockCursor();
        address.setType(3);
        address.setKeyPairAddress(5);
        byte[] first = {(byte) 0x12, (byte) 0x34};
        byte[] second = {(byte) 0xAB, (byte) 0xCD};

        // Each decryptBlocks call below gets a new BlockCursor built from address rather than
        // address itself.
        ForsSignature[] firstSignature = fors.encryptBlocks(address, first, secretSeed, publicSeed);
        byte[] firstKey = fors.decryptBlocks(firstSignature, first, publicSeed, new BlockCursor(address));
        byte[] secondKey = fors.decryptBlocks(fors.encryptBlocks(address, second, secretSeed, publicSeed), second, publicSeed, new BlockCursor(address));
        byte[] forgedKey = fors.decryptBlocks(firstSignature, second, publicSeed, new BlockCursor(address));

        // Different messages signed under the same seeds and address recover the same public key,
        // so that key depends only on the seeds and the address.
        assertArrayEquals(firstKey, secondKey);
        // Pairing the first signature with the second message recovers a different key, which a
        // check against the real key would reject.
        assertFalse(java.util.Arrays.equals(firstKey, forgedKey));
    }

    @Test
    public void aTaskTakesTheSlotOnlyFromAnEmptyOrLowerOrderTask() {
        TypedHolder slot = new TypedHolder(14);
        // An order-1 task fills the empty slot.
        ScheduledSlotTask low = new ScheduledSlotTask(1, () -> { });
        slot.addTask(low);
        // An order-0 task is lower and does not replace it.
        slot.addTask(new ScheduledSlotTask(0, () -> { }));
        assertSame(low, slot.getCurrent());

        CompletedTask done = new CompletedTask(2);
        // The CompletedTask takes the slot from the order-1 task.
        slot.addTask(done);
        // Even an order-9 task does not displace the CompletedTask.
        slot.addTask(new ScheduledSlotTask(9, () -> { }));
        assertSame(done, slot.getCurrent());
    }
}
