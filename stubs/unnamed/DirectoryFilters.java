// Stands in for the java.nio.file backport's Files.AcceptAllFilter: a directory filter that takes every entry.
package unnamed;

public final class DirectoryFilters {
    public static final DirectoryEntries.Filter ACCEPT_ALL = entry -> true;

    private DirectoryFilters() {
    }
}
