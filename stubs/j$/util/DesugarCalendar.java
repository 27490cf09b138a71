// Stands in for the desugar runtime's j$.util.DesugarCalendar, handing on to java.util.Calendar.
package j$.util;

import java.time.Instant;
import java.util.Calendar;

public final class DesugarCalendar {
    private DesugarCalendar() {
    }

    public static Instant toInstant(Calendar calendar) {
        return calendar.toInstant();
    }
}
