// Stands in for the unidentified library base of SessionHolder.
package unnamed;

public class SessionBase {
}
