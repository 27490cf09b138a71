// Stands in for the unidentified library session that a SessionFactory creates.
package unnamed;

public class Session {
}
