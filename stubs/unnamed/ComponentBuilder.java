// Stands in for firebase-components' Component.Builder (the provided interfaces it starts from).
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ComponentBuilder {
    public final Set<DependencyKey> interfaces = new HashSet<>();

    public ComponentBuilder(DependencyKey main, DependencyKey[] others) {
        // Null interfaces are accepted here; Firebase's builder rejects them.
        interfaces.add(main);
        interfaces.addAll(Arrays.asList(others));
    }

    public ComponentBuilder(Class main, Class[] others) {
        interfaces.add(DependencyKey.unqualified(main));
        for (Class other : others) {
            interfaces.add(DependencyKey.unqualified(other));
        }
    }
}
