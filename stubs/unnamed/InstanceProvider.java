// Stands in for javax.inject/Dagger Provider: a new instance on each get().
package unnamed;

public interface InstanceProvider {
    Object get();
}
