// Stands in for a named function of the unidentified expression library of ConstantFunction.
package unnamed;

import java.util.List;

public abstract class NamedFunction extends Value {
    public final String name;

    public NamedFunction(String name) {
        this.name = name;
    }

    public abstract Value evaluate(Scope2 scope, List arguments);
}
