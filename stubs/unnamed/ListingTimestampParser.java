// Stands in for commons-net's FTPTimestampParserImpl: the date formats that listing timestamps are read in.
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ListingTimestampParser {
    public SimpleDateFormat defaultFormat;
    public SimpleDateFormat recentFormat;

    /** Takes the date formats of a configuration (commons-net's configure). */
    public void configure(FtpListingConfig config) {
        // Unlike this stub, commons-net refuses a null default format and applies the configured
        // time zone.
        defaultFormat = config.defaultDateFormat == null ? null : new SimpleDateFormat(config.defaultDateFormat, Locale.US);
        recentFormat = config.recentDateFormat == null ? null : new SimpleDateFormat(config.recentDateFormat, Locale.US);
    }
}
