// Stands in for kotlinx.serialization's ESCAPE_MARKERS and ESCAPE_STRINGS: 1 marks a six-char unicode escape, another value the char after a backslash.
package unnamed;

public final class EscapeTable {
    public static final byte[] flags = new byte[93];
    public static final String[] replacements = new String[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            flags[c] = 1;
            replacements[c] = "\\u00" + Character.forDigit(c >> 4, 16) + Character.forDigit(c & 0xf, 16);
        }
        // Only flags get these; kotlinx also puts their short escapes into replacements.
        flags['"'] = '"';
        flags['\\'] = '\\';
        flags['\t'] = 't';
        flags['\b'] = 'b';
        flags['\n'] = 'n';
        flags['\r'] = 'r';
        flags['\f'] = 'f';
    }

    private EscapeTable() {
    }
}
