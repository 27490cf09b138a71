// Stands in for the unidentified library state of a session (ActiveState is one).
package unnamed;

public interface SessionState {
}
