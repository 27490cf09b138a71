// Stands in for kotlin.io's LinesSequence: the lines of a BufferedReader, read by a DirectoryStreamIterator of type 0.
package unnamed;

import java.io.BufferedReader;

public final class LineSource {
    public final BufferedReader reader;

    public LineSource(BufferedReader reader) {
        this.reader = reader;
    }
}
