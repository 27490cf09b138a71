// Stands in for Apache FtpServer's DateUtils constants: the time zone and the month names of LIST dates.
package unnamed;

import java.util.TimeZone;

public final class ListingDates {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("UTC");
    public static final String[] MONTH_NAMES = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
}
