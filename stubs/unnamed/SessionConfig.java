// Stands in for the unidentified library configuration of a session.
package unnamed;

public class SessionConfig {
    public final Settings settings = new Settings();

    public static class Settings {
        public String key;
    }
}
