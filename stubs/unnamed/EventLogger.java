// Stands in for Play-services measurement's logger; its levels write nothing.
package unnamed;

public class EventLogger {
    public final Level verbose = new Level();
    public final Level errorLog = new Level();

    public static final class Level {
        public void log(String message) {
        }

        public void log(String message, Object value) {
        }

        public void logWithValue(String message, Object value) {
        }
    }
}
