// Stands in for the base class of Play services' runtime environment probe.
package unnamed;

public abstract class EnvironmentBase {
}
