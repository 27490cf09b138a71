// Stands in for commons-net's FTPTimestampParserImpl: the date formats that listing timestamps are read in.
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class EntryCollector {
    public SimpleDateFormat defaultFormat;
    public SimpleDateFormat recentFormat;

    /** Takes the date formats of a configuration (commons-net's configure). */
    public void accept(ListingEntry config) {
        defaultFormat = config.name == null ? null : new SimpleDateFormat(config.name, Locale.US);
        recentFormat = config.details == null ? null : new SimpleDateFormat(config.details, Locale.US);
    }
}
