/*
 * Static byte counters plus a ValueHolder that sharedLock also points to; reset nulls the holder
 * and zeroes each counter.
 */
package unnamed;

public abstract class Counters {
    public static final ValueHolder lock = new ValueHolder();
    public static final ValueHolder sharedLock = lock;

    public static long bytesIn;
    public static long bytesOut;
    public static long bytesTotal;

    public static void reset() {
        lock.set(null);
        bytesIn = 0;
        bytesOut = 0;
        bytesTotal = 0;
    }
}
