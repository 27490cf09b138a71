// Stands in for Play services' Feature: a named API feature of a given version.
package unnamed;

public final class ExecuteParameter {
    public final String name;
    public final long version;

    public ExecuteParameter(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
