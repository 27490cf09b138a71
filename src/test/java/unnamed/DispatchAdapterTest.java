package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.TimeUnit;

import org.bouncycastle.crypto.modes.kgcm.KGCMUtil_256;
import org.junit.Test;

/** DispatchAdapter's SMB socket timeout rule and its KGCM table multiplier. */
public class DispatchAdapterTest {
    @Test
    public void socketTimeoutMustFitInAnIntOfMilliseconds() {
        SmbConfigSettings config = new SmbConfigSettings();
        DispatchAdapter builder = new DispatchAdapter(10, config);

        builder.setTimeout(24, TimeUnit.DAYS);
        assertEquals(2073600000, config.soTimeout);
        assertThrows(IllegalArgumentException.class, () -> builder.setTimeout(25, TimeUnit.DAYS));
        assertThrows(IllegalArgumentException.class, () -> builder.setTimeout(-1, TimeUnit.SECONDS));
        assertEquals(2073600000, config.soTimeout);
    }

    @Test
    public void tableMultiplierMultipliesByH() {
        long[] h = {0x0123456789abcdefL, 0xfedcba9876543210L, 0x1111222233334444L, 0x8000000000000001L};
        long[] x = {0x5555aaaa5555aaaaL, 0x0f0f0f0f0f0f0f0fL, 0x7fffffffffffffffL, 0xc3c3c3c3c3c3c3c3L};
        long[] expected = new long[4];
        KGCMUtil_256.multiply(x, h, expected);

        DispatchAdapter multiplier = new DispatchAdapter(3);
        multiplier.buildTable(h);
        long[] z = x.clone();
        multiplier.multiply(z);
        assertArrayEquals(expected, z);
    }
}
