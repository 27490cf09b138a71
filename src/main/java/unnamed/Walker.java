/*
 * Contract for a name-pattern search rooted at a ContentUri. Results go to a DispatchCallback, and
 * I/O failures surface as IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * A file system provider that can search a directory tree for names matching a pattern, handing
 * the matches on to the visitor in chunks at most every intervalMillis.
 */
public interface Walker {
    void walk(ContentUri path, String pattern, long intervalMillis, DispatchCallback visitor) throws IOException;
}
