/*
 * Checks QualifiedLogSiteKey equality and hashing, and its refusal of a null qualifier. Also
 * checks that QuietHandler passes nothing on to java.util.logging.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.flogger.LogSite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class LogSiteAndHandlerTest {

    @Test
    public void qualifiedKeysAreEqualOnlyForEqualSiteAndQualifier() {
        LogSite site = new UnknownStackElement();
        QualifiedLogSiteKey key = new QualifiedLogSiteKey(site, "tag");
        // new String gives an equal but distinct qualifier, so the match goes by equals and not by
        // identity.
        QualifiedLogSiteKey same = new QualifiedLogSiteKey(site, new String("tag"));
        QualifiedLogSiteKey other = new QualifiedLogSiteKey(site, "other");
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // The hash is the site's hash XORed with the qualifier's hash.
        assertEquals(site.hashCode() ^ "tag".hashCode(), key.hashCode());
        assertNotEquals(key, other);
        // Two separately built UnknownStackElement instances count as different sites.
        assertNotEquals(key, new QualifiedLogSiteKey(new UnknownStackElement(), "tag"));
        // A key never equals its bare site.
        assertNotEquals(key, site);
    }

    @Test(expected = NullPointerException.class)
    public void aNullQualifierIsRefused() {
        new QualifiedLogSiteKey(new UnknownStackElement(), null);
    }

    @Test
    public void quietHandlerLogsNothing() {
        List<LogRecord> records = new ArrayList<>();
        Handler capture = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Loggers are shared by name across the JVM, so the capture handler is removed in finally
        // even when an assert fails.
        Logger logger = Logger.getLogger("QuietHandlerTest");
        logger.addHandler(capture);
        try {
            // Even with Level.ALL, the handler reports itself disabled.
            QuietHandler handler = new QuietHandler(new LogConfig(Level.ALL, Collections.emptySet(), null));
            assertFalse(handler.isEnabled());
            // A SEVERE record is dropped, so the capture handler sees nothing.
            handler.log("QuietHandlerTest", Level.SEVERE, "dropped");
            assertTrue(records.isEmpty());
        } finally {
            logger.removeHandler(capture);
        }
    }
}
