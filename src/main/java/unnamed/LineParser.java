/*
 * Base for line-based record parsers: subclasses turn one line into an FtpEntry, and consumeItems
 * and readLine are hooks they can override.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.LinkedList;

public abstract class LineParser {
    public abstract FtpEntry parseRecord(String line);

    public void consumeItems(LinkedList entries) {
    }

    public String readLine(BufferedReader reader) throws IOException {
        return reader.readLine();
    }
}
