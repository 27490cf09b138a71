// Stands in for the unidentified library callback that SessionFactory extends.
package unnamed;

public interface SessionCallback {
}
