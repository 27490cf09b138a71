// Stands in for Flogger's Android platform holder, initialized before the first logger.
package unnamed;

public final class LogManagerHolder {
    public static final LogManagerHolder INSTANCE = new LogManagerHolder();
}
