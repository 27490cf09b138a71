// Stands in for the java.nio.file backport's Files.AcceptAllFilter: a directory filter that takes every entry.
package unnamed;

import java8.nio.file.DirectoryStream;

public final class DirectoryFilters {
    public static final DirectoryStream.Filter ACCEPT_ALL = entry -> true;

    private DirectoryFilters() {
    }
}
