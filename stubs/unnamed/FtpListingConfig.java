// Stands in for commons-net's FTPClientConfig as a list parser reads it: the default and the recent date format.
package unnamed;

public class FtpListingConfig {
    /** The date format of entries older than a year (defaultDateFormatStr). */
    public String defaultDateFormat;
    /** The date format of recent entries, without a year (recentDateFormatStr). */
    public String recentDateFormat;

    public FtpListingConfig(String defaultDateFormat, String recentDateFormat) {
        this.defaultDateFormat = defaultDateFormat;
        this.recentDateFormat = recentDateFormat;
    }
}
