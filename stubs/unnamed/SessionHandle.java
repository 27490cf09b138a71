// Stands in for the unidentified library session of a SessionHolder.
package unnamed;

public class SessionHandle {
}
