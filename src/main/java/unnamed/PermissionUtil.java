package unnamed;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public abstract class PermissionUtil {
    /** The value in the unit as nanoseconds (kotlin.time's Int.toDuration). */
    public static long toDuration(int value, DurationUnit unit) {
        return DurationUnitKt.toTimeUnit(unit).toNanos(value);
    }

    /** commons-net's FTPReply.isPositiveCompletion: a 2xx reply. */
    public static boolean isSet(int reply) {
        return reply >= 200 && reply < 300;
    }
}
