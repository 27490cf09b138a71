// Stands in for kotlin.reflect.KCallable, as ClassNameWrapper gives itself.
package unnamed;

public interface ClassHandle {
}
