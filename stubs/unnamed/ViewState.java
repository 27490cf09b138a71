// Stands in for the unidentified library view state that a ContextFilter tests.
package unnamed;

public class ViewState {
}
