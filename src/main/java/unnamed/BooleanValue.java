/*
 * Wraps a Java boolean as a script Value. Equality and hashing go by the wrapped primitive, so any
 * two instances holding the same value are interchangeable as map keys. Conversions give
 * "true"/"false" as text and 1 or 0 as a number. Of the script method calls, only toString is
 * supported.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements Value {

    public final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean becomes false rather than failing on unboxing.
        this.value = value == null ? false : value;
    }

    @Override
    public Iterator<Value> iterator() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BooleanValue)) return false;
        BooleanValue other = (BooleanValue) o;
        return this.value == (other.value);

    }

    @Override
    public Boolean asBoolean() {
        return value;
    }

    @Override
    public String asString() {
        return Boolean.toString(value);
    }

    @Override
    public Double asNumber() {
        // Worked mapping: true gives 1.0 and false gives 0.0. This matches the usual script
        // coercion of booleans to numbers.
        return value == true ? 1d : 0d;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed value so that hashCode stays consistent with equals, which compares the
        // primitive.
        return Boolean.valueOf(value).hashCode();
    }

    @Override
    public Value callMethod(String methodName, ScriptScope scope, ArrayList<Value> values) {
        if ("toString".equals(methodName)) {
            return new ScriptStringValue(Boolean.toString(value));
        }

        // Any other name fails with a message built from the value, e.g. "true.foo is not a
        // function." for a call to foo.
        throw new IllegalArgumentException(Boolean.toString(value) + "." + methodName + " is not a function.");
    }

    @Override
    public Value copy() {
        return new BooleanValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
