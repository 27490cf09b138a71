// Stands in for the state an idle callback receives.
package unnamed;

public interface IdleState {
}
