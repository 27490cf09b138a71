// Stands in for a named function of Play-services measurement's small script runtime.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class NamedFunction implements Value {
    public final String name;

    public NamedFunction(String name) {
        this.name = name;
    }

    public abstract Value evaluate(ScriptScope scope, List arguments);

    @Override
    public Iterator<Value> iterator() {
        return null;
    }

    @Override
    public Boolean asBoolean() {
        return true;
    }

    @Override
    public String asString() {
        return "[object Function]";
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public Value callMethod(String methodName, ScriptScope scope, ArrayList<Value> arguments) {
        return evaluate(scope, arguments);
    }

    @Override
    public Value copy() {
        return this;
    }
}
