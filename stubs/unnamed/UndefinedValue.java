// Stands in for the undefined value of Play-services measurement's small script runtime.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements Value {
    @Override
    public Iterator<Value> iterator() {
        return null;
    }

    @Override
    public Boolean asBoolean() {
        return false;
    }

    @Override
    public String asString() {
        return "undefined";
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public Value callMethod(String methodName, ScriptScope scope, ArrayList<Value> arguments) {
        throw new IllegalStateException("undefined." + methodName + " is not a function.");
    }

    @Override
    public Value copy() {
        return this;
    }
}
