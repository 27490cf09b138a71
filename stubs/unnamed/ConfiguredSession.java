// Stands in for the unidentified library session that FileIo.newSession makes from a name and its configuration.
package unnamed;

public final class ConfiguredSession {
    public final String name;
    public final SessionConfig config;

    public ConfiguredSession(String name, SessionConfig config) {
        this.name = name;
        this.config = config;
    }
}
