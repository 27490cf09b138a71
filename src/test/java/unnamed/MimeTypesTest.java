/*
 * Checks that MimeTypes.mimeTypesByExtension matches extensions case-sensitively: "AMR" and "amr"
 * map to different types, while "Mp3" and an unknown extension give null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MimeTypesTest {
    @Test
    public void looksUpByExactExtension() {
        assertEquals("image/png", MimeTypes.mimeTypesByExtension.get("png"));
        assertEquals("audio/AMR", MimeTypes.mimeTypesByExtension.get("AMR"));
        assertEquals("audio/amr", MimeTypes.mimeTypesByExtension.get("amr"));
        assertNull(MimeTypes.mimeTypesByExtension.get("Mp3"));
        assertNull(MimeTypes.mimeTypesByExtension.get("nosuchext"));
    }
}
