/*
 * Checks ConfigFlag's helpers. The tests build an mbassador subscription from handler metadata,
 * map TLS protocol names to OkHttp TlsVersion values, read flag defaults, and check how many bytes
 * the default flag writes into a buffer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import net.engio.mbassy.bus.BusRuntime;
import net.engio.mbassy.dispatch.FilteredMessageDispatcher;
import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Filters;
import net.engio.mbassy.listener.Handler;
import net.engio.mbassy.listener.MetadataReader;
import okhttp3.TlsVersion;
import org.junit.Test;

public class ConfigFlagTest {
    /**
     * Its only handler has a RejectSubtypes filter, so the metadata carries a filter for
     * createSubscription to act on.
     */
    public static class Listener {
        @Handler(filters = @Filter(Filters.RejectSubtypes.class))
        public void onText(String text) {
        }
    }

    /** The subscription stack on mbassador's own metadata: a filter adds the filter layer, and weak listeners by default. */
    @Test
    public void subscriptionStacksLayersFromHandlerMetadata() throws Exception {
        // The runtime gets an empty list under the bus.handlers.error property before the
        // subscription is built from it.
        BusRuntime runtime = new BusRuntime(null).add("bus.handlers.error", new ArrayList<>());
        Subscription subscription = ConfigFlag.createSubscription(runtime,
                new MetadataReader().getMessageListener(Listener.class).getHandlers()[0]);
        assertTrue(subscription.handler instanceof FilteredMessageDispatcher);
        assertTrue(subscription.refs.isEmpty());
    }

    @Test
    public void tlsNamesAndFlagDefaults() {
        // "TLSv1" has no minor number and must still map to TLS 1.0.
        assertEquals(TlsVersion.TLS_1_0, ConfigFlag.parseTlsVersion("TLSv1"));
        assertEquals(TlsVersion.TLS_1_3, ConfigFlag.parseTlsVersion("TLSv1.3"));
        assertEquals("https", ConfigFlag.urlSchemeFlag.get());
        assertEquals(-3.0, (Double) ConfigFlag.testDoubleFlag.get(), 0.0);
        byte[] bytes = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        // From offset 1 the write covers 12 bytes, indices 1 through 12, leaving index 12 at 0.
        // Indices 0 and 13 keep their 1 and mark the bounds.
        assertEquals(12, ConfigFlag.defaultFlag.write(bytes, 1, 0));
        assertEquals(1, bytes[0]);
        assertEquals(0, bytes[12]);
        assertEquals(1, bytes[13]);
    }
}
