// Stands in for the unidentified library instance that Globals keeps.
package unnamed;

public class StateHolder {
}
