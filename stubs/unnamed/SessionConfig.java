// Stands in for the unidentified library configuration of a session.
package unnamed;

public class SessionConfig {
}
