/*
 * Shared charset constants: UTF-8 for general text and UTF-16LE for SMB2 path names.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class Charsets {
    public static final Charset ENCODING = StandardCharsets.UTF_8;

    /** The charset of SMB2 path names. */
    public static final Charset PATH_CHARSET = StandardCharsets.UTF_16LE;
}
