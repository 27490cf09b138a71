// Stands in for okhttp's UTC time zone constant.
package unnamed;

import java.util.TimeZone;

public abstract class TimeZones {
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
}
