// Stands in for the string value of Play-services measurement's small script runtime.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScriptStringValue implements Value {
    public final String value;

    public ScriptStringValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public Iterator<Value> iterator() {
        return null;
    }

    @Override
    public Boolean asBoolean() {
        return !value.isEmpty();
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public Double asNumber() {
        if (value.isEmpty()) {
            return 0d;
        }
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Only toString works in this stub, and every other name throws; the runtime's string value
     * also answers string methods such as charAt, indexOf and split.
     */
    @Override
    public Value callMethod(String methodName, ScriptScope scope, ArrayList<Value> arguments) {
        if ("toString".equals(methodName)) {
            return this;
        }
        throw new IllegalArgumentException(methodName + " is not a function.");
    }

    @Override
    public Value copy() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScriptStringValue && value.equals(((ScriptStringValue) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
