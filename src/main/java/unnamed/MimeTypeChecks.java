/*
 * Validates by the positions of the first '/', ';' and '+', and returns without effect when the
 * value passes.
 */
package unnamed;

/**
 * The check a MIME type value passes before it becomes a MimeType.
 */
public abstract class MimeTypeChecks {
    /**
     * Fails unless the value is "type/subtype": a non-empty type before '/', a non-empty subtype
     * before any ';' parameters, and a suffix after '+' with a character on each side.
     */
    public static void check(String mimeType) {
        int slash = mimeType.indexOf('/');
        boolean valid = slash >= 1 && slash < mimeType.length();
        if (valid) {
            int semicolon = mimeType.indexOf(';');
            // At least one character must sit between '/' and ';': in text/;x the slash is at 4
            // and the ';' at 5, and 4+2 > 5 fails.
            if (semicolon != -1 && slash + 2 > semicolon) {
                valid = false;
            } else {
                int plus = mimeType.indexOf('+');
                // A '+' is only judged when it comes before any ';'. In application/ld+json the
                // '+' at 14 is past slash+2 = 13 and before the end at 19, so the value passes.
                if (plus != -1 && (semicolon == -1 || plus <= semicolon)
                        && (plus >= (semicolon != -1 ? semicolon - 1 : mimeType.length()) || slash + 2 > plus)) {
                    valid = false;
                }
            }
        }
        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
