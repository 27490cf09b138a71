// Stands in for commons-net's FTPClientConfig as a list parser reads it: the default and the recent date format.
package unnamed;

public class ListingEntry {
    /** The date format of entries older than a year (defaultDateFormatStr). */
    public String name;
    /** The date format of recent entries, without a year (recentDateFormatStr). */
    public String details;

    public ListingEntry(String name, String details) {
        this.name = name;
        this.details = details;
    }
}
