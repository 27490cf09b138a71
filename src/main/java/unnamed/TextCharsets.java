/*
 * DEFAULT and UTF_8 are the same StandardCharsets.UTF_8 object, so the default encoding is UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets that the app names.
 */
public abstract class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
